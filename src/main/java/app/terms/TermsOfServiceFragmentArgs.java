/*
 * Holds two boolean flags, noTokens and isFromSettings, in a key-value map, and builds equality,
 * hashing and text from them.
 */
package app.terms;

import java.util.HashMap;

public class TermsOfServiceFragmentArgs {

    /**
     * Starts empty and is public; the getters expect callers to have put a Boolean under each key.
     */
    public final HashMap arguments;

    public TermsOfServiceFragmentArgs() {
        this.arguments = new HashMap();
    }

    public boolean isFromSettings() {
        // Unboxing the null from a missing key throws NullPointerException, so equals, hashCode
        // and toString also need both keys present.
        return (Boolean) this.arguments.get("isFromSettings");
    }

    public boolean isNoTokens() {
        return (Boolean) this.arguments.get("noTokens");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || TermsOfServiceFragmentArgs.class != other.getClass()) {
            return false;
        }
        TermsOfServiceFragmentArgs that = (TermsOfServiceFragmentArgs) other;
        if (this.arguments.containsKey("noTokens") != that.arguments.containsKey("noTokens") || this.isNoTokens() != that.isNoTokens()) {
            return false;
        }
        return this.arguments.containsKey("isFromSettings") == that.arguments.containsKey("isFromSettings") && this.isFromSettings() == that.isFromSettings();
    }

    @Override
    public int hashCode() {
        // For noTokens true and isFromSettings false, this is 31 * (1 + 31) + 0 = 992.
        return 31 * ((isNoTokens() ? 1 : 0) + 31) + (isFromSettings() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TermsOfServiceFragmentArgs{noTokens=" + this.isNoTokens() + ", isFromSettings=" + this.isFromSettings() + "}";
    }
}
