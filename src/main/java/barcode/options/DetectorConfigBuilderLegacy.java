package barcode.options;

import app.proto.ProtoBuilder;

import auth.AuthService;

public final class DetectorConfigBuilderLegacy extends ProtoBuilder<DetectorConfig, DetectorConfigBuilderLegacy> {
    public DetectorConfigBuilderLegacy() {
        super(DetectorConfig.getDefaultInstance());
    }

    // The argument is unused; it only selects this overload.
    public DetectorConfigBuilderLegacy(AuthService authService) {
        this();
    }
}
