package barcode.options;

import app.proto.ProtoBuilder;

import auth.AuthService;

public final class DetectorConfigBuilder extends ProtoBuilder<ThresholdConfig, DetectorConfigBuilder> {
    public DetectorConfigBuilder() {
        super(ThresholdConfig.getDefaultInstance());
    }

    // The argument is unused; it only selects this overload.
    public DetectorConfigBuilder(AuthService authService) {
        this();
    }
}
