/*
 * A Runnable posted after the bottom sheet closes. If SecureStore reports biometrics as not
 * enabled, it unchecks the fragment's switch and sets the touch id label to off. Both switch
 * branches perform the same check, so kind does not change the result.
 */
package app.settings;

import app.auth.SecureStore;

import com.google.android.material.switchmaterial.SwitchMaterial;

// Turns the quick access switch back off when biometrics did not end up enabled.
public final class UncheckSwitchTask implements Runnable {
   public final int kind;
   public final QuickAccessCallback owner;
   public final SecureStore state;

   public UncheckSwitchTask(QuickAccessCallback owner, SecureStore state, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.state = state;
   }

   public final void run() {
      switch(this.kind) {
      case 0: {
         QuickAccessCallback _this = this.owner;
         // The flag is read when the task runs, after the delay, not when the task was created.
         if (!this.state.isBiometricEnabled()) {
            ((SwitchMaterial)_this.fragment.binding.input).setChecked(false);
            _this.fragment.updateTouchIdLabel(false);
            break;
         }
         break;
      }
      default: {
         QuickAccessCallback _this = this.owner;
         if (!this.state.isBiometricEnabled()) {
            ((SwitchMaterial)_this.fragment.binding.input).setChecked(false);
            // Assumes binding.input is a SwitchMaterial; any other view type throws
            // ClassCastException.
            _this.fragment.updateTouchIdLabel(false);
         }
      }
      }

   }
}
