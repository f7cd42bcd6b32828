package ch.bps.access.push.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ch.bps.access.R;

@RunWith(RobolectricTestRunner.class)
public class PushItemTest {

    @Test
    public void pushItemSurvivesParcel() {
        PushItem item = new PushItem();
        item.idRichiestaAutenticazione = "req-1";
        item.idToken = "token-7";
        item.listaParametriCifrati = Arrays.asList("challenge", "type");

        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PushItem back = PushItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("req-1", back.idRichiestaAutenticazione);
        assertEquals("token-7", back.idToken);
        assertEquals(Arrays.asList("challenge", "type"), back.listaParametriCifrati);
        // The app's own resources, built by aapt, are loaded by the host.
        assertEquals("Access", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
