/*
 * Maps a class to its TypeInfo and says whether it is registered.
 */
package app.proto;

public interface TypeLookup {
    TypeInfo getTypeInfo(Class<?> cls);

    boolean isRegistered(Class<?> cls);
}
