package app.proto;

/**
 * The enum check of a field whose values are not listed: every number is accepted.
 */
public final class FieldCheck implements FlagChecker {
    public static final FlagChecker DEFAULT = new FieldCheck();

    @Override
    public boolean isSupported(int i) {
        return true;
    }
}
