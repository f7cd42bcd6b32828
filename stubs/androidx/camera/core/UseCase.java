// Stand-in for CameraX's UseCase (androidx.camera is AAR-only): a use of the camera that is active or not.
package androidx.camera.core;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public abstract class UseCase {
    public enum State { ACTIVE, INACTIVE }

    // mState
    public State c = State.INACTIVE;
    // the view port's crop rect
    public Rect i;

    private final List<Runnable> stateListeners = new ArrayList<>();

    // notifyState: tells the bound camera that the state changed
    public final void i() {
        for (Runnable listener : new ArrayList<>(stateListeners)) {
            listener.run();
        }
    }

    public final void addStateListener(Runnable listener) {
        stateListeners.add(listener);
    }

    public final void removeStateListener(Runnable listener) {
        stateListeners.remove(listener);
    }
}
