// Stand-in for CameraX's Config.Option value class (androidx.camera is AAR-only).
package androidx.camera.core.impl;

public final class a_2<T> extends Config.Option<T> {
    public a_2(String id, Class<?> valueClass, Object token) {
        super(id, valueClass, token);
    }
}
