// Stand-in for CameraX's PreviewStreamStateObserver (renamed; androidx.camera is AAR-only): keeps the preview
// view's stream state.
package androidx.camera.view;

import androidx.lifecycle.MutableLiveData;

public final class a_2 {
    public final MutableLiveData<PreviewView.StreamState> previewStreamState = new MutableLiveData<>(PreviewView.StreamState.IDLE);
    private PreviewView.StreamState state = PreviewView.StreamState.IDLE;

    // updatePreviewStreamState
    public void a(PreviewView.StreamState streamState) {
        synchronized (this) {
            if (state == streamState) {
                return;
            }
            state = streamState;
        }
        previewStreamState.postValue(streamState);
    }
}
