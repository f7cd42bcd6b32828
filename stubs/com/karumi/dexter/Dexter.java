// Stand-in for Dexter (an AAR-only library): asks for one runtime permission. The device's
// answer is the permission's current grant state (settable under Robolectric).
package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class Dexter {

    private final Context context;
    private String permission;
    private PermissionListener listener;

    private Dexter(Context context) {
        this.context = context;
    }

    public static Dexter withContext(Context context) {
        return new Dexter(context);
    }

    public Dexter withPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public Dexter withListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /** Listeners are called on the calling thread in any case. */
    public Dexter onSameThread() {
        return this;
    }

    public void check() {
        PermissionRequest request = new PermissionRequest(permission);
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted(new PermissionGrantedResponse(request));
            return;
        }
        boolean rationale = context instanceof Activity
                && ((Activity) context).shouldShowRequestPermissionRationale(permission);
        if (rationale) {
            listener.onPermissionRationaleShouldBeShown(request, new PermissionToken(this::answer));
        } else {
            answer();
        }
    }

    /** The request goes on: granted now, or denied for good when no rationale is wanted. */
    private void answer() {
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted(new PermissionGrantedResponse(new PermissionRequest(permission)));
        } else {
            boolean permanently = !(context instanceof Activity)
                    || !((Activity) context).shouldShowRequestPermissionRationale(permission);
            listener.onPermissionDenied(new PermissionDeniedResponse(new PermissionRequest(permission), permanently));
        }
    }
}
