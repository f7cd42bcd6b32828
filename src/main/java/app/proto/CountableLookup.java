/*
 * Declares no members; its type parameter must implement Countable.
 */
package app.proto;

public interface CountableLookup<T extends Countable> {
}
