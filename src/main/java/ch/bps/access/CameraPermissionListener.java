/*
 * Dexter listener for the camera permission that reports a grant to the optional callback. A
 * permanent denial shows an alert, and a rationale request shows a confirmation whose dispatcher
 * receives the pending PermissionToken.
 */
package ch.bps.access;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.camera.CallbackDispatcher;

import dialog.CustomAlertDialog;

public class CameraPermissionListener implements PermissionListener {
    public final AccessActivity activity;
    public final AccessActivity.PermissionGrantedCallback callback;

    public CameraPermissionListener(AccessActivity activity, AccessActivity.PermissionGrantedCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // A denial that is not permanent shows nothing and never calls the callback.
        if(response.isPermanentlyDenied()) {
            CustomAlertDialog.showAlert(activity, R.string.ALERT_USO_FOTOCAMERA_NEGATO, new CallbackDispatcher(this));
        }
    }


    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        if(callback != null)
            callback.onGranted();
    }


    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // The token goes to the dialog's dispatcher, so Dexter's request stays pending until
        // something acts on that token.
        CustomAlertDialog.showConfirmation(activity, R.string.ALERT_USO_FOTOCAMERA_NEGATO, new CallbackDispatcher(token));
    }
}
