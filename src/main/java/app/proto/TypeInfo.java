package app.proto;

/**
 * What a TypeLookup knows of a message class.
 */
public interface TypeInfo {
}
