// Stand-in for CameraX's UseCaseConfig (androidx.camera is AAR-only): the options of a use case.
package androidx.camera.core.impl;

public interface UseCaseConfig<T> extends Config {
    Config.Option<SessionConfig> OPTION_DEFAULT_SESSION_CONFIG = Config.Option.create("camerax.core.useCase.defaultSessionConfig", SessionConfig.class);
    Config.Option<CaptureConfig> OPTION_DEFAULT_CAPTURE_CONFIG = Config.Option.create("camerax.core.useCase.defaultCaptureConfig", CaptureConfig.class);
    Config.Option<SessionConfig.d_2> OPTION_SESSION_CONFIG_UNPACKER = Config.Option.create("camerax.core.useCase.sessionConfigUnpacker", SessionConfig.d_2.class);
    Config.Option<CaptureConfig.OptionUnpacker> OPTION_CAPTURE_CONFIG_UNPACKER = Config.Option.create("camerax.core.useCase.captureConfigUnpacker", CaptureConfig.OptionUnpacker.class);

    // getDefaultSessionConfig
    default SessionConfig n(SessionConfig valueIfMissing) {
        return d(OPTION_DEFAULT_SESSION_CONFIG, valueIfMissing);
    }
}
