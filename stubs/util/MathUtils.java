// Stand-in for Room's CursorUtil (androidx.room is AAR-only): finds a column by name, with or without backticks.
package util;

import android.database.Cursor;

public final class MathUtils {
    private MathUtils() {
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? index : cursor.getColumnIndex("`" + name + "`");
    }
}
