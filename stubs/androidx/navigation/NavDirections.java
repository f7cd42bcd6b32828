// Stand-in for androidx.navigation (an AAR-only library): an action id with its arguments.
package androidx.navigation;

import android.os.Bundle;

public interface NavDirections {

    int getActionId();

    Bundle getArguments();
}
