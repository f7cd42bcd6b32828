package clf

import java.security.MessageDigest

object Sha1Digest : (ByteArray) -> ByteArray {
    /**
     * A new MessageDigest per call, so callers share no state; output is 20 bytes.
     */
    override fun invoke(p: ByteArray): ByteArray =
        MessageDigest.getInstance("SHA-1").digest(p)
}
