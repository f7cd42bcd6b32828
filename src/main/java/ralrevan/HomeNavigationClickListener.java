package ralrevan;

import android.view.View;

import androidx.navigation.Navigation;

import ch.bps.access.R;

/**
 * Click listener that pops the back stack down to HomePageFragment, keeping HomePageFragment itself.
 */
public final class HomeNavigationClickListener implements View.OnClickListener {
    /**
     * Holds no state, so this one shared instance serves every view.
     */
    public static final HomeNavigationClickListener INSTANCE = new HomeNavigationClickListener();

    @Override
    public final void onClick(View view) {
        // Passing false keeps homePageFragment on the stack; true would pop it as well.
        Navigation.findNavController(view).popBackStack(R.id.homePageFragment, false);
    }
}
