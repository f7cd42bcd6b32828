// Stand-in for CameraX's PreviewView (androidx.camera is AAR-only): the view the camera preview is shown in.
// The camera here is a stand-in without a live picture, so the view stays empty.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public enum StreamState { IDLE, STREAMING }

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
