/*
 * Schedules one exact wake-up alarm per work spec id through AlarmManager and keeps a stable
 * integer id for each spec. scheduleAlarm looks up the id stored for the spec. A known id has its
 * pending alarm cancelled and set again. A new spec takes the next value from a persisted counter,
 * records the pairing through the DAO, then sets the alarm. cancelAlarm and setExactAlarm both
 * build their PendingIntent from the same id, used as request code, and the same CommandHandler.c
 * intent, so for a given spec both refer to the same alarm.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandler;

import androidx.work.WorkManager;
import worklog.WorkLog;
import workmodel.AlarmIdDao;
import workmodel.AlarmIdInfo;
import workmodel.PrefEntry;
import workmodel.PrefStoreImpl;
import workutil.IdAllocator;

public class AlarmScheduler {

    public static final String TAG = WorkLog.tagFor("Alarms");

    /**
     * triggerAt goes straight to setExact with RTC_WAKEUP, so it is a wall-clock time in
     * milliseconds.
     */
    public static void scheduleAlarm(Context context, WorkManager workManagerLeast, String workSpecId, long triggerAt) {
        WorkDatabase workDatabase = workManagerLeast.database;
        AlarmIdDao alarmIdDao = (AlarmIdDao) workDatabase.n();
        int alarmId;
        AlarmIdInfo alarmInfo = alarmIdDao.find(workSpecId);
        if (alarmInfo != null) {
            // Cancelling and setting again under the stored systemId lets the spec keep its id
            // across reschedules.
            cancelAlarm(context, workSpecId, alarmInfo.systemId);
            setExactAlarm(context, workSpecId, alarmInfo.systemId, triggerAt);
        } else {
            // Every caller that locks IdAllocator.class is serialized here, so two such callers
            // cannot read the same counter value and hand out one id twice.
            synchronized (IdAllocator.class) {
                workDatabase.c();
                try {
                    Long nextId = ((PrefStoreImpl) workDatabase.m()).getLong("next_alarm_manager_id");
                    // A missing counter counts as 0. Example: a stored 41 gives alarmId 41 and
                    // stores 42. At Integer.MAX_VALUE the stored next value becomes 0 instead of
                    // overflowing.
                    alarmId = nextId != null ? nextId.intValue() : 0;
                    int nextAlarmId = 0;
                    if (alarmId != Integer.MAX_VALUE) {
                        nextAlarmId = alarmId + 1;
                    }
                    PrefEntry pref = new PrefEntry("next_alarm_manager_id", nextAlarmId);
                    ((PrefStoreImpl) workDatabase.m()).put(pref);
                    workDatabase.k();
                } finally {
                    // g() sits in finally, so it runs after c() even when reading or writing the
                    // counter throws; k() is reached only when both succeed.
                    workDatabase.g();
                }
            }
            // The pairing is saved before the alarm is set, so a later call for this spec takes
            // the first branch and reuses the id.
            AlarmIdInfo newAlarmInfo = new AlarmIdInfo(workSpecId, alarmId);
            alarmIdDao.insert(newAlarmInfo);
            setExactAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }

    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists. A match needs the
        // same request code and an equal intent. With no match, nothing is cancelled or logged.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, CommandHandler.c(context, workSpecId),
                PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null && alarmManager != null) {
            WorkLog.instance().debug(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setExactAlarm(Context context, String workSpecId, int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras with those
        // of the new intent.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, CommandHandler.c(context, workSpecId),
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Without an AlarmManager service the call does nothing.
        if (alarmManager != null) {
            // RTC_WAKEUP wakes the device when triggerAt is reached.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }
}
