/*
 * Declares access to an underlying MessageExtended and an initialization check.
 */
package app.proto;

public interface ProtoMessageOwner {
    MessageExtended getProto();

    boolean isInitialized();
}
