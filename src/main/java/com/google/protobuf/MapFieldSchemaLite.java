/*
 * Implements MapFieldSchema by casting every field to MapFieldLite and every default entry to
 * MapEntryLite. forMapMetadata null-checks the entry and always returns null. getSerializedSize
 * returns 0 only for an empty map. mergeFrom copies a frozen destination before writing into it.
 */
package com.google.protobuf;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class MapFieldSchemaLite implements MapFieldSchema {

    @Override
    public Map<?, ?> forMutableMapData(Object mapField) {
        return (MapFieldLite) mapField;
    }

    @Override
    public Map<?, ?> forMapData(Object mapField) {
        return (MapFieldLite) mapField;
    }

    @Override
    public MapEntryLite.Metadata<?, ?> forMapMetadata(Object mapDefaultEntry) {
        Objects.requireNonNull((MapEntryLite) mapDefaultEntry);
        return null;
    }

    @Override
    public Object toImmutable(Object mapField) {
        ((MapFieldLite) mapField).makeImmutable();
        return mapField;
    }

    @Override
    public Object newMapField(Object mapDefaultEntry) {
        // The default entry is ignored; a fresh map is a copy of EMPTY_MAP_FIELD when that holds
        // entries, and empty otherwise.
        return MapFieldLite.EMPTY_MAP_FIELD.isEmpty() ? new MapFieldLite() : new MapFieldLite(MapFieldLite.EMPTY_MAP_FIELD);
    }

    @Override
    public Object mergeFrom(Object destMapField, Object srcMapField) {
        MapFieldLite destField = (MapFieldLite) destMapField;
        MapFieldLite srcField = (MapFieldLite) srcMapField;
        // A mutable destination is filled in place and returned as is, but a frozen one is
        // replaced: with src {a:1}, a new copy of dest plus a comes back. Callers must store the
        // returned value.
        MapFieldLite result = destField;
        if (!srcField.isEmpty()) {
            if (!destField.isMutable()) {
                result = destField.isEmpty() ? new MapFieldLite<>() : new MapFieldLite<>(destField);
            }
            result.ensureMutable();
            if (!srcField.isEmpty()) {
                result.putAll(srcField);
            }
        }
        return result;
    }

    @Override
    public int getSerializedSize(int number, Object mapField, Object mapDefaultEntry) {
        MapFieldLite field = (MapFieldLite) mapField;
        MapEntryLite defaultEntry = (MapEntryLite) mapDefaultEntry;
        int size = 0;
        if (!field.isEmpty()) {
            Iterator iterator = field.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry<?, ?> entry = (Map.Entry) iterator.next();
                entry.getKey();
                entry.getValue();
                Objects.requireNonNull(defaultEntry);
                CodedOutputStream.computeTagSize(number);
                // The entry metadata is never available here, so a non-empty map always fails.
                Objects.requireNonNull(null);
                throw null;
            }
        }
        return size;
    }

    @Override
    public boolean isImmutable(Object mapField) {
        return !((MapFieldLite) mapField).isMutable();
    }
}
