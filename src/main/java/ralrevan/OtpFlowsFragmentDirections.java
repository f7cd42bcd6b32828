/*
 * Builds the navigation action from the OTP flows screen to the generated OTP screen. The static
 * factory creates an action object that keeps OtpCode and isPayment in a map; getArguments copies
 * them into a Bundle for the NavController, and getActionId supplies the route. equals, hashCode
 * and toString read the same map through the getters.
 */
package ralrevan;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ch.bps.access.R;

import java.util.HashMap;

public class OtpFlowsFragmentDirections {

  public static ActionOtpFlowsFragmentToGeneratedOtpFragment actionOtpFlowsFragmentToGeneratedOtpFragment(String OtpCode, boolean isPayment) {
    return new ActionOtpFlowsFragmentToGeneratedOtpFragment(OtpCode, isPayment);
  }

  public static class ActionOtpFlowsFragmentToGeneratedOtpFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the static factory; a null OtpCode is refused here, so
     * the bundle never carries a null code.
     */
    private ActionOtpFlowsFragmentToGeneratedOtpFragment(String OtpCode, boolean isPayment) {
      if (OtpCode == null) {
        throw new IllegalArgumentException("Argument \"OtpCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("OtpCode", OtpCode);
      this.arguments.put("isPayment", isPayment);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is copied only if present; the constructor always puts both, so the bundle holds
      // both entries under the names GeneratedOtpFragmentArgs reads.
      if (arguments.containsKey("OtpCode")) {
        String OtpCode = (String) arguments.get("OtpCode");
        __result.putString("OtpCode", OtpCode);
      }
      if (arguments.containsKey("isPayment")) {
        boolean isPayment = (boolean) arguments.get("isPayment");
        __result.putBoolean("isPayment", isPayment);
      }
      return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_otpFlowsFragment_to_generatedOtpFragment;
    }

    public boolean getIsPayment() {
      return (boolean) arguments.get("isPayment");
    }

    public String getOtpCode() {
      return (String) arguments.get("OtpCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The action id is not compared, but the class check above already limits equality to this
      // action type.
      ActionOtpFlowsFragmentToGeneratedOtpFragment that = (ActionOtpFlowsFragmentToGeneratedOtpFragment) object;
      if (arguments.containsKey("OtpCode") != that.arguments.containsKey("OtpCode")) {
          return false;
      }
      if (getOtpCode() != null ? !getOtpCode().equals(that.getOtpCode()) : that.getOtpCode() != null) {
          return false;
      }
      if (arguments.containsKey("isPayment") != that.arguments.containsKey("isPayment")) {
          return false;
      }
      if (getIsPayment() != that.getIsPayment()) {
          return false;
      }

        return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOtpCode() != null ? getOtpCode().hashCode() : 0);
      result = 31 * result + (getIsPayment() ? 1 : 0);
      // Unlike equals, the hash also mixes in the action id, which is constant for this class, so
      // equal objects still hash alike.
      result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
      return "ActionOtpFlowsFragmentToGeneratedOtpFragment(actionId=" + getActionId() + "){"
          + "OtpCode=" + getOtpCode()
          + ", isPayment=" + getIsPayment()
          + "}";
    }
  }

}
