/*
 * Both static title helpers have empty bodies, so calling either one changes nothing.
 */
package scanner;

import ch.bps.common.BaseFragment;

public final class FragmentHelper {
    public static void setTitle(BaseFragment.Listener callback, String fragment) {
    }

    public static void clearTitle(BaseFragment.Listener callback) {
    }
}
