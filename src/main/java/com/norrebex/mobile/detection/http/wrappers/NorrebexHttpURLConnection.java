package com.norrebex.mobile.detection.http.wrappers;

import app.ui.bind.EmulatorDetector;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;

import com.norrebex.mobile.detection.probes.Dto$CertDetails;
import com.norrebex.mobile.detection.probes.Dto$Config;
import com.norrebex.mobile.detection.probes.Dto$HttpHeader;
import com.norrebex.mobile.detection.probes.Dto$HttpResponse;
import com.google.protobuf.GeneratedMessageLite;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import agent.runtime.AgentHost;
import agent.runtime.ConfigSource;
import agent.runtime.HttpHelper;
import agent.runtime.ProbeFactory;
import agent.runtime.ProbeHandler;

import kotlin.text.Charsets;
import android.text.TextUtils;

/*
 * HttpURLConnection wrapper used to report HTTP traffic.
 */
public final class NorrebexHttpURLConnection extends HttpURLConnection {

    public static final Companion Companion = new Companion();

    /**
     * The overridden calls below forward to this connection rather than to the wrapper's own
     * state.
     */
    public final HttpURLConnection delegate;

    /**
     * Registrations are shared across all connections. The first Monitor registered supplies the
     * request headers.
     */
    public static final class Monitor implements ProbeHandler {

        public static final Companion Companion = new Companion();
        public static final Set registrations = new LinkedHashSet<>();

        public Function2 callback;
        public final AgentHost agentContext;
        public final boolean sendBody;
        public final boolean sendCertificates;

        public Monitor( AgentHost agentHost, boolean sendBody, boolean sendCertificates ) {
            Intrinsics.checkNotNullParameter(agentHost, "agentContext");
            this.agentContext = agentHost;
            this.sendBody = sendBody;
            this.sendCertificates = sendCertificates;
            synchronized ( registrations ) {
                Monitor.registrations.add( this );
            }
        }

        @Override
        public void handleProbe(Function2 probeCallback) {
            Intrinsics.checkNotNullParameter(probeCallback, "callback");
            this.callback = probeCallback;
        }

        public AgentHost getAgentContext() {
            return agentContext;
        }

        @Override
        public CharSequence getText(){
            ((EmulatorDetector) agentContext.getResources()).reset(new String[0]);
            return (( (EmulatorDetector) agentContext.getResources() ).getSession()).id;
        }

        public static final class Companion {
            public final Set getRegistrations() {
                return NorrebexHttpURLConnection.Monitor.registrations;
            }
        }
    }

    /**
     * Probe headers are set here, before the caller adds its own properties. With no monitor
     * registered, no headers are set.
     */
    public NorrebexHttpURLConnection( URL url, HttpURLConnection httpURLConnection) {
        super( url );
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(httpURLConnection, "delegate");
        this.delegate = httpURLConnection;
        Iterable iterable = NorrebexHttpURLConnection.Monitor.Companion.getRegistrations();
        ArrayList arrayList = new ArrayList( CollectionsKt.collectionSizeOrDefault( iterable, 10 ) );
        for ( Monitor monitor : (Iterable<Monitor>) iterable ) {
            arrayList.add( monitor.getAgentContext() );
        }
        AgentHost agentHost = (AgentHost) CollectionsKt.firstOrNull( arrayList );
        if ( agentHost != null ) {
            String parentId =
                    ( (EmulatorDetector) agentHost.getResources() ).getSession().id;
            String sid =
                    ((CharSequence) ( (EmulatorDetector) agentHost.getResources() ).sessionId).toString();
            String bid =
                    (( (EmulatorDetector) agentHost.getResources() ).getBrowserId()).toString();
            setProbeHeaders(
                    (( ConfigSource) agentHost.getConfigSource() ).config,
                            sid,
                    bid,
                            parentId,
                    agentHost.getPackageName() );
        }
    }

    /**
     * Without a "uniqueid" header, the original stream is returned untouched. With one, the whole
     * body is consumed here and a replacement stream is returned.
     */
    public final InputStream reportResponse( InputStream inputStream ) throws IOException {
        try {
            int responseCode = this.delegate.getResponseCode();
            String headerField = this.delegate.getHeaderField("uniqueid");
            if ( headerField == null ) {
                return inputStream;
            }
            // The body is reported as UTF-8 text; the caller gets its bytes as they came.
            byte[] data = ByteStreamsKt.readBytes(inputStream);
            StringBuilder bodyBuilder = new StringBuilder(new String(data, Charsets.UTF_8));
            String requestProperty = this.delegate.getRequestProperty( "User-Agent" );
            String url = this.delegate.getURL().toString();
            Intrinsics.checkNotNullExpressionValue(url, "delegate.url.toString()");
            for (Monitor monitor : (Set<Monitor>) Monitor.registrations) {
                String body = bodyBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(body, "body.toString()");
                boolean sendCertificates = monitor.sendCertificates;
                boolean sendBody = monitor.sendBody;
                Dto$HttpResponse.Builder responseBuilder = Dto$HttpResponse
                        .newBuilder()
                        .setUserAgent( requestProperty == null ? "" : requestProperty )
                        .setStatusCode( responseCode )
                        .setUrl( url );
                // HttpURLConnection maps the status line under a null key, so those entries are
                // skipped. Each value of a repeated header becomes its own entry: two Set-Cookie
                // values give two headers.
                Iterable entries = this.delegate.getHeaderFields().entrySet();
                ArrayList namedEntries = new ArrayList();
                for (Object entry : entries) {
                    if (((Map.Entry) entry).getKey() != null) {
                        namedEntries.add(entry);
                    }
                }
                ArrayList headers = new ArrayList();
                for (Map.Entry entry : (ArrayList<Map.Entry>) namedEntries) {
                    Object value = entry.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "header.value");
                    Iterable values = (Iterable) value;
                    ArrayList entryHeaders = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
                    for (String headerValue : (Iterable<String>) values) {
                        entryHeaders.add((Dto$HttpHeader) Dto$HttpHeader.newBuilder().setName((String) entry.getKey()).setValue(headerValue).build());
                    }
                    CollectionsKt.addAll(headers, entryHeaders);
                }
                Dto$HttpResponse.Builder builder = responseBuilder.addAllHeaders(headers);
                // Certificates are added only when the monitor asks for them and the delegate is
                // HTTPS. A null certificate array adds none.
                if (sendCertificates && HttpsURLConnection.class.isAssignableFrom(this.delegate.getClass())) {
                    HttpURLConnection connection = this.delegate;
                    HttpsURLConnection httpsConnection;
                    if (connection instanceof HttpsURLConnection) {
                        httpsConnection = (HttpsURLConnection) connection;
                    } else {
                        httpsConnection = null;
                    }
                    if (httpsConnection != null) {
                        Certificate[] serverCertificates = httpsConnection.getServerCertificates();
                        if (serverCertificates != null) {
                            ArrayList certificates = new ArrayList(serverCertificates.length);
                            for (Certificate certificate : serverCertificates) {
                                Intrinsics.checkNotNullExpressionValue(certificate, "it");
                                certificates.add((Dto$CertDetails) HttpHelper.certificateDetails(certificate).build());
                            }
                            builder.addAllCertificates(certificates);
                        }
                    }
                }
                if (sendBody) {
                    builder.setBody(body);
                }
                GeneratedMessageLite built = builder.build();
                Intrinsics.checkNotNullExpressionValue(built, "responseBuilder.build()");
                Dto$HttpResponse responseProbe = (Dto$HttpResponse) built;
                // Each registration resolves its own event id from the original header value.
                String eventId = headerField;
                // The literal "api-marker" is replaced by this monitor's session id.
                if (Intrinsics.areEqual(eventId, "api-marker")) {
                    ((EmulatorDetector) monitor.agentContext.getResources()).reset(new String[0]);
                    eventId = ((EmulatorDetector) monitor.agentContext.getResources()).getSession().id;
                }
                Function2 probeCallback = monitor.callback;
                // Throws if handleProbe was never called on this monitor.
                if (probeCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                GeneratedMessageLite probe = ProbeFactory.INSTANCE.getBuilder().setHttpResponse(responseProbe).build();
                Intrinsics.checkNotNullExpressionValue(probe, "Probe.builder.setHttpRes\u2026se(responseProbe).build()");
                probeCallback.invoke(probe, eventId);
            }

            return new ByteArrayInputStream(data);
        } catch (Throwable thrown) {
            // Any exception, checked or unchecked, propagates unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each header is set only when its value is non-empty, and names from the config take
     * precedence. When a parent-id header name is configured, the package name overwrites the
     * parent id under that name.
     */
    public final void setProbeHeaders(Dto$Config config, String sid, String bid, String parentId, String packageName) {
        if (!TextUtils.isEmpty(sid)) {
            getDelegate().setRequestProperty(config.hasSidHeader() ? config.getSidHeader() : "x-ma-sid", sid);
        }
        if (!TextUtils.isEmpty(bid)) {
            getDelegate().setRequestProperty(config.hasBidHeader() ? config.getBidHeader() : "x-ma-bid", bid);
        }
        if (!TextUtils.isEmpty(parentId)) {
            getDelegate().setRequestProperty(config.hasParentIdHeader() ? config.getParentIdHeader() : "x-ma-pid", parentId);
        }
        if (!TextUtils.isEmpty(packageName)) {
            getDelegate()
                    .setRequestProperty(config.hasHostnameHeader() ? config.getHostnameHeader() : "x-ma-hostname", packageName);
        }
    }

    @Override
    public void connect() throws IOException {
        this.delegate.connect();
    }

    @Override
    public void disconnect() {
        this.delegate.disconnect();
    }

    public final HttpURLConnection getDelegate() {
        return this.delegate;
    }

    /**
     * Reads the delegate's error stream, null when it has none. An IOException yields an empty
     * stream rather than null.
     */
    @Override
    public InputStream getErrorStream() {
        InputStream stream;
        try {
            InputStream inputStream = this.delegate.getErrorStream();
            stream = inputStream == null ? null : this.reportResponse(inputStream);
        } catch (IOException e) {
            byte[] bytes = "".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            stream = new ByteArrayInputStream(bytes);
        }
        return stream;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Each call reads the delegate stream again and sends probes again.
        InputStream inputStream = this.delegate.getInputStream();
        Intrinsics.checkNotNullExpressionValue(inputStream, "delegate.inputStream");
        return this.reportResponse(inputStream);
    }

    @Override
    public int getResponseCode() throws IOException {
        return this.delegate.getResponseCode();
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        this.delegate.setRequestMethod(method);
    }

    @Override
    public String getRequestMethod() {
        return this.delegate.getRequestMethod();
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        this.delegate.setDoOutput(doOutput);
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return this.delegate.getOutputStream();
    }

    @Override
    public String getHeaderField(String name) {
        return this.delegate.getHeaderField(name);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return this.delegate.getHeaderFields();
    }

    @Override
    public void setRequestProperty(String key, String value) {
        this.delegate.setRequestProperty(key, value);
    }

    @Override
    public boolean usingProxy() {
        return this.delegate.usingProxy();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {}
}
