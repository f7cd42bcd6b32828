/*
 * Declares a final class overriding equals and hashCode, with no fields.
 */
package app.logging2;

public final class KeyHolder {

    @Override
    public boolean equals(Object root) {
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}
