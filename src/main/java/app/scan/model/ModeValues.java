package app.scan.model;

/**
 * Maps an enum number of the wire to its kind: number + 1, or 0 when the number is unknown. The
 * first commit keeps no list of the values, so every non-negative number counts as known.
 */
public final class ModeValues {
    private ModeValues() {
    }

    public static int fromNumber(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
