/*
 * Lists the languages from LanguageItemListEnum and switches the app to the one that is tapped. A
 * tap sets the locale, stores the language code under the "language" key of LanguagePrefs, sets
 * the language field of the shared ApiClient and rebuilds its api. It then sets the toolbar title
 * again.
 */
package ch.bps.access.menu.section;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ch.bps.access.MyApplication;
import ch.bps.access.R;
import ch.bps.access.menu.model.IListItem;
import ch.bps.access.menu.model.LanguageItemListEnum;
import ch.bps.common.BaseFragment;

import app.settings.ListBaseFragment;

import app.prefs.LanguagePrefs;

import network.api.ApiClient;

import locale.LocaleUpdater;

public class ChangeLanguageFragment extends ListBaseFragment {

  @Override
  public void setupViews() {
  }

  @Override
  public IListItem[] getListItems() {
    return LanguageItemListEnum.values();
  }

  @Override
  public void onItemClick(View view, IListItem item) {
    FragmentActivity activity = i();
    LanguageItemListEnum languageItemListEnum = (LanguageItemListEnum) item;
    LocaleUpdater.setLocale(activity, languageItemListEnum.getLocale().getLanguage());
    FragmentActivity context = i();
    String language = languageItemListEnum.getLocale().getLanguage();
    // initPreferences runs before the static preferences field is used for the edit that follows.
    LanguagePrefs.initPreferences(context);
    LanguagePrefs.preferences.edit().putString("language", language).apply();
    ApiClient apiClient = MyApplication.apiClient;
    // The language is set before buildApi is called, so the rebuild happens after the change.
    apiClient.language = languageItemListEnum.getLocale().getLanguage();
    apiClient.api = apiClient.buildApi();
    // The title is set last, after the locale has been changed.
    setToolbarTitle(R.string.CAMBIA_LINGUA_TITOLO);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupSettingsButton(BaseFragment.ACTION.BACK);
    setupActionButton(BaseFragment.ACTION.NONE);
  }

  @Override
  public int getLayoutId() {
    return R.string.CAMBIA_LINGUA_TITOLO;
  }
}
