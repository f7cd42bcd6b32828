// Stand-in for Material Components (an AAR-only library): the look of one calendar day, read from a style.
package com.google.android.material.datepicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class CalendarItemStyle {
    public final ColorStateList textColor;
    public final ColorStateList backgroundColor;

    private CalendarItemStyle(ColorStateList textColor, ColorStateList backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public static CalendarItemStyle create(Context context, int styleResId) {
        TypedArray array = context.obtainStyledAttributes(styleResId,
                new int[] {android.R.attr.colorBackground, android.R.attr.textColor});
        CalendarItemStyle style = new CalendarItemStyle(array.getColorStateList(1), array.getColorStateList(0));
        array.recycle();
        return style;
    }
}
