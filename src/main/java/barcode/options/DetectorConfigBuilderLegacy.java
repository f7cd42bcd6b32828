package barcode.options;

import app.proto.MessageBuilderBase;

import common.OverloadMarker;

public final class DetectorConfigBuilderLegacy extends MessageBuilderBase<DetectorConfig, DetectorConfigBuilderLegacy> {
    public DetectorConfigBuilderLegacy() {
        super(DetectorConfig.getDefaultInstance());
    }

    // The argument is unused; it only selects this overload.
    public DetectorConfigBuilderLegacy(OverloadMarker overloadMarker) {
        this();
    }
}
