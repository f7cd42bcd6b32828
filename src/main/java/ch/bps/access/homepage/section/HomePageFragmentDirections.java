/*
 * Navigation directions from the home page to the generated OTP screen. actionToGeneratedOtp
 * builds an action that stores the OTP code and the payment flag in a map. The action exposes them
 * as a Bundle under the keys OtpCode and isPayment and reports a fixed action id. equals, hashCode
 * and toString read the same map values, so two actions with equal arguments compare equal.
 */
package ch.bps.access.homepage.section;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ch.bps.access.R;

import java.util.HashMap;

public class HomePageFragmentDirections {
    public static ActionHomePageFragmentToGeneratedOtpFragment actionToGeneratedOtp(String otpCode, boolean isPayment) {
        return new ActionHomePageFragmentToGeneratedOtpFragment(otpCode, isPayment);
    }

    public static class ActionHomePageFragmentToGeneratedOtpFragment implements NavDirections {
        /**
         * Maps argument names to a String and a Boolean; getIsPayment unboxes the value, so it
         * relies on the constructor having put isPayment.
         */
        public final HashMap arguments = new HashMap();

        public ActionHomePageFragmentToGeneratedOtpFragment(String otpCode, boolean isPayment) {
            // Rejecting a null code means a constructed instance starts with both keys set.
            if (otpCode == null) {
                throw new IllegalArgumentException("Argument \"OtpCode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("OtpCode", otpCode);
                this.arguments.put("isPayment", isPayment);
            }
        }

        @Override
        public Bundle getArguments() {
            // Only keys present in the map are copied; for an instance built by the constructor,
            // both are copied.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("OtpCode")) {
                String OtpCode = (String) this.arguments.get("OtpCode");
                __result.putString("OtpCode", OtpCode);
            }

            if (this.arguments.containsKey("isPayment")) {
                boolean isPayment = (Boolean) this.arguments.get("isPayment");
                __result.putBoolean("isPayment", isPayment);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_homePageFragment_to_generatedOtpFragment;
        }

        public boolean getIsPayment() {
            return (Boolean) this.arguments.get("isPayment");
        }

        public String getOtpCode() {
            return (String) this.arguments.get("OtpCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object == null) {
                return false;
            } else if (ActionHomePageFragmentToGeneratedOtpFragment.class != object.getClass()) {
                return false;
            } else {
                HomePageFragmentDirections.ActionHomePageFragmentToGeneratedOtpFragment that = (HomePageFragmentDirections.ActionHomePageFragmentToGeneratedOtpFragment) object;
                // Compares key presence and then the value for each argument; the action id is the
                // same for every instance of this class, so it is not compared.
                if (this.arguments.containsKey("OtpCode") != that.arguments.containsKey("OtpCode")) {
                    return false;
                } else if (this.getOtpCode() != null ? !this.getOtpCode().equals(that.getOtpCode()) : that.getOtpCode() != null) {
                    return false;
                } else if (this.arguments.containsKey("isPayment") != that.arguments.containsKey("isPayment")) {
                    return false;
                } else {
                    return this.getIsPayment() == that.getIsPayment();
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For example, a code with hash h and isPayment true gives 31 * (31 + h) + 1, and the
            // next line multiplies that by 31 and adds the action id.
            result = 31 * result + (this.getOtpCode() != null ? this.getOtpCode().hashCode() : 0);
            result = 31 * result + (this.getIsPayment() ? 1 : 0);
            result = 31 * result + R.id.action_homePageFragment_to_generatedOtpFragment;
            return result;
        }

        @Override
        public String toString() {
            String title = "ActionHomePageFragmentToGeneratedOtpFragment(actionId=" + R.id.action_homePageFragment_to_generatedOtpFragment + "){";
            title += "OtpCode=" + this.getOtpCode() + ", ";
            title += "isPayment=" + this.getIsPayment();
            title += "}";
            return title;
        }
    }
}
