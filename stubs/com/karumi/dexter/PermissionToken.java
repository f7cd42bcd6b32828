// Stand-in for Dexter (an AAR-only library): lets a listener go on with or drop a request after
// showing its rationale.
package com.karumi.dexter;

public final class PermissionToken {

    private final Runnable proceed;

    PermissionToken(Runnable proceed) {
        this.proceed = proceed;
    }

    public void continuePermissionRequest() {
        proceed.run();
    }

}
