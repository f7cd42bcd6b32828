// Stand-in for WorkManager's WorkDatabase (androidx.work is AAR-only): the SQLite file of work specs,
// tags, progress, alarm ids and preferences; n() and m() are its renamed SystemIdInfo and Preference DAOs.
package androidx.work.impl;

import android.content.Context;

import androidx.room.RoomDatabase;

import statement.SqlStatement;
import workmodel.AlarmIdDao;
import workmodel.PrefStoreImpl;

public class WorkDatabase extends RoomDatabase {
    private final AlarmIdDao alarmIdDao = new AlarmIdDao(this);
    private final PrefStoreImpl prefStore = new PrefStoreImpl(this);

    public WorkDatabase(Context context) {
        super(context.openOrCreateDatabase("androidx.work.workdb", Context.MODE_PRIVATE, null));
        execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL PRIMARY KEY, `state` INTEGER NOT NULL,"
                + " `output` BLOB NOT NULL, `run_attempt_count` INTEGER NOT NULL DEFAULT 0)");
        execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL,"
                + " PRIMARY KEY(`tag`, `work_spec_id`))");
        execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL PRIMARY KEY, `progress` BLOB NOT NULL)");
        execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL PRIMARY KEY, `system_id` INTEGER NOT NULL)");
        execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL PRIMARY KEY, `long_value` INTEGER)");
    }

    public AlarmIdDao n() {
        return alarmIdDao;
    }

    public PrefStoreImpl m() {
        return prefStore;
    }

    /** Records a work spec's state (WorkInfo.State ordinal) and output; a run counts one attempt. */
    public void putWorkSpec(String id, int state, byte[] output) {
        SqlStatement statement = compileStatement("INSERT INTO `WorkSpec` (`id`,`state`,`output`) VALUES (?,?,?)"
                + " ON CONFLICT(`id`) DO UPDATE SET `state`=excluded.`state`, `output`=excluded.`output`,"
                + " `run_attempt_count`=`run_attempt_count` + (excluded.`state` = 1)");
        try {
            statement.delegate.bindString(1, id);
            statement.delegate.bindLong(2, state);
            statement.delegate.bindBlob(3, output);
            statement.delegate.executeInsert();
        } finally {
            statement.delegate.close();
        }
    }
}
