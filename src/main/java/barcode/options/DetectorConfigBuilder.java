package barcode.options;

import app.proto.MessageBuilderBase;

import common.OverloadMarker;

public final class DetectorConfigBuilder extends MessageBuilderBase<ThresholdConfig, DetectorConfigBuilder> {
    public DetectorConfigBuilder() {
        super(ThresholdConfig.getDefaultInstance());
    }

    // The argument is unused; it only selects this overload.
    public DetectorConfigBuilder(OverloadMarker overloadMarker) {
        this();
    }
}
