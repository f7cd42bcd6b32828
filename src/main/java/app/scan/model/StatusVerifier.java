/*
 * A single shared checker that accepts an int only when StatusValues maps it to a non-zero value.
 */
package app.scan.model;

import app.proto.FlagChecker;

public final class StatusVerifier implements FlagChecker {

    public static final FlagChecker VERIFIER = new StatusVerifier();

    @Override
    public final boolean isSupported(int value) {
        return StatusValues.fromNumber(value) != 0;
    }
}
