package app.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ch.bps.access.R;
import ch.bps.access.push.model.TransactionState;

@RunWith(RobolectricTestRunner.class)
public class TransactionResultDialogFragmentTest {

    @Test
    public void theOutcomeStaysUntilItsButtonEndsTheFlow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TransactionResultDialogFragment dialog = new TransactionResultDialogFragment(TransactionState.SUCCESS);
        dialog.show(activity.getSupportFragmentManager(), "esito");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        ((android.view.View) dialog.binding.button).performClick();
        assertTrue(activity.isFinishing());
    }
}
