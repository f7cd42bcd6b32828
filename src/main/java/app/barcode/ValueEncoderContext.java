/*
 * Adapts the Firebase ValueEncoderContext interface onto one of two writers, a LegacyEncoder or a
 * FieldWriter, chosen by constructor. A caller sets the field descriptor and skip flag with init,
 * then encodes a value through an add overload; markValueEncoded allows at most one value, and
 * init clears that guard for the next field.
 */
package app.barcode;

import app.logging2.FieldWriter;
import com.google.firebase.encoders.EncodingException;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class ValueEncoderContext implements com.google.firebase.encoders.ValueEncoderContext {
    // 0 when the target is a LegacyEncoder, 1 when it is a FieldWriter.
    public final int kind;
    public final Object target;
    public FieldDescriptor context;
    public boolean skipDefault;
    /**
     * Set by markValueEncoded and cleared by init, so one init allows at most one add.
     */
    public boolean valueEncoded;

    public ValueEncoderContext(LegacyEncoder target) {
        this.kind = 0;
        this.valueEncoded = false;
        this.skipDefault = false;
        this.target = target;
    }

    public ValueEncoderContext(FieldWriter target) {
        this.kind = 1;
        this.valueEncoded = false;
        this.skipDefault = false;
        this.target = target;
    }

    /**
     * Both kinds take the same branch: reset the one-value flag, then store the descriptor and
     * skip flag that the next add uses.
     */
    public final void init(FieldDescriptor ctx, boolean skipDefault) {
        switch (this.kind) {
            case 0:
            default:
                this.valueEncoded = false;
                this.context = ctx;
                this.skipDefault = skipDefault;
                return;
        }
    }

    /**
     * Throws the unchecked EncodingException on a second call without an init between; for example
     * add("a") then add(true) fails at the second add before anything reaches the target.
     */
    public final void markValueEncoded() {
        switch (this.kind) {
            case 0:
                if (this.valueEncoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.valueEncoded = true;
                return;
            default:
                if (this.valueEncoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.valueEncoded = true;
                return;
        }
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        switch (this.kind) {
            case 0:
                // The flag is set before the target writes, so even if the write throws, a retry
                // without init is rejected.
                markValueEncoded();
                ((LegacyEncoder) this.target).encodeString(this.context, value, this.skipDefault);
                return this;
            default:
                markValueEncoded();
                ((FieldWriter) this.target).encodeString(this.context, value, this.skipDefault);
                return this;
        }
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        switch (this.kind) {
            case 0:
                markValueEncoded();
                ((LegacyEncoder) this.target).encodeInt(this.context, value ? 1 : 0, this.skipDefault);
                return this;
            default:
                markValueEncoded();
                ((FieldWriter) this.target).encodeInt(this.context, value ? 1 : 0, this.skipDefault);
                return this;
        }
    }

    // The other value kinds go the same way: guard first, then the target.
    @Override
    public final ValueEncoderContext add(int value) throws IOException {
        // From here on the target is cast to FieldWriter with no kind check, so these overloads
        // need a context built with a FieldWriter; a LegacyEncoder target throws
        // ClassCastException.
        markValueEncoded();
        ((FieldWriter) this.target).encodeInt(this.context, value, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(long value) throws IOException {
        markValueEncoded();
        ((FieldWriter) this.target).encodeLong(this.context, value, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(double value) throws IOException {
        markValueEncoded();
        ((FieldWriter) this.target).encodeDouble(this.context, value, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(float value) throws IOException {
        // The float is widened to double and written with encodeDouble, so both share one encoding
        // path.
        markValueEncoded();
        ((FieldWriter) this.target).encodeDouble(this.context, value, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] value) throws IOException {
        markValueEncoded();
        ((FieldWriter) this.target).encodeBytes(this.context, value, this.skipDefault);
        return this;
    }
}
