package app.proto;

import java.util.List;

/**
 * A repeated string field whose elements may still be held in their raw form.
 */
public interface RawStringList {
    RawStringList getView();

    List<?> getElements();

    Object getRaw(int index);

    int size();
}
