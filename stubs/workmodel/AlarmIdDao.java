// Stand-in for WorkManager's SystemIdInfoDao (androidx.work is AAR-only): alarm ids by work spec, in SQLite.
package workmodel;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import roomsql.SqlQuery;
import statement.SqlStatement;

public final class AlarmIdDao {
    private final RoomDatabase database;

    public AlarmIdDao(RoomDatabase database) {
        this.database = database;
    }

    public AlarmIdInfo find(String workSpecId) {
        SqlQuery query = SqlQuery.acquire("SELECT `work_spec_id`, `system_id` FROM `SystemIdInfo` WHERE `work_spec_id`=?", 1);
        query.bindString(1, workSpecId);
        Cursor cursor = database.query(query, null);
        try {
            return cursor.moveToFirst() ? new AlarmIdInfo(cursor.getString(0), cursor.getInt(1)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void insert(AlarmIdInfo info) {
        SqlStatement statement = database.compileStatement(
                "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)");
        try {
            statement.delegate.bindString(1, info.workSpecId);
            statement.delegate.bindLong(2, info.systemId);
            statement.delegate.executeInsert();
        } finally {
            statement.delegate.close();
        }
    }
}
