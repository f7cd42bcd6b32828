// Stand-in for Room's RoomSQLiteQuery (androidx.room is AAR-only): an SQL text and the arguments bound
// to its 1-based placeholders.
package roomsql;

import android.database.sqlite.SQLiteProgram;

public final class SqlQuery {
    private final String sql;
    private final Object[] args;

    private SqlQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static SqlQuery acquire(String sql, int argCount) {
        return new SqlQuery(sql, argCount);
    }

    public String getSql() {
        return sql;
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else if (args[i] instanceof Long) {
                program.bindLong(i + 1, (Long) args[i]);
            } else {
                program.bindString(i + 1, (String) args[i]);
            }
        }
    }

    /** Drops the bound arguments; queries are not pooled here. */
    public void release() {
        java.util.Arrays.fill(args, null);
    }
}
