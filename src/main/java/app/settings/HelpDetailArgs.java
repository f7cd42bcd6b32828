/*
 * Wraps help-detail navigation arguments in a map keyed TitleResource and ContentResource. The map
 * starts empty, typed getters read it, and equality is based on the stored values.
 */
package app.settings;

import java.util.HashMap;

public class HelpDetailArgs {
    public final HashMap values;


    /**
     * The unboxing cast throws NullPointerException when the key is absent, so both keys must be
     * set before the getters, equals, hashCode or toString run.
     */
    public int getContentResource() {
        return (int) this.values.get("ContentResource");
    }

    public int getTitleResource() {
        return (int) this.values.get("TitleResource");
    }

    @Override
    public boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (o == null || HelpDetailArgs.class != o.getClass()) {
            return false;
        }
        final HelpDetailArgs helpDetailFragmentArgs = (HelpDetailArgs) o;
        // Key presence is compared before values, so two instances differ when only one of them
        // holds a key.
        if (this.values.containsKey("TitleResource") != helpDetailFragmentArgs.values.containsKey("TitleResource")) {
            return false;
        }
        if (this.getTitleResource() != helpDetailFragmentArgs.getTitleResource()) {
            return false;
        }
        if (this.values.containsKey("ContentResource") != helpDetailFragmentArgs.values.containsKey("ContentResource")) {
            b = false;
        } else if (this.getContentResource() != helpDetailFragmentArgs.getContentResource()) {
            b = false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        // For title 3 and content 5 this gives (31 + 3) * 31 + 5 = 1059.
        return ((0x1f + this.getTitleResource()) * 31) + this.getContentResource();
    }

    @Override
    public String toString() {
        return "HelpDetailFragmentArgs{" + "TitleResource=" + this.getTitleResource() + ", ContentResource=" + this.getContentResource() + "}";
    }

    public HelpDetailArgs() {
        this.values = new HashMap();
    }

}
