/*
 * Final class that overrides equals and hashCode from Object.
 */
package app.barcode;

final public class ValueKey {

    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
