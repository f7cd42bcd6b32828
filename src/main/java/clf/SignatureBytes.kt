package clf

import android.content.pm.Signature

object SignatureBytes : (Signature) -> ByteArray {
    /**
     * Function form of Signature.toByteArray() for use in mapping chains.
     */
    override fun invoke(p: Signature): ByteArray = p.toByteArray()
}
