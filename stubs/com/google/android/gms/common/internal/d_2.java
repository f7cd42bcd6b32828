// Stand-in for Play services' Preconditions.
package com.google.android.gms.common.internal;

public final class d_2 {
    private d_2() {
    }

    // checkNotNull with a message
    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    // checkState with a message
    public static void b(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
