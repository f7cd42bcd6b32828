package agent.runtime

import app.ui.bind.EmulatorDetector
import com.norrebex.mobile.detection.probes.Dto
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * MITM detector: asks the certificate endpoint once and reports the certificates the connection
 * was served with, for the collector to compare with the real ones.
 */
class CertificateDetector(private val host: AgentHost, private val endpoint: String) : ProbeProvider {
    override val text: CharSequence
        get() = (host.eventsManager as EmulatorDetector).label as CharSequence

    override fun buildProbe(): Dto.Probe {
        val builder = Dto.HttpResponse.newBuilder().setUrl(endpoint)
        try {
            OkHttpClient().newCall(Request.Builder().url(endpoint).build()).execute().use { response ->
                builder.setStatusCode(response.code)
                response.handshake?.peerCertificates?.let { certificates ->
                    builder.addAllCertificates(certificates.map { HttpHelper.certificateDetails(it).build() })
                }
            }
        } catch (e: IOException) {
            // Unreachable endpoint: the probe carries the url alone.
        }
        return ProbeFactory.builder.setHttpResponse(builder.build()).build()
    }
}
