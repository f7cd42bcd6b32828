package ch.bps.access.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.bps.access.R;
import ch.bps.access.menu.model.HelpItemListEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /** Help lists its topics; a topic's row opens its page with the topic's title and text. */
    @Test
    public void opensATopic() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(HelpItemListEnum.values().length, list.getChildCount());

        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        HelpItemListEnum topic = HelpItemListEnum.HELP3;
        assertEquals(activity.getString(topic.getLabelResource()), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getText(topic.getContentResource()).toString(), ((TextView) activity.findViewById(R.id.content)).getText().toString());
    }
}
