// Stand-in for ML Kit's toString helper: "Name{key=value, key=value}".
package com.google.android.gms.internal.mlkit_common;

public final class b_2 {
    private final StringBuilder text;
    private boolean first = true;

    public b_2(String name) {
        this.text = new StringBuilder(name).append('{');
    }

    public b_2 a(String key, Object value) {
        if (!first) {
            text.append(", ");
        }
        first = false;
        text.append(key).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return new StringBuilder(text).append('}').toString();
    }
}
