/*
 * Defines three emulator/debug analysis levels with codes 0 to 2. Lookups scan the constants, and
 * an unknown code falls back to NorrebexConfiguration's default instead of null.
 */
package com.norrebex.mobile.detection.agent.configuration;

import java.util.Objects;

public enum EmulatorDebugAnalysis {
    NONE(0),
    BASIC(1),
    ADVANCED(2);

    public static final Companion Companion = new Companion();
    private final int value;

    public static final class Companion {

        /**
         * Returns the constant with the given value, or the configuration default if no constant matches.
         */
        public final EmulatorDebugAnalysis fromValue(int value) {
            EmulatorDebugAnalysis[] values = EmulatorDebugAnalysis.values();
            int length = values.length;
            int i = 0;
            EmulatorDebugAnalysis match;
            // Scans the constants in declaration order and stops at the first matching code. For
            // example, an input of 2 stops at ADVANCED on the third pass.
            while (true) {
                if (i >= length) {
                    match = null;
                    break;
                }
                EmulatorDebugAnalysis candidate = values[i];
                if (candidate.getValue() == value) {
                    match = candidate;
                    break;
                }
                i++;
            }
            // Unmatched codes such as 7 or -1 end here and yield the configuration default, which
            // that class sets to NONE.
            if (match == null) {
                Objects.requireNonNull(NorrebexConfiguration.Companion);
                return NorrebexConfiguration.DEFAULT_EMULATOR_DEBUG_ANALYSIS;
            }
            return match;
        }
    }

    EmulatorDebugAnalysis(int value) {
        this.value = value;
    }

    /**
     * Delegates to the companion lookup, so it never returns null.
     */
    public static final EmulatorDebugAnalysis valueOforDefault(int value) {
        return Companion.fromValue(value);
    }

    public final int getValue() {
        return this.value;
    }
}
