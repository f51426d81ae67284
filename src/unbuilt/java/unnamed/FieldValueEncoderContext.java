/*
 * Encoder context that accepts exactly one value for the field in fieldDescriptor and hands it to
 * the FieldEncoder together with the tagged flag. A second add call throws EncodingError.
 */
package unnamed;

import java.io.IOException;

public final class FieldValueEncoderContext implements EncoderContext {
    /**
     * fieldDescriptor and tagged are not set by the constructor, so they are read as they stand at
     * each add call.
     */
    public FieldSpec fieldDescriptor;
    public boolean valueEncoded = false;
    public boolean tagged = false;
    public final FieldEncoder objectEncoder;

    public FieldValueEncoderContext(FieldEncoder fieldEncoder) {
        this.objectEncoder = fieldEncoder;
    }

    @Override
    public final EncoderContext addString(String str) throws IOException {
        if (this.valueEncoded) {
            throw new EncodingError("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        this.objectEncoder.encodeString(this.fieldDescriptor, str, this.tagged);
        return this;
    }

    @Override
    public final EncoderContext addBoolean(boolean z) throws IOException {
        if (this.valueEncoded) {
            throw new EncodingError("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        // Booleans are encoded as ints: true becomes 1 and false becomes 0.
        this.objectEncoder.encodeInt(this.fieldDescriptor, z ? 1 : 0, this.tagged);
        return this;
    }
}
