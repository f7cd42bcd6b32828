package app.proto;

/**
 * A message's schema as the runtime is given it: the default instance, the info string and the
 * objects it names. The first commit blanked the strings.
 */
public final class MessageSchemaInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
