package common;

/**
 * Passed only as null, to pick a builder's overloaded constructor.
 */
public final class OverloadMarker {
    private OverloadMarker() {
    }
}
