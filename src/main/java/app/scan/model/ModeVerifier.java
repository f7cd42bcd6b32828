/*
 * A single shared checker that accepts an int only when ModeValues maps it to a non-zero value.
 */
package app.scan.model;

import app.proto.FlagChecker;

public final class ModeVerifier implements FlagChecker {
    public static final FlagChecker VERIFIER = new ModeVerifier();

    @Override
    public final boolean isSupported(int value) {
        return ModeValues.fromNumber(value) != 0;
    }
}
