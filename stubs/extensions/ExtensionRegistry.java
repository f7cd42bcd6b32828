// Stand-in for CameraX's DeviceQuirks (renamed; androidx.camera is AAR-only): the quirks this device has.
// The camera here is a stand-in with no quirks.
package extensions;

import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry {
    private static final Map<Class<?>, Object> QUIRKS = new HashMap<>();

    private ExtensionRegistry() {
    }

    public static <T> T get(Class<T> quirkClass) {
        return quirkClass.cast(QUIRKS.get(quirkClass));
    }
}
