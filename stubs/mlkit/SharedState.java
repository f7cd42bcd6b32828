// Stand-in for ML Kit's shared instance holder read by the logging code (renamed; ML Kit is AAR-only).
package mlkit;

public final class SharedState {
    public static final Object instance = new SharedState();
}
