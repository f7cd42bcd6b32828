// Stand-in for Dexter (an AAR-only library): a denied permission, maybe for good.
package com.karumi.dexter.listener;

public final class PermissionDeniedResponse {

    private final PermissionRequest request;
    private final boolean permanentlyDenied;

    public PermissionDeniedResponse(PermissionRequest request, boolean permanentlyDenied) {
        this.request = request;
        this.permanentlyDenied = permanentlyDenied;
    }

    public boolean isPermanentlyDenied() {
        return permanentlyDenied;
    }
}
