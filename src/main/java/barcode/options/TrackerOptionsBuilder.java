package barcode.options;

import shared.OverloadTag;

import app.proto.ProtoBuilder;

public final class TrackerOptionsBuilder extends ProtoBuilder<TrackerOptions, TrackerOptionsBuilder> {
    public TrackerOptionsBuilder() {
        super(TrackerOptions.getDefaultInstance());
    }

    // The argument is unused; it only selects this overload.
    public TrackerOptionsBuilder(OverloadTag overloadTag) {
        this();
    }
}
