package app.proto;

/**
 * Checks a run of bytes for UTF-8, carrying an unfinished sequence over as a state.
 */
public interface ByteValidator {
    int partialIsValidUtf8(int state, byte[] bytes, int index, int limit);
}
