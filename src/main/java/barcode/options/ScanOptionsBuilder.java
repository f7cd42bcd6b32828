package barcode.options;

import common.OverloadMarker;

import app.proto.MessageBuilderBase;

public final class ScanOptionsBuilder extends MessageBuilderBase<ScanOptions, ScanOptionsBuilder> {
    public ScanOptionsBuilder() {
        super(ScanOptions.getDefaultInstance());
    }

    // The argument is unused; it only selects this overload.
    public ScanOptionsBuilder(OverloadMarker overloadMarker) {
        this();
    }
}
