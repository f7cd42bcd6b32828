/*
 * Maps hash algorithm choices to protobuf enum numbers, NONE as 0 and SHA256 as 1, with a verifier
 * that accepts only those numbers.
 */
package clf;

import com.google.protobuf.Internal;

public enum HashAlgorithm implements Internal.EnumLite {
    NONE(0),
    SHA256(1);
    
    public final int value;

    HashAlgorithm(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static final class HashAlgorithmVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier verifier = new HashAlgorithmVerifier();

        // only numbers that map to a constant are in range
        @Override
        public boolean isInRange(int i) {
            // For example 1 gives SHA256 and is accepted, while 2 falls through to null and is
            // rejected.
            return (i != 0 ? i != 1 ? null : SHA256 : NONE) != null;
        }
    }
}
