/*
 * A single shared checker that accepts an int only when FormatValues maps it to a non-zero value.
 */
package app.scan.model;

import app.proto.FlagChecker;

public final class FormatVerifier implements FlagChecker {

    public static final FlagChecker VERIFIER = new FormatVerifier();

    @Override
    public final boolean isSupported(int value) {
        return FormatValues.fromNumber(value) != 0;
    }
}
