/*
 * Queues probes into per-event batches, uploads them in creation order, and saves the
 * still-pending batches as events in the encrypted cache. enqueueProbe adds a probe to its event's
 * batch, stores an optional listener for that probe and releases a permit. sendProbes uploads each
 * non-empty batch, tells the listeners the outcome, and then calls collectEvents. collectEvents
 * rebuilds the cached event list from what is left. The queue lock guards batch lookup and
 * snapshots, and each batch's own lock guards its builder.
 */
package agent.runtime;

import clf.RemovedEventLogger;
import clf.StaleEventFilter;

import kotlin.collections.CollectionsKt;

import com.norrebex.mobile.detection.probes.Dto$Cache;
import com.norrebex.mobile.detection.probes.Dto$Event;
import com.norrebex.mobile.detection.probes.Dto$Meta;
import com.norrebex.mobile.detection.probes.Dto$Probe;
import com.norrebex.mobile.detection.probes.Dto$Probes;
import com.google.protobuf.GeneratedMessageLite;

import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class EventSender implements ProbeObserver {

    public final EventQueue eventQueue;
    public final Map probeListeners;
    public final AgentHost cacheStore;
    public final String hostname;
    public final ProbeUploader uploader;
    public final ExecutorService executor;
    public final Semaphore permits;
    public final BackoffState backoff;
    public boolean flushing;
    public boolean flushOnEvent;

    /**
     * Sets every field before starting the background thread, so the SenderTask created there sees
     * a fully built sender.
     */
    public EventSender(AgentHost agentHost, String hostname, String ApiKey, boolean isSandbox) {
        final ProbeUploader uploader = new ProbeUploader(agentHost, ApiKey, isSandbox);
        this.cacheStore = agentHost;
        this.hostname = hostname;
        this.uploader = uploader;
        this.executor = Executors.newSingleThreadExecutor();
        this.permits = new Semaphore(0);
        // Configured with 500 ms, 2.0 and 0.5, with withMaxInterval capping the interval at 30
        // seconds.
        this.backoff = new BackoffState(500L, TimeUnit.MILLISECONDS, 2.0, 0.5)
                .withMaxInterval(30L, TimeUnit.SECONDS);
        final long expiryNanos = TimeUnit.SECONDS.toNanos(180L);
        // Entries in the queue are keyed by event id; the expiry passed in is 180 seconds,
        // converted to nanoseconds.
        this.eventQueue = new EventQueue(50, expiryNanos, new StaleEventFilter(this), RemovedEventLogger.INSTANCE, false);
        this.probeListeners = new LinkedHashMap();

        Runnable task = new SenderTask(this, 1);
        new Thread(task).start();
    }


    /**
     * Returns the pending events oldest first and also overwrites the cached event list with them,
     * so an empty queue clears the cached events.
     */
    public final List collectEvents() {
        ArrayList events = new ArrayList();

        synchronized (eventQueue) {

            // Keep only the batches that hold probes
            EventQueue queue = eventQueue;
            ArrayList buffer = new ArrayList();
            Iterator queueIterator = queue.iterator();

            Object element;
            while (queueIterator.hasNext()) {
                element = queueIterator.next();
                ProbeBatch it = (ProbeBatch) element;
                if (it.hasProbes()) {
                    buffer.add(element);
                }
            }

            // Sorts ascending by createdAt, so older batches come first and are the last to be cut
            // by the size limit.
            Iterable sortedBatches = CollectionsKt.sortedWith(buffer, new Comparator() {

                @Override
                public final int compare(Object first, Object second) {
                    return ComparisonsKt.compareValues(((ProbeBatch) first).createdAt, ((ProbeBatch) second).createdAt);
                }
            });

            ArrayList mappedEvents = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedBatches, 10));
            Iterator batchIterator = sortedBatches.iterator();

            while (batchIterator.hasNext()) {
                ProbeBatch it = (ProbeBatch) batchIterator.next();
                GeneratedMessageLite built;
                // Taking the batch lock means the event snapshot cannot interleave with an
                // addProbe or clear on the same builder.
                synchronized (it) {
                    built = Dto$Event.newBuilder()
                            .setEventId(it.batchId)
                            .setCreatedAt(it.createdAt)
                            .setProbes(it.builder)
                            .putAllLabels(it.labels)
                            .build();
                }
                mappedEvents.add((Dto$Event) built);
            }

            // Stop adding events once the serialized size reaches the limit
            Iterator eventIterator = mappedEvents.iterator();
            Dto$Event event;

            // The limit is checked before each add, and an event's size is counted only after it
            // is added, so the event that crosses the limit is still kept. With sizes 6 MB, 5 MB
            // and 1 MB, the first two are added and the total becomes 11 MB, so the third is
            // dropped.
            for (int totalBytes = 0; eventIterator.hasNext(); totalBytes += event.getSerializedSize()) {
                event = (Dto$Event) eventIterator.next();
                if (totalBytes >= 10000000) {
                    break;
                }
                events.add(event);
            }

        }

        // Update the cache with the collected events
        CacheStore preferences = cacheStore.getPreferences();

        // Merges the stored cache so that its other fields survive, then replaces only the events2
        // list.
        GeneratedMessageLite cache = Dto$Cache.newBuilder()
                .mergeFrom(((EncryptedPreferences) cacheStore.getPreferences()).getCache())
                .clearEvents2()
                .addAllEvents2(events)
                .build();

        ((EncryptedPreferences) preferences).saveEncryptedPreferences((Dto$Cache) cache);

        return events;
    }

    @Override
    public void enqueueProbe(Dto$Probe probe, String eventId, ProbeObserver.ProbeListener listener) {
        EventQueue queue = eventQueue;

        // The lookup and the put both hold the queue lock.
        ProbeBatch existing;
        ProbeBatch batch;
        synchronized (queue) {
            // put runs even when a batch already exists for this id, so an existing batch is
            // handed to the queue again rather than skipped.
            existing = (ProbeBatch) eventQueue.get(eventId);

            // Start a new batch when none is queued for this event
            batch = existing;
            if (batch == null) {
                batch = new ProbeBatch(eventId);
            }

            // (Re)insert the batch into the queue
            eventQueue.put(eventId, batch);
        }

        // Adds the probe to this batch
        Object lock = batch;
        synchronized (lock) {
            batch.builder.addProbe(probe);
            if (listener != null) {
                // Listeners are keyed by the probe message itself, and protobuf messages compare
                // by value, so equal probes share one listener entry and the later one wins.
                probeListeners.put(probe, listener);
            }
        }

        // When set, the cache is rewritten after every probe, so a probe is persisted before it is
        // uploaded.
        if (flushOnEvent) {
            collectEvents();
        }

        // Releases one permit for each enqueued probe.
        permits.release();
    }

    public final void sendProbes(Runnable recheck) {

        EventQueue queue = this.eventQueue;
        // Copies the non-empty batches under the queue lock, then uploads them outside it, so
        // enqueueProbe for other events is not held up by the network.
        ArrayList buffer = new ArrayList();

        Object element;
        synchronized (queue) {
            Iterator queueIterator = queue.iterator();
            while (queueIterator.hasNext()) {
                element = queueIterator.next();
                ProbeBatch it = (ProbeBatch) element;
                if (it.hasProbes()) {
                    buffer.add(element);
                }
            }
        }

        Iterable sortedBatches = CollectionsKt.sortedWith(buffer,
                new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return ComparisonsKt.compareValues(
                                ((ProbeBatch) first).createdAt, ((ProbeBatch) second).createdAt);
                    }
                }
        );

        Iterator batchIterator = sortedBatches.iterator();

        while (batchIterator.hasNext()) {
            element = batchIterator.next();
            ProbeBatch batch = (ProbeBatch) element;
            Dto$Probes probes;
            List sentProbes;
            Object lock = batch;

            // The batch lock is held from build through clear, including the upload, so addProbe
            // for this event waits. No probe can be added between the snapshot and the clear and
            // then be wiped out.
            synchronized (lock) {

                synchronized (batch) {
                    GeneratedMessageLite built = batch.builder.build();
                    probes = (Dto$Probes) built;
                }

                List probesList = probes.getProbeList();
                sentProbes = CollectionsKt.toMutableList(probesList);

                Throwable failure = null;
                Object sentProbe;
                Iterator probeIterator;

                try {
                    probeIterator = sentProbes.iterator();

                    while (probeIterator.hasNext()) {
                        sentProbe = probeIterator.next();
                        ProbeObserver.ProbeListener listener = (ProbeObserver.ProbeListener) this.probeListeners.get(sentProbe);
                        if (listener != null) {
                            listener.onSending((Dto$Probe) sentProbe);
                        }
                    }

                    // A throw here or in any listener skips the clear below, so the batch keeps
                    // its probes for a later send.
                    uploader.upload(hostname, batch.batchId, probes);
                    probeIterator = sentProbes.iterator();

                    while (probeIterator.hasNext()) {
                        sentProbe = probeIterator.next();

                        ProbeObserver.ProbeListener listener = (ProbeObserver.ProbeListener) probeListeners.get(sentProbe);
                        if (listener != null) {
                            listener.onSent((Dto$Probe) sentProbe);
                        }
                        // Listeners are removed only after a successful upload, so on failure they
                        // stay registered for the retry.
                        this.probeListeners.remove(sentProbe);
                    }

                    synchronized (batch) {
                        batch.builder.clear();
                    }

                } catch (Throwable error) {
                    failure = error;
                }

                if (failure != null) {
                    failure.toString();

                    // The recheck callback runs before the failure notices, and once for each
                    // failed batch.
                    recheck.run();

                    // Notify the listeners that the upload failed
                    probeIterator = CollectionsKt.toMutableList(probes.getProbeList()).iterator();

                    while (probeIterator.hasNext()) {
                        sentProbe = probeIterator.next();
                        ProbeObserver.ProbeListener listener = (ProbeObserver.ProbeListener) probeListeners.get(sentProbe);
                        if (listener != null) {
                            // A probe whose listener was already removed in the onSent loop gets
                            // no failure notice.
                            listener.onFailed((Dto$Probe) sentProbe);
                        }

                    }
                }
            }
        }

        // Batches cleared above are left out, so the cache ends up holding only the probes that
        // were not sent.
        collectEvents();
    }

    /** Starts the send loop on the executor; it runs until flushing is cleared. */
    public final void start() {
        flushing = true;
        executor.execute(new SenderTask(this, 0));
    }

    /** Sends a key and value as a meta probe under the current event. */
    public final void sendMeta(String key, Object value) {
        ProbeBatch event = ((app.ui.bind.EmulatorDetector) cacheStore.getResources()).currentEvent();
        // String.valueOf turns a null value into the text "null". No listener is registered, so
        // nothing is told about this probe's upload.
        enqueueProbe(ProbeFactory.INSTANCE.getBuilder().setMeta(Dto$Meta.newBuilder().setKey(key).setValue(String.valueOf(value))).build(), event.id, null);
    }
}
