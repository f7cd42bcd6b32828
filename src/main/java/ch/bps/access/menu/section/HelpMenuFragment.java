/*
 * Lists the ten help entries from HelpItemListEnum. A tap navigates to the help detail screen with
 * the entry's title and content resource ids in a bundle, under TitleResource and ContentResource.
 * This menu sets a close button and no action button.
 */
package ch.bps.access.menu.section;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import ch.bps.access.R;
import ch.bps.access.menu.model.HelpItemListEnum;
import ch.bps.access.menu.model.IListItem;
import ch.bps.common.BaseFragment;

import java.util.HashMap;

import app.settings.ListBaseFragment;

public class HelpMenuFragment extends ListBaseFragment {

  @Override
  public void setupViews() {

  }

  @Override
  public int getLayoutId() {
    return R.string.HELP_TITOLO;
  }

  @Override
  public void J(Bundle savedInstanceState) {
    super.J(savedInstanceState);
  }

  @Override
  public IListItem[] getListItems() {
    return HelpItemListEnum.values();
  }

  @Override
  public void onItemClick(View view, IListItem item) {
    HelpItemListEnum helpItemListEnum = (HelpItemListEnum) item;
    int labelResource = helpItemListEnum.getLabelResource();
    int contentResource = helpItemListEnum.getContentResource();

    // The map gets both keys just before the checks, so both containsKey tests pass and the bundle
    // always carries the two ints that HelpDetailFragment requires.
    HashMap map = new HashMap();
    map.put("TitleResource", labelResource);
    map.put("ContentResource", contentResource);
    NavController controller = Navigation.findNavController(view);
    int id = R.id.action_helpMenuFragment_to_helpDetailFragment;
    Bundle bundle = new Bundle();
    if (map.containsKey("TitleResource")) {
      int value = (Integer) map.get("TitleResource");
      bundle.putInt("TitleResource", value);
    }
    if (map.containsKey("ContentResource")) {
      int value = (Integer) map.get("ContentResource");
      bundle.putInt("ContentResource", value);
    }
    controller.d(id, bundle);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Uses CLOSE here, where HelpDetailFragment and the other section screens use BACK.
    setupSettingsButton(BaseFragment.ACTION.CLOSE);
    setupActionButton(BaseFragment.ACTION.NONE);
  }
}
