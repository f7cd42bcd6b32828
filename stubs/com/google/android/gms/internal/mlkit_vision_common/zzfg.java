// Stand-in for ML Kit's image format enum of the logging proto.
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum zzfg implements ProtoEnum {
    UNKNOWN_FORMAT(0),
    NV16(1),
    NV21(2),
    YV12(3),
    YUV_420_888(4),
    BITMAP(5);

    private final int number;

    zzfg(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
