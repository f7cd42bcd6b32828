// Stand-in for Room's EntityInsertionAdapter (androidx.room is AAR-only): inserts an entity through the
// INSERT statement and the binding its subclass gives.
package roomsql;

import androidx.room.RoomDatabase;

import statement.SqlStatement;

public abstract class EntityInsertionAdapter<T> {
    private final RoomDatabase database;

    public EntityInsertionAdapter(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SqlStatement statement, T value);

    public final void insert(T value) {
        SqlStatement statement = database.compileStatement(createQuery());
        try {
            bind(statement, value);
            statement.delegate.executeInsert();
        } finally {
            statement.delegate.close();
        }
    }
}
