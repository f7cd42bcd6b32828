/*
 * A value class with only a no-argument constructor and its own equals and hashCode.
 */
package app.barcode;

public final class UnsupportedValueA {
    public UnsupportedValueA() {
    }

    public final boolean equals(Object obj) {
        throw null;
    }

    public final int hashCode() {
        throw null;
    }
}
