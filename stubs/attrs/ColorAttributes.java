// Stand-in for Material Components (an AAR-only library): its colour-state-list reader, under the name CalendarStyles calls.
package attrs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class ColorAttributes {
    private ColorAttributes() {
    }

    /** The colour list at index: loaded from its resource when it names one, else read inline. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        int resId = attributes.getResourceId(index, 0);
        if (resId != 0) {
            ColorStateList list = context.getColorStateList(resId);
            if (list != null) {
                return list;
            }
        }
        return attributes.getColorStateList(index);
    }
}
