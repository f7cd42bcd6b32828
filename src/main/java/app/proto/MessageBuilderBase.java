package app.proto;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Builder of a ProtoMessage. It works on its own copy of the message (copy on first write), so
 * the default instance it started from is never changed.
 */
public abstract class MessageBuilderBase<M extends ProtoMessage, B> {
    public final M defaultInstance;
    public M instance;
    protected boolean isBuilt;

    protected MessageBuilderBase(M defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
        this.isBuilt = true;
    }

    // Before each change: the first time, or after build(), the builder takes a fresh copy.
    @SuppressWarnings("unchecked")
    public final void copyOnWrite() {
        if (isBuilt) {
            M copy = (M) defaultInstance.newMutableInstance();
            copyFields(copy, instance);
            instance = copy;
            isBuilt = false;
        }
    }

    public final M buildPartial() {
        if (!isBuilt) {
            makeImmutable(instance);
        }
        isBuilt = true;
        return instance;
    }

    // The schema strings are blanked, so fields are copied by reflection, one by one.
    private static void copyFields(Object to, Object from) {
        try {
            for (Class<?> c = from.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(to, field.get(from));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // A built message shares its repeated fields with later copies; the next add copies them.
    private static void makeImmutable(Object message) {
        try {
            for (Field field : message.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && ProtoList.class.isAssignableFrom(field.getType())
                        || FloatSequence.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    Object value = field.get(message);
                    if (value instanceof ProtoList) {
                        ((ProtoList<?>) value).mutable = false;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public final M build() {
        M result = buildPartial();
        if (!result.isInitialized()) {
            throw new IllegalStateException("Message was missing required fields");
        }
        return result;
    }
}
