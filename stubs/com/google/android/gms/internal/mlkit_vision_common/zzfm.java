// Stand-in for ML Kit's image source enum of the logging proto.
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum zzfm implements ProtoEnum {
    SOURCE_UNKNOWN(0),
    BITMAP(1),
    BYTEARRAY(2),
    BYTEBUFFER(3),
    FILEPATH(4),
    ANDROID_MEDIA_IMAGE(5);

    private final int number;

    zzfm(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
