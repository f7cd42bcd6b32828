// Stand-in for Room's DBUtil (androidx.room is AAR-only): runs a query on a Room database.
package dbutil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import roomsql.SqlQuery;

public final class DBUtil {
    private DBUtil() {
    }

    /** maybeCopy asks Room to copy a small result out of its window; the cursor is returned as is. */
    public static Cursor query(RoomDatabase database, SqlQuery query, boolean maybeCopy, CancellationSignal signal) {
        return database.query(query, signal);
    }
}
