// Stand-in for Material Components (an AAR-only library): its theme-attribute lookup, under the name CalendarStyles calls.
package attrs;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {
    private ThemeAttributes() {
    }

    /** The value the context's theme gives the attribute; throws when the theme leaves it unset. */
    public static int resolveOrThrow(Context context, int attributeResId, String requester) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attributeResId, value, true)) {
            throw new IllegalArgumentException(requester + " needs the theme attribute "
                    + context.getResources().getResourceName(attributeResId));
        }
        return value.data;
    }
}
