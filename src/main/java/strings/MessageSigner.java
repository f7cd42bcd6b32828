package strings;

/**
 * Joins a log tag from a prefix and a component name.
 */
public final class MessageSigner {

    private MessageSigner() {
    }

    public static String join(String prefix, String component) {
        return prefix.concat(component);
    }
}
