package alarm;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import workmodel.PrefEntry;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    @Test
    public void aWorkSpecKeepsItsAlarmIdAndTheCounterWrapsAtTheLargestId() {
        Context context = RuntimeEnvironment.getApplication();
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.database.m().put(new PrefEntry("next_alarm_manager_id", Integer.MAX_VALUE));
        AlarmScheduler.scheduleAlarm(context, workManager, "a", 1000L);
        AlarmScheduler.scheduleAlarm(context, workManager, "b", 1000L);
        AlarmScheduler.scheduleAlarm(context, workManager, "a", 2000L);
        assertEquals(Integer.MAX_VALUE, workManager.database.n().find("a").systemId);
        assertEquals(0, workManager.database.n().find("b").systemId);
        assertEquals(Long.valueOf(1), workManager.database.m().getLong("next_alarm_manager_id"));
    }
}
