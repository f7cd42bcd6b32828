// Stand-in for WorkManager's generated WorkSpecDao_Impl (androidx.work is AAR-only): the database and the
// bulk loads of tags and progress for a set of work spec ids.
package app.work.db;

import android.database.Cursor;
import android.util.ArrayMap;

import androidx.room.RoomDatabase;
import androidx.work.Data;

import roomsql.SqlQuery;

import java.util.ArrayList;
import java.util.Collections;

public final class WorkDatabase2 {
    public final RoomDatabase roomDatabase;

    public WorkDatabase2(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
    }

    public void populateTags(ArrayMap<String, ArrayList<String>> map) {
        populate(map, "SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (", false);
    }

    public void populateProgress(ArrayMap<String, ArrayList<Data>> map) {
        populate(map, "SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (", true);
    }

    /** Adds column 0 of each row to the list of the row's work spec id (column 1). */
    @SuppressWarnings("unchecked")
    private void populate(ArrayMap<String, ? extends ArrayList<?>> map, String select, boolean blob) {
        if (map.isEmpty()) {
            return;
        }
        SqlQuery query = SqlQuery.acquire(select + String.join(",", Collections.nCopies(map.size(), "?")) + ")", map.size());
        for (int i = 0; i < map.size(); i++) {
            query.bindString(i + 1, map.keyAt(i));
        }
        Cursor cursor = roomDatabase.query(query, null);
        try {
            while (cursor.moveToNext()) {
                ArrayList<Object> list = (ArrayList<Object>) map.get(cursor.getString(1));
                if (list != null) {
                    list.add(blob ? Data.fromByteArray(cursor.getBlob(0)) : cursor.getString(0));
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
    }
}
