// Stand-in for CameraX's Preconditions (renamed; androidx.camera is AAR-only).
package support;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
