package app.model;

/**
 * Two hex values of the key agreement: public and private value (kind 0), or session key hash and
 * client proof (kind 1).
 */
public class KeyPairResult {
    public final String first;
    public final String second;
    public final int kind;

    public KeyPairResult(String first, String second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
