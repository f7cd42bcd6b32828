package app.proto;

/**
 * The shared empty repeated int field.
 */
public final class ProtoIntArrayList {
    public static final ProtoIntList EMPTY = new IntList();

    private ProtoIntArrayList() {
    }

    private static final class IntList extends java.util.AbstractList<Integer> implements ProtoIntList {
        @Override
        public Integer get(int index) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:0");
        }

        @Override
        public int size() {
            return 0;
        }
    }
}
