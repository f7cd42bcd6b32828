package barcode.options;

import shared.OverloadTag;

import app.proto.ProtoBuilder;

public final class ThresholdListBuilder extends ProtoBuilder<ThresholdList, ThresholdListBuilder> {
    public ThresholdListBuilder() {
        super(ThresholdList.getDefaultInstance());
    }

    // The argument is unused; it only selects this overload.
    public ThresholdListBuilder(OverloadTag overloadTag) {
        this();
    }
}
