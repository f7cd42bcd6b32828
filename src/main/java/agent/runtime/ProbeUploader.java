package agent.runtime;

import android.content.Context;

import app.ui.bind.EmulatorDetector;

import com.norrebex.mobile.detection.probes.Dto$HttpResponse;
import com.norrebex.mobile.detection.probes.Dto$Probe;
import com.norrebex.mobile.detection.probes.Dto$Probes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.collections.MapsKt;

public class ProbeUploader {
    public final Object owner;
    public String baseUrl;
    public boolean secure;

    /**
     * Leaves baseUrl null, so upload cannot build a URL until one is set.
     */
    public ProbeUploader(Context channel) {
        this.secure = false;
        this.owner = channel;

    }

    public  ProbeUploader(AgentHost channel, String baseUrl, boolean secure) {
        this.owner = channel;
        this.baseUrl = baseUrl;
        this.secure = secure;


    }


    /** Gzips the probes and posts them to {@code <baseUrl>/in/<eventId>/8}. */
    public void upload(String hostname, String eventId, Dto$Probes packaging) throws IOException {
        // Only one trailing slash is removed. For example, baseUrl "base/" with eventId "e1" gives
        // "base/in/e1/8".
        String str = StringsKt.removeSuffix(this.baseUrl, "/") + "/in/" + eventId + "/8";
        ByteArrayOutputStream bos= new ByteArrayOutputStream();
        GZIPOutputStream out= new GZIPOutputStream(bos);
        packaging.writeTo(out);
        // Closing writes the gzip trailer. Read before this, the bytes of bos would be incomplete.
        out.close();

        Pair[] headers = new Pair[5];
        headers[0] = new Pair("x-ma-hostname", hostname);
        headers[1] = new Pair("x-ma-sid", ((CharSequence) ((EmulatorDetector) (((AgentHost)this.owner).getResources())).sessionId).toString());
        headers[2] = new Pair("x-ma-bid", ((EmulatorDetector) (((AgentHost)this.owner).getResources())).getBytecode().toString());
        headers[3] = new Pair("Content-Encoding", "gzip");
        headers[4] = new Pair("Content-Type", "application/octet-stream");
        // Insertion order is kept, and a later put with the same key replaces the earlier value.
        Map map = new LinkedHashMap(MapsKt.mapCapacity(headers.length));
        Pair[] list =  headers;
        int len = list.length;
        int i =0;
        while(i<len){
            Pair pair = list[i];
            map.put(pair.component1(), pair.component2());

            i++;
        }

        // An HTTP-only batch is sent with the first non-blank user agent it recorded.
        if (hasHttpProbes(packaging)) {
            Collection probeList = packaging.getProbeList();
            Iterable<Dto$Probe> iterable = probeList;

            Collection arrayList = new ArrayList();
            Iterator<Dto$Probe> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Dto$HttpResponse httpResponse = iterator.next().getHttpResponse();
                if (httpResponse != null) {
                    arrayList.add(httpResponse);
                }
            }
            Iterable<Dto$HttpResponse> responseIterable = (List) arrayList;
            Collection arrayList2 = new ArrayList();
            Iterator<Dto$HttpResponse> iterator2 = responseIterable.iterator();
            while (iterator2.hasNext()) {
                String requestUA = iterator2.next().getRequestUA();
                if (requestUA != null) {
                    arrayList2.add(requestUA);
                }
            }
            Iterator iterator3 = arrayList2.iterator();
            String str4 = null;
            while (true) {
                if (!iterator3.hasNext()) {
                    break;
                }
                String element = (String)iterator3.next();
                if (!StringsKt.isBlank((CharSequence) (String)element)) {
                    str4 = element;
                    break;
                }
            }
            String uaStr = str4;
            // The header is still sent, empty, when no non-blank user agent was recorded.
            map.put("User-Agent", uaStr == null ? "" : uaStr);
        }

        CharSequence p = (CharSequence) ((EmulatorDetector) (((AgentHost)owner).getResources())).getLabel();
        // x-ma-pid is sent only when the pid is not empty, differs from eventId, and the batch is
        // not all HTTP.
        if ((p.toString().length() > 0) && !Intrinsics.areEqual(p, eventId) && !hasHttpProbes(packaging)) {
            map.put("x-ma-pid", p.toString());
        }

        Map headerMap = MapsKt.toMap(map);
        // The headers are sent as a copy, so later changes to map do not affect them.
        HttpHelper.INSTANCE.post(str, bos.toByteArray(), headerMap, this.secure);

    }

    /** True when the batch is not empty and every probe carries an HTTP request or response. */
    public boolean hasHttpProbes(Dto$Probes packaging) {
        // Empty batches count as non-HTTP, so they never get a User-Agent header and may get
        // x-ma-pid.
        Collection probeList = packaging.getProbeList();

        boolean z = true;
        if (probeList.isEmpty()) {
            return false;
        }

        List<Dto$Probe> probeList2 = packaging.getProbeList();
        if (!probeList2.isEmpty()) {
            for (Dto$Probe probe : probeList2) {
                // One probe with neither a request nor a response makes the whole batch non-HTTP.
                if (!probe.hasHttpResponse() && !probe.hasHttpRequest()) {
                    z = false;
                    break;
                }
            }
        }
        return z;
    }


}
