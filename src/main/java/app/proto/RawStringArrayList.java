package app.proto;

import com.google.protobuf.ByteString;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A repeated string field holding Strings or their raw bytes; bytes are read as UTF-8 on get.
 */
public final class RawStringArrayList extends AbstractList<String> implements RandomAccess, RawStringList {
    private final List<Object> elements = new ArrayList<>();

    @Override
    public String get(int index) {
        Object element = elements.get(index);
        if (element instanceof ByteString) {
            String text = ((ByteString) element).toStringUtf8();
            elements.set(index, text);
            return text;
        }
        return (String) element;
    }

    @Override
    public void add(int index, String element) {
        elements.add(index, element);
        modCount++;
    }

    public void addRaw(ByteString element) {
        elements.add(element);
        modCount++;
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public RawStringList getView() {
        return new LazyStringList(this);
    }

    @Override
    public List<?> getElements() {
        return Collections.unmodifiableList(elements);
    }

    @Override
    public Object getRaw(int index) {
        return elements.get(index);
    }
}
