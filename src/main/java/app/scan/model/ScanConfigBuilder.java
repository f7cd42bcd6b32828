package app.scan.model;

import app.proto.MessageBuilderBase;

/**
 * Builder of ScanConfig.
 */
public final class ScanConfigBuilder extends MessageBuilderBase<ScanConfig, ScanConfigBuilder> {
    // The argument is unused; it only selects this overload.
    public ScanConfigBuilder(Object overloadMarker) {
        super(ScanConfig.getDefaultInstance());
    }
}
