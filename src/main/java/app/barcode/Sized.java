/*
 * Anything that can report a length through length().
 */
package app.barcode;

public interface Sized {

    int length();
}
