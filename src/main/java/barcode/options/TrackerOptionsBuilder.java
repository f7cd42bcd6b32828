package barcode.options;

import common.OverloadMarker;

import app.proto.MessageBuilderBase;

public final class TrackerOptionsBuilder extends MessageBuilderBase<TrackerOptions, TrackerOptionsBuilder> {
    public TrackerOptionsBuilder() {
        super(TrackerOptions.getDefaultInstance());
    }

    // The argument is unused; it only selects this overload.
    public TrackerOptionsBuilder(OverloadMarker overloadMarker) {
        this();
    }
}
