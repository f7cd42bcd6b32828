/*
 * Packages the six values that the change-PIN screen passes to the result screen into a navigation
 * action. The factory method is the only way to create one, because the constructor is private.
 * The constructor rejects a null toolbarTitle, backAction or titoloEsito and stores all six values
 * in the arguments map. Navigation reads getActionId and getArguments, which copies each key still
 * in the map into a Bundle; equals, hashCode, toString and the typed getters read the same map.
 */
package ch.bps.access.menu.section;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import ch.bps.access.R;
import ch.bps.access.menu.SettingsEsitoBackAction;

import java.io.Serializable;
import java.util.HashMap;

public class ChangePinFragmentDirections {
  public static ActionChangePinFragmentToEsitoFullScreenFragment actionToEsitoFullScreen(
      String toolbarTitle, SettingsEsitoBackAction backAction,
      String titoloEsito, String descrizioneEsito,
      String sottoDescrizioneEsito, boolean isSuccess) {
    // sottoDescrizioneEsito is forwarded as given and may be null
    return new ActionChangePinFragmentToEsitoFullScreenFragment(toolbarTitle, backAction, titoloEsito,
        descrizioneEsito, sottoDescrizioneEsito, isSuccess);
  }

  public static class ActionChangePinFragmentToEsitoFullScreenFragment implements NavDirections {
    /**
     * Raw map from argument name to value, keyed by the same strings the Bundle uses. It is public
     * and mutable, so entries can be changed or removed after construction, which is why
     * getArguments and equals check containsKey before reading.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChangePinFragmentToEsitoFullScreenFragment(String toolbarTitle,
        SettingsEsitoBackAction backAction, String titoloEsito,
        String descrizioneEsito, String sottoDescrizioneEsito,
        boolean isSuccess) {
      // Each check runs just before its own put, so a null toolbarTitle throws before backAction
      // is looked at. descrizioneEsito and sottoDescrizioneEsito are stored even when null.
      if (toolbarTitle == null) {
        throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
      }
      arguments.put("toolbarTitle", toolbarTitle);
      if (backAction == null) {
        throw new IllegalArgumentException("Argument \"backAction\" is marked as non-null but was passed a null value.");
      }
      arguments.put("backAction", backAction);
      if (titoloEsito == null) {
        throw new IllegalArgumentException("Argument \"titoloEsito\" is marked as non-null but was passed a null value.");
      }
      arguments.put("titoloEsito", titoloEsito);
      arguments.put("descrizioneEsito", descrizioneEsito);
      arguments.put("sottoDescrizioneEsito", sottoDescrizioneEsito);
      arguments.put("isSuccess", isSuccess);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A key that is absent from the map is left out of the Bundle rather than written as null,
      // so the receiving screen sees it as missing.
      Bundle __result = new Bundle();
      if (arguments.containsKey("toolbarTitle")) {
        String toolbarTitle = (String) arguments.get("toolbarTitle");
        __result.putString("toolbarTitle", toolbarTitle);
      }
      if (arguments.containsKey("backAction")) {
        SettingsEsitoBackAction backAction = (SettingsEsitoBackAction) arguments.get("backAction");
        // The storage form follows the declared class of backAction: Parcelable comes first, and a
        // null value also takes the parcelable path. Otherwise Serializable is used, which covers
        // any enum because every Java enum is Serializable. A class that is neither throws at the
        // first getArguments call, not at construction.
        if (Parcelable.class.isAssignableFrom(SettingsEsitoBackAction.class) || backAction == null) {
          __result.putParcelable("backAction", (Parcelable) Parcelable.class.cast(backAction));
        } else if (Serializable.class.isAssignableFrom(SettingsEsitoBackAction.class)) {
          __result.putSerializable("backAction", (Serializable) Serializable.class.cast(backAction));
        } else {
          throw new UnsupportedOperationException(SettingsEsitoBackAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("titoloEsito")) {
        String titoloEsito = (String) arguments.get("titoloEsito");
        __result.putString("titoloEsito", titoloEsito);
      }
      if (arguments.containsKey("descrizioneEsito")) {
        String descrizioneEsito = (String) arguments.get("descrizioneEsito");
        __result.putString("descrizioneEsito", descrizioneEsito);
      }
      if (arguments.containsKey("sottoDescrizioneEsito")) {
        String sottoDescrizioneEsito = (String) arguments.get("sottoDescrizioneEsito");
        __result.putString("sottoDescrizioneEsito", sottoDescrizioneEsito);
      }
      if (arguments.containsKey("isSuccess")) {
        boolean isSuccess = (Boolean) arguments.get("isSuccess");
        __result.putBoolean("isSuccess", isSuccess);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This is the graph entry that navigation follows; the same id is also mixed into hashCode
      // and printed by toString.
      return R.id.action_ChangePinFragment_to_EsitoFullScreenFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Because of the exact-class check, an action of another class never equals this one, even
      // with identical arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChangePinFragmentToEsitoFullScreenFragment that = (ActionChangePinFragmentToEsitoFullScreenFragment) object;
      // Each argument is compared twice: first whether both maps hold the key, then the values
      // through the getters. An entry that was removed from one map but holds null in the other
      // therefore still counts as different.
      if (arguments.containsKey("toolbarTitle") != that.arguments.containsKey("toolbarTitle")) {
        return false;
      }
      if (getToolbarTitle() != null ? !getToolbarTitle().equals(that.getToolbarTitle()) : that.getToolbarTitle() != null) {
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
      if (getTitoloEsito() != null ? !getTitoloEsito().equals(that.getTitoloEsito()) : that.getTitoloEsito() != null) {
        return false;
      }
      if (arguments.containsKey("descrizioneEsito") != that.arguments.containsKey("descrizioneEsito")) {
        return false;
      }
      if (getDescrizioneEsito() != null ? !getDescrizioneEsito().equals(that.getDescrizioneEsito()) : that.getDescrizioneEsito() != null) {
        return false;
      }
      if (arguments.containsKey("sottoDescrizioneEsito") != that.arguments.containsKey("sottoDescrizioneEsito")) {
        return false;
      }
      if (getSottoDescrizioneEsito() != null ? !getSottoDescrizioneEsito().equals(that.getSottoDescrizioneEsito()) : that.getSottoDescrizioneEsito() != null) {
        return false;
      }
      if (arguments.containsKey("isSuccess") != that.arguments.containsKey("isSuccess")) {
        return false;
      }
      // Both calls unbox, so this throws NullPointerException when both maps lack isSuccess,
      // because the presence check above returns early only when exactly one of them lacks it.
      if (getIsSuccess() != that.getIsSuccess()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Fields are folded in a fixed order with multiplier 31. After toolbarTitle the result is 31
      // + h(toolbarTitle), and each later value v gives 31 * previous + v, with 0 for null and 1
      // or 0 for isSuccess. Key presence is not hashed, which still agrees with equals.
      int result = 1;
      result = 31 * result + (getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0);
      result = 31 * result + (getBackAction() != null ? getBackAction().hashCode() : 0);
      result = 31 * result + (getTitoloEsito() != null ? getTitoloEsito().hashCode() : 0);
      result = 31 * result + (getDescrizioneEsito() != null ? getDescrizioneEsito().hashCode() : 0);
      result = 31 * result + (getSottoDescrizioneEsito() != null ? getSottoDescrizioneEsito().hashCode() : 0);
      result = 31 * result + (getIsSuccess() ? 1 : 0);
      result = 31 * result + R.id.action_ChangePinFragment_to_EsitoFullScreenFragment;
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionChangePinFragmentToEsitoFullScreenFragment(actionId=" + R.id.action_ChangePinFragment_to_EsitoFullScreenFragment + "){" +
          "toolbarTitle=" + getToolbarTitle() +
          ", backAction=" + getBackAction() +
          ", titoloEsito=" + getTitoloEsito() +
          ", descrizioneEsito=" + getDescrizioneEsito() +
          ", sottoDescrizioneEsito=" + getSottoDescrizioneEsito() +
          ", isSuccess=" + getIsSuccess() +
          "}";
    }

    /**
     * The getters cast the raw value and return null for an absent key, except getIsSuccess, which
     * unboxes and throws instead.
     */
    @SuppressWarnings("unchecked")
    public String getToolbarTitle() {
      return (String) arguments.get("toolbarTitle");
    }

    @SuppressWarnings("unchecked")
    public SettingsEsitoBackAction getBackAction() {
      return (SettingsEsitoBackAction) arguments.get("backAction");
    }

    @SuppressWarnings("unchecked")
    public String getTitoloEsito() {
      return (String) arguments.get("titoloEsito");
    }

    @SuppressWarnings("unchecked")
    public String getDescrizioneEsito() {
      return (String) arguments.get("descrizioneEsito");
    }

    @SuppressWarnings("unchecked")
    public String getSottoDescrizioneEsito() {
      return (String) arguments.get("sottoDescrizioneEsito");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSuccess() {
      return (Boolean) arguments.get("isSuccess");
    }
  }
}
