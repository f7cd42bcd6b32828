package pin;

import android.view.View;

import androidx.navigation.Navigation;

import ch.bps.access.R;
import ch.bps.access.security.section.SetPinFragment;

import io.reactivex.functions.Consumer;

/**
 * The token is active with the new PIN: the user is offered quick access next.
 */
public final class PinSetSuccessConsumer implements Consumer<Object> {

    public final SetPinFragment fragment;
    public final View view;

    public PinSetSuccessConsumer(SetPinFragment fragment, View view, int kind) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void accept(Object alias) {
        fragment.hideProgressDialog();
        Navigation.findNavController(view).navigate(R.id.action_setPinFragment_to_quickAccessFragment);
    }
}
