package com.norrebex.mobile.detection.http.okhttp

import agent.runtime.AgentHost
import agent.runtime.ConfigSource
import agent.runtime.HttpHelper
import agent.runtime.ProbeFactory
import agent.runtime.ProbeHandler
import app.ui.bind.EmulatorDetector
import com.norrebex.mobile.detection.probes.Dto
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor of the HTTP detector: adds the session headers to each request and reports
 * each response that carries a "uniqueid" header to the registered detectors, as the
 * HttpURLConnection and Apache wrappers do.
 */
object OkHttpInterceptor : Interceptor {

    /**
     * Registers itself on creation; the first registered detector supplies the request headers.
     */
    class Detector(
        @JvmField val agentContext: AgentHost,
        @JvmField val sendBody: Boolean,
        @JvmField val sendCertificates: Boolean
    ) : ProbeHandler {
        @JvmField
        var callback: ((Dto.Probe, CharSequence) -> Unit)? = null

        init {
            synchronized(reported) { reported.add(this) }
        }

        override fun handleProbe(callback: (Dto.Probe, CharSequence) -> Unit) {
            this.callback = callback
        }

        override val text: CharSequence
            get() = sessionOf(agentContext)

        companion object {
            @JvmField
            val reported: MutableSet<Detector> = LinkedHashSet()
        }
    }

    private fun sessionOf(host: AgentHost): String {
        val events = host.resources as EmulatorDetector
        events.reset(*arrayOf<String>())
        return events.session.id
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val detectors = synchronized(Detector.reported) { Detector.reported.toList() }
        val requestBuilder = chain.request().newBuilder()
        detectors.firstOrNull()?.agentContext?.let { host ->
            val events = host.resources as EmulatorDetector
            val config = (host.configSource as ConfigSource).config
            val headers = linkedMapOf(
                (if (config.hasSidHeader()) config.sidHeader else "x-ma-sid") to events.sessionId?.toString(),
                (if (config.hasBidHeader()) config.bidHeader else "x-ma-bid") to events.browserId.toString(),
                (if (config.hasParentIdHeader()) config.parentIdHeader else "x-ma-pid") to events.session.id,
                "x-ma-hostname" to host.packageName
            )
            for ((name, value) in headers) {
                if (!value.isNullOrEmpty()) requestBuilder.header(name, value)
            }
        }
        val request = requestBuilder.build()
        val response = chain.proceed(request)
        val uniqueId = response.header("uniqueid") ?: return response
        val body = response.peekBody(Long.MAX_VALUE).string()
        for (detector in detectors) {
            val builder = Dto.HttpResponse.newBuilder()
                .setStatusCode(response.code)
                .setUrl(request.url.toString())
                .addAllHeaders(response.headers.map { (name, value) ->
                    Dto.HttpHeader.newBuilder().setName(name).setValue(value).build()
                })
            request.header("User-Agent")?.let { builder.setUserAgent(it) }
            if (detector.sendCertificates) {
                response.handshake?.peerCertificates?.let { certificates ->
                    builder.addAllCertificates(certificates.map { HttpHelper.certificateDetails(it).build() })
                }
            }
            if (detector.sendBody) {
                builder.setBody(body)
            }
            // The literal "api-marker" stands for the detector's current session id.
            val eventId = if (uniqueId == "api-marker") sessionOf(detector.agentContext) else uniqueId
            val probe = ProbeFactory.builder.setHttpResponse(builder.build()).build()
            detector.callback?.invoke(probe, eventId)
        }
        return response
    }
}
