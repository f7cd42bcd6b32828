package barcode.options;

import common.OverloadMarker;

import app.proto.MessageBuilderBase;

public final class ThresholdListBuilder extends MessageBuilderBase<ThresholdList, ThresholdListBuilder> {
    public ThresholdListBuilder() {
        super(ThresholdList.getDefaultInstance());
    }

    // The argument is unused; it only selects this overload.
    public ThresholdListBuilder(OverloadMarker overloadMarker) {
        this();
    }
}
