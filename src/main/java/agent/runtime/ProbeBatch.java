package agent.runtime;

import com.norrebex.mobile.detection.probes.Dto$Probes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Collects probes under one id with a set of labels and a creation time.
 */
public final class ProbeBatch {




    public final Dto$Probes.Builder builder;
    public final String batchId;
    /** The batch's id under the names the session readers use. */
    public final String id;
    public final CharSequence text;
    public final List labels;
    public long createdAt;

    /**
     * A batch with no labels is allowed and gets an empty list.
     */
    public ProbeBatch(String batchId, String... labels) {

        this.batchId = batchId;
        this.id = batchId;
        this.text = batchId;
        builder = Dto$Probes.newBuilder();
        this.labels = new ArrayList();

        // Creation time in epoch milliseconds, taken when the batch is constructed.
        this.createdAt = System.currentTimeMillis();
        Collection<String> labelsList = (List<String>)this.labels;
        ((ArrayList) labelsList).clear();
        // The labels are copied, so later changes to the caller's array do not reach this list.
        Collection<String> lb =  ArraysKt.toList(labels);

        ((ArrayList) this.labels).addAll(lb);
    }

    /**
     * Synchronized on the batch, so it runs exclusively with other synchronized batch methods.
     */
    public final synchronized boolean hasProbes() {
       boolean has =  builder.getProbeCount() > 0;
        return has;
    }

}
