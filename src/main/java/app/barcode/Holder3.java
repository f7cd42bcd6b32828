/*
 * Holds three public Object slots; the constructor leaves them null.
 */
package app.barcode;

public final class Holder3 {
    public Object first;
    public Object second;
    public Object third;

    public Holder3(int i) {
    }
}
