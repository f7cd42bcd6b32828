package clf;

import com.google.protobuf.Internal;

/**
 * Why an apps probe was taken; the protobuf enum of the apps message's reason field.
 */
public enum ProbeReason implements Internal.EnumLite {
    ALL(0),
    MOCK_LOCATION(1),
    SMS(2),
    SELFIE(3),
    OVERLAY(4),
    TASK_INJECTION(5);

    public final int value;

    ProbeReason(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static ProbeReason forNumber(int value) {
        for (ProbeReason reason : values()) {
            if (reason.value == value) {
                return reason;
            }
        }
        return null;
    }

    public static final class Verifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new Verifier();

        @Override
        public boolean isInRange(int number) {
            return forNumber(number) != null;
        }
    }
}
