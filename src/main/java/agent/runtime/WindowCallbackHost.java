package agent.runtime;

import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hooks are optional; actionCallback is not read in this class.
 */
public abstract class WindowCallbackHost {
    public kotlin.jvm.functions.Function0<kotlin.Unit> actionCallback;
    public kotlin.jvm.functions.Function1<? super java.lang.Boolean, kotlin.Unit> focusCallback;

    /**
     * Focus changes are ignored while no focusCallback is set.
     */
    public void onWindowFocusChanged(boolean z) {
        Function1<? super Boolean, Unit> function1 = this.focusCallback;
        if (function1 != null) {
            function1.invoke(z);

        }
    }

    public abstract Window.Callback createWindowCallback();

}
