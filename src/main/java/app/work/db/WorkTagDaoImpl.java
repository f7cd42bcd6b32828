/*
 * Reads and writes WorkTag rows through Room. An insertion adapter binds a tag and a work spec id
 * into an INSERT OR IGNORE statement. getTagsByWorkSpecId runs a parameterised select that returns
 * the distinct tags for one work spec id.
 */
package app.work.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import dbutil.DBUtil;

import roomsql.EntityInsertionAdapter;
import roomsql.SqlQuery;

import statement.SqlStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WorkTagDaoImpl implements WorkTagDao {

    public final RoomDatabase roomDatabase;
    public final EntityInsertionAdapter<WorkTag> insertionAdapter;

    public WorkTagDaoImpl(RoomDatabase roomDatabase) {
        super();
        this.roomDatabase = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<WorkTag>(roomDatabase) {

            @Override
            public String createQuery() {
                // OR IGNORE skips a row that would break a table constraint instead of failing the
                // insert.
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SqlStatement statement, WorkTag value) {
                // Placeholders are numbered from 1, and a null field binds SQL NULL.
                if (value.tag == null) {
                    statement.delegate.bindNull(1);
                } else {
                    statement.delegate.bindString(1, value.tag);
                }
                if (value.workSpecId == null) {
                    statement.delegate.bindNull(2);
                } else {
                    statement.delegate.bindString(2, value.workSpecId);
                }
            }
        };

    }


    @Override
    public List<String> getTagsByWorkSpecId(String id) {
        final String _sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
        final SqlQuery query = SqlQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and since work_spec_id=NULL is never true in SQL, the result is
        // then empty.
        if (id == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, id);
        }
        roomDatabase.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // The list is sized to the row count, so no rows give an empty list.
            final List<String> result = new ArrayList<String>(cursor.getCount());
            String _item;
            while (cursor.moveToNext()) {
                _item = cursor.getString(0);
                result.add(_item);
            }
            return result;
        } finally {
            cursor.close();
            // The cursor is closed and the acquired query released even if reading a row throws.
            query.release();
        }
    }
}
