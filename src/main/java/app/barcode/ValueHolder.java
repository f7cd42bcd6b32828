/*
 * Final class overriding equals and hashCode. ClientInfoEncoder takes it as input.
 */
package app.barcode;

final public class ValueHolder {

    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
