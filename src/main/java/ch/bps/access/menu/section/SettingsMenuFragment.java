/*
 * Supplies the settings menu entries and routes taps on them. When SecureStore reports it is
 * initialized, getListItems shows every SettingsItemListEnum value. Otherwise it shows only
 * CAMBIA_LINGUA, INFORMAZIONI and TERMINI_DEL_SERVIZIO, and in either case it drops ACCESSO_VELOCE
 * when biometry is unavailable. onItemClick maps each item's ordinal to a navigation action, so
 * the enum's declaration order decides where each entry leads.
 */
package ch.bps.access.menu.section;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import ch.bps.access.R;
import ch.bps.access.menu.model.IListItem;
import ch.bps.access.menu.model.SettingsItemListEnum;
import ch.bps.common.BaseFragment;

import app.auth.SecureStore;
import biometry.BiometryUtils;
import app.settings.ListBaseFragment;

import java.util.ArrayList;

public class SettingsMenuFragment extends ListBaseFragment {

    @Override
    public IListItem[] getListItems() {
        ArrayList<SettingsItemListEnum> items;
        // Logged In User
        if (SecureStore.getInstance(m()).isInitialized()) {
            // values() returns the constants in declaration order, so the full menu follows the
            // enum's order.
            SettingsItemListEnum[] settings = SettingsItemListEnum.values();
            items = new ArrayList<>(settings.length);
            for (SettingsItemListEnum item : settings) {
                items.add(item);
            }
        } else {
            items = new ArrayList<>();
            items.add(SettingsItemListEnum.CAMBIA_LINGUA);
            items.add(SettingsItemListEnum.INFORMAZIONI);
            items.add(SettingsItemListEnum.TERMINI_DEL_SERVIZIO);
        }

        // Without biometry there is no quick access to set; the short list has none to remove.
        if (!BiometryUtils.isAvailable(m())) {
            // remove(Object) deletes the first equal element and leaves the list unchanged when it
            // is absent.
            items.remove(SettingsItemListEnum.ACCESSO_VELOCE);
        }
        return items.toArray(new IListItem[0]);
    }

    @Override
    public void onItemClick(View view, IListItem item) {
        // Cases go by ordinal, not by constant name: reordering or inserting enum constants
        // changes which screen each item opens, and ordinals above 5 do nothing.
        switch (((SettingsItemListEnum) item).ordinal()) {
            case 0:
                Navigation.findNavController(view).navigate(R.id.action_settingsMenuFragment_to_securitySettingsFragment, null);
                break;
            case 1:
                Navigation.findNavController(view).navigate(R.id.action_settingsMenuFragment_to_quickAccessFragment, null);
                break;
            case 2:
                Navigation.findNavController(view).navigate(R.id.action_settingsMenuFragment_to_changeLanguageFragment, null);
                break;
            case 3:
                Navigation.findNavController(view).navigate(R.id.action_settingsMenuFragment_to_deleteTokenFragment, null);
                break;
            case 4:
                Navigation.findNavController(view).navigate(R.id.action_settingsMenuFragment_to_informationsFragment, null);
                break;
            case 5:
                // Only this destination receives arguments, isFromSettings set to true; the other
                // cases pass null.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromSettings", true);
                Navigation.findNavController(view).navigate(R.id.action_settingsMenuFragment_to_nav_tos_graph, bundle);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.string.IMPOSTAZIONI_TITOLO;
    }

    @Override
    public void a0(View view, Bundle savedInstanceState) {
        super.a0(view, savedInstanceState);
        setupSettingsButton(BaseFragment.ACTION.CLOSE);
        setupActionButton(BaseFragment.ACTION.NONE);
    }

    @Override
    public void setupViews() {
        // nothing
    }
}
