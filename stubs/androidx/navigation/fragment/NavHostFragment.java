// Stand-in for androidx.navigation (an AAR-only library): the fragment that shows a navigation
// graph's destinations in its own view and hands the back button to the graph.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class NavHostFragment extends Fragment {

    private static final String KEY_GRAPH = "android-support-nav:fragment:graphId";
    private static final String KEY_START_ARGS = "android-support-nav:fragment:startDestinationArgs";

    private NavController navController;
    private int viewId;

    private final OnBackPressedCallback back = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            navController.popBackStack();
        }
    };

    public static NavHostFragment create(int graphResId, Bundle startDestinationArgs) {
        Bundle args = new Bundle();
        args.putInt(KEY_GRAPH, graphResId);
        if (startDestinationArgs != null) args.putBundle(KEY_START_ARGS, startDestinationArgs);
        NavHostFragment fragment = new NavHostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static NavController findNavController(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) return ((NavHostFragment) f).getNavController();
        }
        return Navigation.findNavController(fragment.requireView());
    }

    public final NavController getNavController() {
        return navController;
    }

    /** A layout's <fragment app:navGraph="@navigation/..."/> gives the graph. */
    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("navGraph".equals(attrs.getAttributeName(i))) {
                Bundle args = new Bundle();
                args.putInt(KEY_GRAPH, attrs.getAttributeResourceValue(i, 0));
                setArguments(args);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewId = getId() != 0 ? getId() : View.generateViewId();
        navController = new NavController(getChildFragmentManager(), viewId,
                () -> back.setEnabled(navController.getCurrentDestination() != null && canGoBack()));
        requireActivity().getOnBackPressedDispatcher().addCallback(this, back);
        Bundle args = getArguments();
        if (args != null && args.getInt(KEY_GRAPH) != 0) {
            navController.setGraph(getResources(), args.getInt(KEY_GRAPH), args.getBundle(KEY_START_ARGS));
        }
    }

    private boolean canGoBack() {
        return getChildFragmentManager().getFragments().size() > 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(viewId);
        view.setTag(navController);
        return view;
    }
}
