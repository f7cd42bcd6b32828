/*
 * Declares isSupported, a yes-or-no test on a single int value.
 */
package app.proto;

public interface FlagChecker {
    boolean isSupported(int i);
}
