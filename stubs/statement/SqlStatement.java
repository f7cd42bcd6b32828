// Stand-in for Room's FrameworkSQLiteStatement (androidx.sqlite is AAR-only): a compiled SQLite statement.
package statement;

import android.database.sqlite.SQLiteStatement;

public final class SqlStatement {
    public final SQLiteStatement delegate;

    public SqlStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }
}
