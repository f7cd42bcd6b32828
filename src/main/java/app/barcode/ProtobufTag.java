/*
 * An annotation value that carries a protobuf field tag and an int encoding, built in code rather
 * than read from a declaration. Two instances are equal when both the tag and the encoding match,
 * and toString prints them in annotation form.
 */
package app.barcode;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements Annotation {
    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufTag(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return ProtobufTag.class;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufTag)) {
            return false;
        }
        ProtobufTag protobufTag = (ProtobufTag) obj;
        // intEncoding must be non-null on this object, or equals throws NullPointerException.
        return this.tag == protobufTag.tag && this.intEncoding.equals(protobufTag.intEncoding);
    }

    public final int hashCode() {
        // Mixes both fields with fixed constants, so equal tag and encoding pairs always hash
        // alike, as equals requires.
        return (this.intEncoding.hashCode() ^ 0x79ad669e) + (this.tag ^ 14552422);
    }

    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + ", intEncoding=" + this.intEncoding + ')';
    }
}
