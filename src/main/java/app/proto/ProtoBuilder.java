/*
 * Builder whose int code picks the default message instance it is built on.
 */
package app.proto;

import app.scan.model.BarcodeInfo;
import scan.BoxProto;
import scan.PointProto;
import app.scan.model.RegionInfo;

public final class ProtoBuilder extends MessageBuilderBase {
    public ProtoBuilder(int i) {
        // Codes 1 to 13 each map to one message type, for example 7 to ListHolderProto. Any other
        // value, including 0 or a negative, falls through to FlagProto.
        super(i == 1 ? ImageProto.getDefaultInstance() :
                i == 2 ? FrameProto.getDefaultInstance() :
                i == 3 ? OptionsProto.getDefaultInstance() :
                i == 4 ? ResultProto.getDefaultInstance() :
                i == 5 ? Envelope.getDefaultInstance() :
                i == 6 ? StatsProto.getDefaultInstance() :
                i == 7 ? ListHolderProto.getDefaultInstance() :
                i == 8 ? EventProto.getDefaultInstance() :
                i == 9 ? LogProto.getDefaultInstance() :
                i == 10 ? PointProto.getDefaultInstance() :
                i == 11 ? BoxProto.getDefaultInstance() :
                i == 12 ? RegionInfo.getDefaultInstance() :
                i == 13 ? BarcodeInfo.getDefaultInstance() :
                FlagProto.getDefaultInstance());
    }
}
