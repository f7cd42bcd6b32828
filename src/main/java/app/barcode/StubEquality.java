/*
 * Declares a final class overriding equals and hashCode from Object.
 */
package app.barcode;

public final class StubEquality {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
