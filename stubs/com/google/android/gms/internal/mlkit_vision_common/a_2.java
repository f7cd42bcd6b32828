// Stand-in for ML Kit vision-common's holder of the shared logger cache.
package com.google.android.gms.internal.mlkit_vision_common;

import app.logging2.LoggerCache;

public final class a_2 {
    public static LoggerCache a;

    private a_2() {
    }
}
