package com.norrebex.mobile.detection.http.wrappers;

import app.ui.bind.EmulatorDetector;

import kotlin.collections.CollectionsKt;

import com.norrebex.mobile.detection.probes.Dto$CertDetails;
import com.norrebex.mobile.detection.probes.Dto$Config;
import com.norrebex.mobile.detection.probes.Dto$HttpHeader;
import com.norrebex.mobile.detection.probes.Dto$HttpResponse;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLSession;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpMessage;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ManagedClientConnection;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

import agent.runtime.AgentHost;
import agent.runtime.ConfigSource;
import agent.runtime.EntityRewinderKt;
import agent.runtime.HttpHelper;
import agent.runtime.ProbeFactory;
import agent.runtime.ProbeHandler;

import android.text.TextUtils;

/**
 * DefaultHttpClient that adds session headers to every request. It reports each response carrying
 * a "uniqueid" header to every registered Monitor.
 */
public final class NorrebexDefaultHttpClient extends DefaultHttpClient {

    public static final Companion Companion = new Companion();

    /**
     * Each Monitor adds itself to the shared registrations set in its constructor.
     */
    public static final class Monitor implements ProbeHandler {

        public static final Companion Companion = new Companion();
        /**
         * Insertion-ordered, so the first Monitor created supplies the headers for every request.
         */
        public static final Set registrations = new LinkedHashSet();

        public Function2 callback;
        public final AgentHost agentContext;
        /**
         * These two flags affect only this monitor's probes.
         */
        public final boolean sendBody;
        public final boolean sendCertificates;

        public Monitor(
                AgentHost agentHost,
                boolean sendBody,
                boolean sendCertificates
        ) {
                Intrinsics.checkNotNullParameter(agentHost, "agentContext");
                this.agentContext = agentHost;
                this.sendBody = sendBody;
                this.sendCertificates = sendCertificates;
                synchronized (registrations) {
                        registrations.add(this);
                }
        }

        @Override
        public void handleProbe(Function2 probeCallback) {
                Intrinsics.checkNotNullParameter(probeCallback, "callback");
                this.callback = probeCallback;
        }

        @Override
        public CharSequence getText() {
                ((EmulatorDetector) this.agentContext.getResources()).reset(new String[0]);
                return ((EmulatorDetector) this.agentContext.getResources()).getSession().id;
        }

        public static final class Companion {}
    }

    /**
     * Every constructor installs the interceptors after super, so each instance adds headers and
     * reports responses.
     */
    public NorrebexDefaultHttpClient() {
        super();
        installInterceptors();
    }

    public NorrebexDefaultHttpClient(ClientConnectionManager clientConnectionManager, HttpParams httpParams) {
        super(clientConnectionManager, httpParams);
        installInterceptors();
    }

    public NorrebexDefaultHttpClient(HttpParams httpParams) {
        super(httpParams);
        installInterceptors();
    }

    public final void installInterceptors() {
        addRequestInterceptor(NorrebexDefaultHttpClient::processRequest);
        addResponseInterceptor(NorrebexDefaultHttpClient::processResponse);
    }

    /**
     * Request interceptor. With no monitor registered, the request passes through unchanged.
     */
    public static final void processRequest(HttpRequest httpRequest, HttpContext httpContext) {
        Intrinsics.checkNotNullParameter(httpRequest, "request");
        Intrinsics.checkNotNullParameter(httpContext, "context");
        Iterable registrations = Monitor.registrations;
        // Capacity is the size of registrations, or 10 when it is not a collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(registrations, 10));
        for (Monitor monitor : (Iterable<Monitor>) registrations) {
            arrayList.add(monitor.agentContext);
        }
        AgentHost agentContext = (AgentHost) CollectionsKt.firstOrNull(arrayList);
        if (agentContext != null) {
            String parentId = ((EmulatorDetector) agentContext.getResources()).getSession().id;
            CharSequence sid = (CharSequence) ((EmulatorDetector) agentContext.getResources()).sessionId;
            CharSequence bid = ((EmulatorDetector) agentContext.getResources()).getBrowserId();
            Object attribute = httpContext.getAttribute("http.connection");
            ManagedClientConnection connection;
            if (attribute instanceof ManagedClientConnection) {
                connection = (ManagedClientConnection) attribute;
            } else {
                connection = null;
            }
            // Headers are added only when the context exposes a ManagedClientConnection.
            if (connection != null) {
                SSLSession sslSession = connection.getSSLSession();
                // Stored so processResponse can report the URI, which it cannot read from the
                // response.
                httpContext.setAttribute("request.uri", httpRequest.getRequestLine().getUri());
                // Certificates are captured once per context: if the attribute is already set,
                // this step is skipped. Plain HTTP has no SSL session and stores nothing.
                if (httpContext.getAttribute("whydoyouremoveattributeswhensomeoneneedsthem?") == null && sslSession != null) {
                    try {
                        Certificate[] peerCertificates = sslSession.getPeerCertificates();
                        Intrinsics.checkNotNullExpressionValue(peerCertificates, "sslSession.peerCertificates");
                        ArrayList certificates = new ArrayList(peerCertificates.length);
                        for (Certificate certificate : peerCertificates) {
                            Intrinsics.checkNotNullExpressionValue(certificate, "it");
                            certificates.add((Dto$CertDetails) HttpHelper.certificateDetails(certificate).build());
                        }
                        httpContext.setAttribute("whydoyouremoveattributeswhensomeoneneedsthem?", certificates);
                    } catch (IOException e) {
                        Intrinsics.stringPlus("Could not getPeerCertificates(): ", e);
                    }
                }
                Dto$Config config = ((ConfigSource) agentContext.getConfigSource()).config;
                String packageName = agentContext.getPackageName();
                // Each header is set only for a non-empty value. A header name from the config
                // replaces the default name.
                if (!TextUtils.isEmpty(sid)) {
                    httpRequest.setHeader(config.hasSidHeader() ? config.getSidHeader() : "x-ma-sid", sid.toString());
                }
                if (!TextUtils.isEmpty(bid)) {
                    httpRequest.setHeader(config.hasBidHeader() ? config.getBidHeader() : "x-ma-bid", bid.toString());
                }
                if (!TextUtils.isEmpty(parentId)) {
                    httpRequest.setHeader(config.hasParentIdHeader() ? config.getParentIdHeader() : "x-ma-pid", parentId.toString());
                }
                // When the config defines a parent-id header name, the package name is written
                // under that same name and replaces the parent id set just above.
                if (!TextUtils.isEmpty(packageName)) {
                    httpRequest.setHeader(config.hasHostnameHeader() ? config.getHostnameHeader() : "x-ma-hostname", packageName);
                }
            }
        }
    }

    /**
     * Response interceptor. Only responses with a "uniqueid" header are reported. The body is read
     * once and shared by all monitors.
     */
    public static final void processResponse(HttpResponse httpResponse, HttpContext httpContext) {
        Intrinsics.checkNotNullParameter(httpResponse, "response");
        Intrinsics.checkNotNullParameter(httpContext, "context");
        Header eventIdHeader = httpResponse.getFirstHeader("uniqueid");
        if (eventIdHeader != null) {
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            HttpEntity entity = httpResponse.getEntity();
            Intrinsics.checkNotNullExpressionValue(entity, "response.entity");
            String body;
            try {
                // If reading fails, the exception text is reported as the body instead.
                body = EntityRewinderKt.rewindContent(entity);
            } catch (Exception e) {
                body = e.toString();
            }
            Object requestAttribute = httpContext.getAttribute("http.request");
            HttpMessage message;
            if (requestAttribute instanceof HttpMessage) {
                message = (HttpMessage) requestAttribute;
            } else {
                message = null;
            }
            Header userAgentHeader;
            if (message == null) {
                userAgentHeader = null;
            } else {
                userAgentHeader = message.getFirstHeader("User-Agent");
            }
            Object uriAttribute = httpContext.getAttribute("request.uri");
            String uri = uriAttribute instanceof String ? (String) uriAttribute : null;
            // One probe per monitor. The header list is rebuilt on each pass.
            for (Monitor monitor : (Set<Monitor>) Monitor.registrations) {
                Dto$HttpResponse.Builder responseBuilder = Dto$HttpResponse.newBuilder()
                        .setUserAgent(userAgentHeader == null ? "" : userAgentHeader.getValue())
                        .setUrl(uri)
                        .setStatusCode(statusCode);
                Header[] allHeaders = httpResponse.getAllHeaders();
                Intrinsics.checkNotNullExpressionValue(allHeaders, "response.allHeaders");
                ArrayList headers = new ArrayList(allHeaders.length);
                for (Header header : allHeaders) {
                    headers.add((Dto$HttpHeader) Dto$HttpHeader.newBuilder().setName(header.getName()).setValue(header.getValue())
                            .build());
                }
                Dto$HttpResponse.Builder builder = responseBuilder.addAllHeaders(headers);
                if (monitor.sendBody) {
                    builder.setBody(body);
                }
                if (monitor.sendCertificates) {
                    Object certificatesAttribute = httpContext.getAttribute("whydoyouremoveattributeswhensomeoneneedsthem?");
                    Iterable storedCertificates;
                    // Only Dto$CertDetails entries from the stored list are kept. If there is no
                    // list, no certificates are added.
                    if (certificatesAttribute instanceof List) {
                        storedCertificates = (List) certificatesAttribute;
                    } else {
                        storedCertificates = null;
                    }
                    if (storedCertificates != null) {
                        ArrayList certificates = new ArrayList();
                        for (Object certificate : storedCertificates) {
                            if (certificate instanceof Dto$CertDetails) {
                                certificates.add(certificate);
                            }
                        }
                        builder.addAllCertificates(certificates);
                    }
                }
                String eventId = eventIdHeader.getValue();
                Intrinsics.checkNotNullExpressionValue(eventId, "eventIdHeader.value");
                // The literal "api-marker" is replaced by this monitor's session id. Any other
                // value is passed on as the event id.
                if (Intrinsics.areEqual(eventId, "api-marker")) {
                    ((EmulatorDetector) monitor.agentContext.getResources()).reset(new String[0]);
                    eventId = ((EmulatorDetector) monitor.agentContext.getResources()).getSession().id;
                }
                Function2 probeCallback = monitor.callback;
                // Throws if handleProbe was never called on this monitor, and later monitors then
                // get no probe.
                if (probeCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                GeneratedMessageLite probe = ProbeFactory.INSTANCE.getBuilder().setHttpResponse((Dto$HttpResponse) builder.build()).build();
                Intrinsics.checkNotNullExpressionValue(probe, "Probe.builder.setHttpRes\u2026eBuilder.build()).build()");
                probeCallback.invoke(probe, eventId);
            }
        }
    }

    public static final class Companion {}
}
