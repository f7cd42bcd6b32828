package app.ui.bind;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import agent.runtime.EncryptedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmulatorDetectorTest {

    @Test
    public void browserIdIsMadeOnceAndKeptInTheEncryptedStore() {
        Context context = RuntimeEnvironment.getApplication();
        String first = new EmulatorDetector(new EncryptedPreferences(context, true)).getBrowserId().toString();

        String again = new EmulatorDetector(new EncryptedPreferences(context, true)).getBrowserId().toString();

        assertEquals(64, first.length());
        assertEquals(first, again);
    }
}
