package app.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecurePrefsTest {

    /** A token's vectors and user id survive a reopen of the encrypted store, and removal is kept too. */
    @Test
    public void keepsReadsAndDeletesTheTokenRecord() {
        Context context = RuntimeEnvironment.getApplication();
        SecurePrefs prefs = new SecurePrefs(context);
        prefs.putBytes("instancesv", new byte[]{1, 2, 3}, false);
        prefs.putString("instanceuserId", "user-7", true);

        SecurePrefs reopened = new SecurePrefs(context);
        assertEquals(prefs.storeFileName, reopened.storeFileName);
        assertArrayEquals(new byte[]{1, 2, 3}, reopened.loadBytes("instancesv"));
        assertEquals("user-7", reopened.loadString("instanceuserId"));

        reopened.remove("instancesv", true);
        assertNull(new SecurePrefs(context).loadBytes("instancesv"));
        assertEquals("user-7", new SecurePrefs(context).loadString("instanceuserId"));
    }
}
