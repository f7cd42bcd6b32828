package app.barcode;

import block.BlockTransform;

/**
 * Takes one log event to send.
 */
public interface EventSink {
    void dispatch(BlockTransform blockTransform);
}
