/*
 * Operations a map-field strategy supplies for viewing map data, fetching entry metadata,
 * creating, merging and freezing fields, and computing serialized size, with fields and entries
 * passed as Object.
 */
package com.google.protobuf;

import java.util.Map;

public interface MapFieldSchema {
    Map<?, ?> forMapData(Object mapField);

    MapEntryLite.Metadata<?, ?> forMapMetadata(Object mapDefaultEntry);

    Map<?, ?> forMutableMapData(Object mapField);

    int getSerializedSize(int fieldNumber, Object mapField, Object mapDefaultEntry);

    boolean isImmutable(Object mapField);

    Object mergeFrom(Object mapDest, Object mapSrc);

    Object newMapField(Object mapDefaultEntry);

    Object toImmutable(Object mapField);
}
