/*
 * Holds two public static integer arrays shared by every caller; final fixes only the references,
 * not the elements.
 */
package app.styles2;

public final class ChipStyleableIds {
    public static final int[] BUTTON_ATTRS =
            new int[] {
                    16842931,
                    2130969084,
                    2130969085,
                    2130969086,
                    2130969135,
                    2130969145,
                    2130969146
            };
    public static final int[] CHIP_ATTRS = new int[] { 2130969074, 2130969412 };
}
