package agent.runtime;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.UUID;

import kotlin.text.Charsets;

public final class IdGeneratorKt {
    /** Returns the hex SHA-256 digest of a random UUID. */
    public static final String generateId() {
        try {
            // The random UUID makes each id unique per call; hashing fixes the length and
            // character set.
            String uuid = UUID.randomUUID().toString();
            byte[] bytes = uuid.getBytes(Charsets.UTF_8);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);

            // SHA-256 gives 32 bytes, and each byte becomes two hex characters, so the result is
            // always 64 characters long.
            StringBuilder sb = new StringBuilder(digest.length << 1);
            int length = digest.length;
            int i = 0;
            while (i < length) {
                byte b = digest[i];
                i++;
                // "%02x" pads with zeros, so a byte such as 0x0a becomes "0a" and every byte takes
                // exactly two characters.
                String hex = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                sb.append(hex);

            }
            String sb2 = sb.toString();
            return sb2;
        } catch (Throwable thrown) {
            // NoSuchAlgorithmException is rethrown as-is, without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
