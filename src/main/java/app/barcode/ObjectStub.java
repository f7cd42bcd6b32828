package app.barcode;

/**
 * equals and hashCode are overridden as a pair; change them together.
 */
public final class ObjectStub {
    @Override public final boolean equals(Object other) { throw null; }
    @Override public final int hashCode() { throw null; }
}
