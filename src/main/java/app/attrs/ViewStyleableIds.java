/*
 * Holds fixed groups of integer identifiers as public static arrays, one per named attribute set,
 * shared by every caller. The final modifier fixes only each array reference, so a write into an
 * element changes it for all readers.
 */
package app.attrs;

public final class ViewStyleableIds {
    public static final int[] CHECKABLE_ATTRS = new int[] {
            16842755,
            16843245,
            2130968631,
            2130969269
    };
    /**
     * Its second value is also the first value of TAB_ATTRS, so the same identifier sits at index
     * 1 here and at index 0 there.
     */
    public static final int[] FRAME_ATTRS = new int[] { 16842753, 16842960 };
    public static final int[] SEARCH_ATTRS =
            new int[] {
                    16844014,
                    2130968579,
                    2130969218,
                    2130969572
            };
    public static final int[] SHAPE_ATTRS = new int[] { 2130969400 };
    public static final int[] TAB_ATTRS =
            new int[] {
                    16842960,
                    2130968878,
                    2130968921,
                    2130968929,
                    2130969079,
                    2130969310,
                    2130969311,
                    2130969312,
                    2130969313
            };
}
