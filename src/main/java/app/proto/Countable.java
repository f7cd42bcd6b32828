/*
 * Declares a single getCount method for types that report a count.
 */
package app.proto;

public interface Countable {
    int getCount();
}
