package app.logging2;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * Writes one field's value; skipDefault leaves out a value equal to its default.
 */
public interface FieldWriter {
    void encodeString(FieldDescriptor field, String value, boolean skipDefault) throws IOException;

    void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException;

    void encodeLong(FieldDescriptor field, long value, boolean skipDefault) throws IOException;

    void encodeDouble(FieldDescriptor field, double value, boolean skipDefault) throws IOException;

    void encodeBytes(FieldDescriptor field, byte[] value, boolean skipDefault) throws IOException;
}
