// Stand-in for CameraX's MutableConfig (renamed; androidx.camera is AAR-only): a config options can be put in.
package androidx.camera.core.impl;

public interface k_2 extends Config {
    <T> void insertOption(Config.Option<T> option, Config.OptionPriority priority, T value);
}
