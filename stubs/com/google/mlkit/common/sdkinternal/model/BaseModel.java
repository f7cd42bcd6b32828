// Stand-in for ML Kit's base model kinds.
package com.google.mlkit.common.sdkinternal.model;

public enum BaseModel {
    FACE_DETECTION,
    TRANSLATE,
    ENTITY_EXTRACTION
}
