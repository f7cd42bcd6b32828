package app.proto;

import java.util.List;

/**
 * A repeated float field.
 */
public interface FloatSequence extends List<Float> {
    FloatSequence mutableCopyWithCapacity(int capacity);
}
