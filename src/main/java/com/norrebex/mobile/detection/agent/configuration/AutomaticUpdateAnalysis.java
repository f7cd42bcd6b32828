/*
 * Maps the two automatic update analysis modes to integer codes 0 and 1 and back. The companion
 * lookup gives null for a null input or for any unknown code.
 */
package com.norrebex.mobile.detection.agent.configuration;

public enum AutomaticUpdateAnalysis {
    NONE(0),
    FOREGROUND(1);

    public static final Companion Companion = new Companion();
    private final int value;

    public static final class Companion {

        /**
         * Returns the constant with the given value, or null if no constant matches.
         */
        public final AutomaticUpdateAnalysis fromValue(Integer rawValue) {
            AutomaticUpdateAnalysis none = AutomaticUpdateAnalysis.NONE;
            int noneValue = none.getValue();
            // A null rawValue fails both checks and falls through to null. For example,
            // fromValue(1) skips NONE and returns FOREGROUND, while fromValue(5) returns null.
            if (rawValue != null && rawValue.intValue() == noneValue) {
                return none;
            }
            AutomaticUpdateAnalysis foreground = AutomaticUpdateAnalysis.FOREGROUND;
            int foregroundValue = foreground.getValue();
            if (rawValue != null && rawValue.intValue() == foregroundValue) {
                return foreground;
            }
            return null;
        }
    }

    AutomaticUpdateAnalysis(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
