/*
 * Growable list of primitive longs stored in an array whose first size slots are live, boxing
 * values only at the List interface while addLong and getLong work unboxed. Every mutating method
 * first calls the inherited ensureMutable, and structural changes also bump modCount. Growth by
 * single adds goes through ArrayGrowth.grow, while addAll grows to the exact size needed. Equality
 * and hashing look only at live elements, so spare capacity never matters.
 */
package com.google.protobuf;

import androidx.appcompat.widget.StringFormatter;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

import arrays.ArrayGrowth;
import lite.ListMarker;

public final class LongArrayList extends AbstractProtobufList<Long> implements ProtobufUtil.ProtobufList<Long>, RandomAccess, ListMarker {
    /**
     * Shared zero-length instance with isMutable cleared, created once in the static block.
     */
    public static final LongArrayList EMPTY_LIST;
    /**
     * Capacity can exceed size; slots at or beyond size hold stale values and must not be read.
     */
    public long[] values;
    public int size;

    static {
        LongArrayList longArrayList = new LongArrayList(new long[0], 0);
        EMPTY_LIST = longArrayList;
        longArrayList.isMutable = false;
    }

    public LongArrayList() {
        this(new long[10], 0);
    }

    /**
     * Wraps the given array without copying it; the caller must keep size no greater than
     * values.length.
     */
    public LongArrayList(long[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LongArrayList)) {
            // Other list types are compared element by element in the superclass.
            return super.equals(o);
        }
        LongArrayList other = (LongArrayList) o;
        if (this.size != other.size) {
            return false;
        }
        long[] otherValues = other.values;
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] != otherValues[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = 0; i < this.size; i++) {
            // Example: a one-element list gives 31 * 1 + hashLong(v).
            result = (result * 31) + ProtobufUtil.hashLong(this.values[i]);
        }
        return result;
    }

    @Override
    public ProtobufUtil.ProtobufList<Long> mutableCopyWithCapacity(int capacity) {
        // Capacity must cover the live elements; copyOf pads with zeros or cuts stale slots, so
        // size 3 with capacity 10 gives a length-10 array that still has size 3.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(this.values, capacity), this.size);
    }

    @Override
    public boolean add(Long element) {
        addLong(element);
        return true;
    }

    @Override
    public void add(int index, Long element) {
        // Unboxing a null element throws NullPointerException before any mutability check.
        long value = element;
        ensureMutable();
        // index == size is allowed and appends.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
        if (this.size < this.values.length) {
            System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
        } else {
            // When the array is full, the gap is left while copying the two halves into the new
            // array, so no second shift is needed.
            int newSize = ArrayGrowth.grow(this.size, 3, 2, 1);
            long[] arr = new long[newSize];
            System.arraycopy(this.values, 0, arr, 0, index);
            System.arraycopy(this.values, index, arr, index + 1, this.size - index);
            this.values = arr;
        }
        this.values[index] = value;
        this.size++;
        this.modCount++;
    }

    @Override
    public boolean addAll(Collection<? extends Long> collection) {
        ensureMutable();
        Objects.requireNonNull(collection);
        // Other collections go through the superclass's element-by-element adds.
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList list = (LongArrayList) collection;
        // Adding an empty list returns false and leaves modCount unchanged.
        if (list.size == 0) {
            return false;
        }
        // This guards against int overflow: with size Integer.MAX_VALUE - 1 and 2 incoming
        // elements, the headroom of 1 is too small.
        int overflow = Integer.MAX_VALUE - this.size;
        if (overflow < list.size) {
            throw new OutOfMemoryError();
        }
        int newSize = this.size + list.size;
        long[] newArray = this.values;
        if (newSize > this.values.length) {
            this.values = Arrays.copyOf(newArray, newSize);
        }
        System.arraycopy(list.values, 0, this.values, this.size, list.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    @Override
    public Long remove(int index) {
        ensureMutable();
        ensureIndexInRange(index);
        long value = this.values[index];
        // Removing the last element needs no shift; its value stays behind as a stale slot.
        if (index < this.size - 1) {
            System.arraycopy(this.values, index + 1, this.values, index, this.size - index - 1);
        }
        this.size--;
        this.modCount++;
        return Long.valueOf(value);
    }

    @Override
    public Long set(int index, Long element) {
        // set is not structural, so modCount is left alone.
        long value = element;
        ensureMutable();
        ensureIndexInRange(index);
        long previousValue = this.values[index];
        this.values[index] = value;
        return Long.valueOf(previousValue);
    }

    public void addLong(long value) {
        ensureMutable();
        if (this.size == this.values.length) {
            int newSize = ArrayGrowth.grow(this.size, 3, 2, 1);
            long[] arr = new long[newSize];
            System.arraycopy(this.values, 0, arr, 0, this.size);
            this.values = arr;
        }
        this.values[this.size++] = value;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public int indexOf(Object o) {
        // Non-Long arguments, including null and Integer, never match; contains(5) with an Integer
        // 5 returns false even if 5L is stored.
        if (!(o instanceof Long)) {
            return -1;
        }
        long element = ((Long) o).longValue();
        int n = this.size;
        for (int i = 0; i < n; i++) {
            if (this.values[i] == element) {
                return i;
            }
        }
        return -1;
    }

    public long getLong(int index) {
        ensureIndexInRange(index);
        return this.values[index];
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    public final String makeOutOfBoundsMessage(int index) {
        return StringFormatter.builder("Index:", index, ", Size:").append(this.size).toString();
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        System.arraycopy(this.values, toIndex, this.values, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }
}
