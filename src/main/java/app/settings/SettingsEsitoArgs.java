/*
 * Holds the arguments for a result screen in a string-keyed HashMap and reads them back through
 * casting getters. Equality, hashing and text form are all built from those same six getters, so
 * the map must already hold the keys a caller relies on.
 */
package app.settings;

import ch.bps.access.menu.SettingsEsitoBackAction;

import java.util.HashMap;

public class SettingsEsitoArgs {

    /**
     * Starts empty and is public and mutable. A value of the wrong type under a key makes its
     * getter throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public SettingsEsitoBackAction getBackAction() {
        return (SettingsEsitoBackAction) arguments.get("backAction");
    }

    public String getDescrizioneEsito() {
        return (String) arguments.get("descrizioneEsito");
    }

 
    /**
     * isSuccess must be present, because unboxing an absent value throws NullPointerException.
     * equals, hashCode and toString all call this getter, so they throw as well.
     */
    public boolean getIsSuccess() {
        return (Boolean) arguments.get("isSuccess");
    }

 
    public String getSottoDescrizioneEsito() {
        return (String) arguments.get("sottoDescrizioneEsito");
    }


    public String getTitoloEsito() {
        return (String) arguments.get("titoloEsito");
    }



    /**
     * Requires the exact same class, then compares each key in two steps: first whether it is
     * present, then its value. A key mapped to null therefore differs from a missing key, even
     * though both getters return null.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SettingsEsitoArgs.class != object.getClass()) {
            return false;
        }

        SettingsEsitoArgs that = (SettingsEsitoArgs) object;

        if (arguments.containsKey("toolbarTitle") != that.arguments.containsKey("toolbarTitle")) {
            return false;
        }
        if (getToolbarTitle() != null ? !getToolbarTitle().equals(that.getToolbarTitle()) : that
                .getToolbarTitle() != null) {
            return false;
        }
        if (arguments.containsKey("backAction") != that.arguments.containsKey("backAction")) {
            return false;
        }
        if (getBackAction() != null ? !getBackAction().equals(that.getBackAction()) : that.getBackAction() != null) {
            return false;
        }
        if (arguments.containsKey("titoloEsito") != that.arguments.containsKey("titoloEsito")) {
            return false;
        }
        if (getTitoloEsito() != null ? !getTitoloEsito().equals(that.getTitoloEsito()) : that
                .getTitoloEsito() != null) {
            return false;
        }
        if (arguments.containsKey("descrizioneEsito") != that.arguments.containsKey("descrizioneEsito")) {
            return false;
        }
        if (getDescrizioneEsito() != null ? !getDescrizioneEsito().equals(that.getDescrizioneEsito()) : that
                .getDescrizioneEsito() != null) {
            return false;
        }
        if (arguments.containsKey("sottoDescrizioneEsito") != that.arguments.containsKey("sottoDescrizioneEsito")) {
            return false;
        }
        if (getSottoDescrizioneEsito() != null ? !getSottoDescrizioneEsito().equals(that
                .getSottoDescrizioneEsito()) : that.getSottoDescrizioneEsito() != null) {
            return false;
        }
        if (arguments.containsKey("isSuccess") != that.arguments.containsKey("isSuccess")) {
            return false;
        }
        // Compared as primitives after unboxing, not with equals.
        if (getIsSuccess() != that.getIsSuccess()) {
            return false;
        }
        return true;
    }

    public String getToolbarTitle() {
        return (String) arguments.get("toolbarTitle");
    }

    /**
     * Folds the six values in a fixed order with multiplier 31. A null value adds 0, and isSuccess
     * adds 1 or 0. For example, all values null and isSuccess false gives 31^6 = 887503681. Key
     * presence does not affect the result, which stays consistent with equals.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0);
        result = 31 * result + (getBackAction() != null ? getBackAction().hashCode() : 0);
        result = 31 * result + (getTitoloEsito() != null ? getTitoloEsito().hashCode() : 0);
        result = 31 * result + (getDescrizioneEsito() != null ? getDescrizioneEsito().hashCode() : 0);
        result = 31 * result + (getSottoDescrizioneEsito() != null ? getSottoDescrizioneEsito()
                .hashCode() : 0);
        result = 31 * result + (getIsSuccess() ? 1 : 0);
        return result;
    }

    public String toString() {
        return "SettingsEsitoFullScreenFragmentArgs{" + "toolbarTitle=" + getToolbarTitle() + ", backAction=" + getBackAction() + ", titoloEsito=" + getTitoloEsito() + ", descrizioneEsito=" + getDescrizioneEsito() + ", sottoDescrizioneEsito=" + getSottoDescrizioneEsito() + ", isSuccess=" + getIsSuccess() + "}";
    }
}
