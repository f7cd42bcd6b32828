package screens;

public final class AttrIds {

    public static final int[] themeAttrs = new int[]{2130968678, 2130968726, 2130968997, 2130969008, 2130969044, 2130969175, 2130969210};
    /**
     * Repeats five of the seven themeAttrs values in the same order.
     */
    public static final int[] styleAttrs = new int[]{2130968678, 2130968997, 2130969008, 2130969044, 2130969210};
}
