/*
 * A value class that declares only its own equals and hashCode.
 */
package app.barcode;

/**
 * 不支持的
 */
public final class UnsupportedValueB {

    public final boolean equals(Object obj) {
        throw null;
    }

    public final int hashCode() {
        throw null;
    }
}
