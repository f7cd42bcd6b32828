package agent.runtime

import com.norrebex.mobile.detection.probes.Dto
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

/**
 * The agent's HTTP: posts the probe batches (through OkHttp) and describes peer certificates.
 */
object HttpHelper {
    private val client = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).build()

    /** Accepts any server certificate; used only when the configuration allows untrusted ones. */
    private val untrustedClient: OkHttpClient by lazy {
        val trustAll = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustAll), SecureRandom()) }
        client.newBuilder().sslSocketFactory(ssl.socketFactory, trustAll).hostnameVerifier { _, _ -> true }.build()
    }

    /** Posts the body with the headers; any answer but 2xx is an IOException. */
    @Throws(IOException::class)
    fun post(url: String, body: ByteArray, headers: Map<String, String>, allowUntrusted: Boolean) {
        val request = Request.Builder().url(url).apply { headers.forEach { (name, value) -> header(name, value) } }
            .post(body.toRequestBody(null)).build()
        (if (allowUntrusted) untrustedClient else client).newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} from $url")
        }
    }

    @JvmStatic
    fun certificateDetails(certificate: Certificate): Dto.CertDetailsBuilder {
        val builder = Dto.CertDetails.newBuilder()
            .setSha256(MessageDigest.getInstance("SHA-256").digest(certificate.encoded).joinToString("") { "%02x".format(it) })
        if (certificate is X509Certificate) {
            builder.setSubject(certificate.subjectX500Principal.name)
                .setIssuer(certificate.issuerX500Principal.name)
                .setSerialNumber(certificate.serialNumber.toString(16))
                .setNotBefore(certificate.notBefore.time)
                .setNotAfter(certificate.notAfter.time)
        }
        return builder
    }
}
