/*
 * Generic map-entry holder whose nested Metadata type is empty; neither class declares members.
 */
package com.google.protobuf;

public class MapEntryLite<K, V> {

    public static class Metadata<K, V> {
    }
}
