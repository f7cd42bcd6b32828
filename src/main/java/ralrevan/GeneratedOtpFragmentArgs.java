/*
 * Holds the arguments of the generated OTP screen in a map keyed "OtpCode" and "isPayment", the
 * same keys OtpFlowsFragmentDirections writes into its bundle; the getters cast map entries, and
 * equals, hashCode and toString are all built on those getters.
 */
package ralrevan;

import java.util.HashMap;

public class GeneratedOtpFragmentArgs {

    public final HashMap values = new HashMap();

    public boolean getIsPayment() {
        // Unboxing a missing entry throws NullPointerException, so this requires that "isPayment"
        // was put into values.
        return (boolean) values.get("isPayment");
    }

    public String getOtpCode() {
        return (String) values.get("OtpCode");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GeneratedOtpFragmentArgs that = (GeneratedOtpFragmentArgs) object;
        if (values.containsKey("OtpCode") != that.values.containsKey("OtpCode")) {
            return false;
        }
        if (getOtpCode() != null ? !getOtpCode().equals(that.getOtpCode()) : that.getOtpCode() != null) {
            return false;
        }
        if (values.containsKey("isPayment") != that.values.containsKey("isPayment")) {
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
        // Example: OtpCode null and isPayment true give 31*1+0=31, then 31*31+1=962.
        result = 31 * result + (getOtpCode() != null ? getOtpCode().hashCode() : 0);
        result = 31 * result + (getIsPayment() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GeneratedOtpFragmentArgs{"
                + "OtpCode=" + getOtpCode()
                + ", isPayment=" + getIsPayment()
                + "}";
    }
}
