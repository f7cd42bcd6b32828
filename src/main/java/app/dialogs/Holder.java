/*
 * Mutable one-slot box whose public value field callers read and overwrite directly.
 */
package app.dialogs;

public class Holder<T> {

    public T value;

    public Holder(T value) {
        super();
        this.value = value;
    }
}
