package clf

import com.norrebex.mobile.detection.probes.Dto
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory

class CertificateEncoder(private val appBuilder: Dto.AppBuilder) : (ByteArrayInputStream) -> ByteArray? {

    /**
     * A parse failure flags the app's certificate as invalid and yields null; other exceptions
     * propagate.
     */
    override fun invoke(p: ByteArrayInputStream): ByteArray? = try {
        with(
            CertificateFactory.getInstance("X.509")
                .generateCertificate(p)
        ) {
            if (this != null) {
                encoded
            } else { null }
        }
    } catch (ce: CertificateException) {
        appBuilder.flagInvalidCertificate()
        null
    }
}
