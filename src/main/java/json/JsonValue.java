package json;

/**
 * One JSON value as read: a String, Number, Boolean, list, map or null.
 */
public final class JsonValue {

    private final Object value;

    public JsonValue(Object value) {
        this.value = value;
    }

    /** The value as a boolean; a value of another kind throws ClassCastException. */
    public boolean asBoolean() {
        return (Boolean) value;
    }
}
