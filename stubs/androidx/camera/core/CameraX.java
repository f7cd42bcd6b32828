// Stand-in for CameraX's CameraX (androidx.camera is AAR-only): the process-wide camera instance, made
// once from a configuration provider. Members keep the letters the app's code calls.
package androidx.camera.core;

import android.content.Context;

import androidx.camera.core.impl.MutableOptionsBundle;

import com.google.common.util.concurrent.ListenableFuture;

import futures.DoneFuture;

public final class CameraX {
    // the instance lock
    public static final Object m = new Object();
    // the configuration provider
    public static c_2.b_2 o;

    private static ListenableFuture<CameraX> initialized;

    public final Context context;
    public final c_2 config;

    private CameraX(Context context, c_2 config) {
        this.context = context;
        this.config = config;
    }

    // getInstance: a failed future until initialize has run
    public static ListenableFuture<CameraX> c() {
        synchronized (m) {
            if (initialized == null) {
                return new DoneFuture<>(null, new IllegalStateException("Must call CameraX.initialize() first"));
            }
            return initialized;
        }
    }

    // shutdown: forgets the instance and its configuration
    public static void f() {
        synchronized (m) {
            initialized = null;
            o = null;
        }
    }

    // getConfigProvider: the application's own provider, else the default (camera2) configuration
    public static c_2.b_2 b(Context context) {
        Context application = context.getApplicationContext();
        if (application instanceof c_2.b_2) {
            return (c_2.b_2) application;
        }
        return () -> new c_2(MutableOptionsBundle.create());
    }

    // initialize
    public static void d(Context context) {
        synchronized (m) {
            if (o == null) {
                throw new IllegalStateException("CameraX is not configured");
            }
            if (initialized == null) {
                initialized = new DoneFuture<>(new CameraX(context, o.getCameraXConfig()), null);
            }
        }
    }
}
