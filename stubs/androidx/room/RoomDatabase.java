// Stand-in for Room's RoomDatabase (androidx.room is AAR-only): an SQLite database with transactions,
// queries that bind their arguments, and compiled statements; c, k and g are the renamed transaction calls.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import roomsql.SqlQuery;
import statement.SqlStatement;

public abstract class RoomDatabase {
    private final SQLiteDatabase db;

    protected RoomDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void k() {
        setTransactionSuccessful();
    }

    public void g() {
        endTransaction();
    }

    /** Only coroutine (suspending) transactions make a blocking call unsafe; this database has none. */
    public void assertNotSuspendingTransaction() {
    }

    public Cursor query(SqlQuery query, CancellationSignal signal) {
        return db.rawQueryWithFactory((database, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.getSql(), null, null, signal);
    }

    public SqlStatement compileStatement(String sql) {
        return new SqlStatement(db.compileStatement(sql));
    }

    protected void execSQL(String sql) {
        db.execSQL(sql);
    }
}
