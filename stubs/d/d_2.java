// Stand-in for androidx.core's MathUtils/Preconditions (renamed; androidx.core is AAR-only).
package d;

public final class d_2 {
    private d_2() {
    }

    // clamp
    public static int m(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    // checkState
    public static void l(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
