// Stand-in for WorkManager's PreferenceDao (androidx.work is AAR-only): named long values, in SQLite.
package workmodel;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import roomsql.SqlQuery;
import statement.SqlStatement;

public final class PrefStoreImpl {
    private final RoomDatabase database;

    public PrefStoreImpl(RoomDatabase database) {
        this.database = database;
    }

    /** The stored value, or null when the key was never stored. */
    public Long getLong(String key) {
        SqlQuery query = SqlQuery.acquire("SELECT `long_value` FROM `Preference` WHERE `key`=?", 1);
        query.bindString(1, key);
        Cursor cursor = database.query(query, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void put(PrefEntry entry) {
        SqlStatement statement = database.compileStatement("INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)");
        try {
            statement.delegate.bindString(1, entry.key);
            statement.delegate.bindLong(2, entry.value);
            statement.delegate.executeInsert();
        } finally {
            statement.delegate.close();
        }
    }
}
