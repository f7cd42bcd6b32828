// Stand-in for an outlined arithmetic helper that the code's shrinker placed in this package.
package androidx.appcompat.widget;

public final class d_2 {

    public static int a(int value, int index, int first, int second) {
        return value - index - first - second;
    }
}
