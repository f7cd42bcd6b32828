/*
 * Runs a prepared Room query inside a transaction and turns each row into a WorkInfoPojo with id,
 * state, output data, attempt count, tags and progress. The cursor is read twice. The first pass
 * puts an empty list for each distinct id into two maps, the database then fills those maps with
 * tags and progress, and the second pass builds one record per row from the filled lists. The
 * query is released in finalize rather than at the end of call.
 */
package app.work.db;

import android.database.Cursor;

import androidx.work.Data;

import android.util.ArrayMap;

import dbutil.DBUtil;

import roomsql.SqlQuery;

import util.MathUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class WorkInfoQuery implements Callable {

    public final SqlQuery query;
    public final WorkDatabase2 database;

    public WorkInfoQuery(WorkDatabase2 database, SqlQuery query) {
        super();
        this.database = database;
        this.query = query;
    }

    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public Object call() {

        final SqlQuery sqlQuery = query;

        // The transaction keeps the rows consistent with the tag and progress lookups.
        // endTransaction in the outer finally commits only if setTransactionSuccessful was
        // reached.
        database.roomDatabase.beginTransaction();
        try {
            final Cursor cursor = DBUtil.query(database.roomDatabase, sqlQuery, true, null);
            try {
                final int idIndex = MathUtils.getColumnIndex(cursor, "id");
                final int stateIndex = MathUtils.getColumnIndex(cursor, "state");
                final int outputIndex = MathUtils.getColumnIndex(cursor, "output");
                final int attemptIndex = MathUtils.getColumnIndex(cursor, "run_attempt_count");
                final ArrayMap<String, ArrayList<String>> tagsMap = new ArrayMap<>();
                final ArrayMap<String, ArrayList<Data>> progressMap = new ArrayMap<>();
                while (cursor.moveToNext()) {
                    // Rows with a null id are skipped, and a repeated id gets a single list that
                    // all of its rows share.
                    if (!cursor.isNull(idIndex) && tagsMap.get(cursor.getString(idIndex)) == null) {
                        tagsMap.put(cursor.getString(idIndex), new ArrayList<>());
                    }
                    if (!cursor.isNull(idIndex) && progressMap.get(cursor.getString(idIndex)) == null) {
                        progressMap.put(cursor.getString(idIndex), new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so that the second loop's moveToNext starts
                // again at row 0.
                cursor.moveToPosition(-1);
                // Both populate calls must run before the second pass, which reads the filled
                // lists.
                database.populateTags(tagsMap);
                database.populateProgress(progressMap);

                final ArrayList<WorkRecord.WorkInfoPojo> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ArrayList<String> tagsArray  = null;
                    if (!cursor.isNull(idIndex)) {
                        final String key = cursor.getString(idIndex);
                           tagsArray  = tagsMap.get(key);
                    }
                    // A null id, or an id missing from the map, gets an empty list instead of
                    // null.
                    if (tagsArray  == null) {
                        tagsArray  = new ArrayList<>();
                    }

                    ArrayList<Data> progressArray = null;
                    if (!cursor.isNull(idIndex)) {
                        final String key = cursor.getString(idIndex);
                        progressArray = progressMap.get(key);
                    }
                    if (progressArray == null) {
                        progressArray = new ArrayList<>();
                    }
                    WorkRecord.WorkInfoPojo item = new WorkRecord.WorkInfoPojo();
                    item.id  = cursor.getString(idIndex);
                    item.state = WorkTypeConverters.intToState(cursor.getInt(stateIndex));
                    // The output column holds serialized Data bytes, which are rebuilt into a Data
                    // object here.
                    item.output = Data.fromByteArray(cursor.getBlob(outputIndex));
                    item.runAttemptCount= cursor.getInt(attemptIndex);
                    item.tags = tagsArray;
                    item.progress = progressArray;

                    result.add(item);
                }
                // Reached only once every row is built; an exception skips this, and
                // endTransaction then rolls the transaction back.
                database.roomDatabase.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
            }
        } finally {
            database.roomDatabase.endTransaction();
        }
    }
}
