// Stand-in for ML Kit's log event kinds.
package com.google.android.gms.internal.mlkit_vision_common;

public enum zzfs {
    INPUT_IMAGE_CONSTRUCTION
}
