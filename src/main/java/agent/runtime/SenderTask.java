package agent.runtime;

import com.norrebex.mobile.detection.probes.Dto$Event;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Result;

/**
 * Mode 0 is the sending loop, mode 1 reloads cached events into the queue, and any other mode is
 * one throttled send.
 */
public final class SenderTask implements Runnable {
    public final int mode;
    public final EventSender sender;

    public SenderTask(EventSender eventSender, int mode) {
        this.mode = mode;
        this.sender = eventSender;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                EventSender this$0 = this.sender;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Object result;
                try {
                    // Runs until flushing is cleared. It blocks in acquire() until another task
                    // releases a permit.
                    while (this$0.flushing) {
                        this$0.permits.acquire();
                        // Drains leftover permits so that several releases made during one pass
                        // trigger only one extra pass.
                        this$0.permits.drainPermits();
                        EventQueue eventQueue = this$0.eventQueue;
                        boolean anyHasProbes = false;
                        // Sends only when at least one queued batch holds probes, so empty batches
                        // never cause a send.
                        if (!((Object) eventQueue instanceof Collection) || !((Collection) (Object) eventQueue).isEmpty()) {
                            EventQueue$ValueIterator valueIterator = (EventQueue$ValueIterator) eventQueue.iterator();
                            while (valueIterator.hasNext()) {
                                if (((ProbeBatch) valueIterator.next()).hasProbes()) {
                                    anyHasProbes = true;
                                    break;
                                }
                            }
                        }
                        if (anyHasProbes) {
                            this$0.sendProbes(new SenderTask(this$0, 2));
                        }
                        // Backoff resets after every pass without a failed upload, so the next send
                        // starts again at the minimum interval.
                        if (!this$0.flushOnEvent) this$0.backoff.reset();
                        this$0.flushOnEvent = false;
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (exceptionOrNull != null) {
                    Intrinsics.stringPlus("The ProbeShooter sending thread was forcefully interrupted: ", exceptionOrNull);
                    Thread.currentThread().interrupt();
                }
                return;
            case 1:
                EventSender this$02 = this.sender;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Rebuilds each cached event as a batch keyed by its id. A duplicate id replaces
                // the queued batch under that key.
                List<Dto$Event> eventsList = ((EncryptedPreferences) this$02.cacheStore.getPreferences()).getCache().getEventsList();
                Intrinsics.checkNotNullExpressionValue(eventsList, "agentContext.encryptedPreferences.cache.eventsList");
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(eventsList, 10));
                for (Dto$Event dto$Event : eventsList) {
                    Intrinsics.checkNotNullExpressionValue(dto$Event, "it");
                    String id = dto$Event.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "id");
                    ProbeBatch probeBatch = new ProbeBatch(id, new String[0]);
                    probeBatch.builder.mergeFrom(dto$Event.getProbes());
                    List list = probeBatch.labels;
                    List<String> labelsList = dto$Event.getLabelsList();
                    Intrinsics.checkNotNullExpressionValue(labelsList, "labelsList");
                    list.addAll(labelsList);
                    // Keeps the original generation time rather than the reload time.
                    probeBatch.createdAt = dto$Event.getGenerationTimeMillis();
                    arrayList.add(probeBatch);
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ProbeBatch probeBatch2 = (ProbeBatch) it.next();
                    this$02.eventQueue.put(probeBatch2.batchId, probeBatch2);
                }
                // Wakes the sending loop only when something was actually reloaded.
                if (!arrayList.isEmpty()) {
                    this$02.permits.release();
                    return;
                }
                return;
            default:
                EventSender eventSender = this.sender;
                Intrinsics.checkNotNullParameter(eventSender, "this$0");
                BackoffState backoff = eventSender.backoff;
                // The sleep happens while holding the lock, so concurrent sends wait behind each
                // other and are spaced at least one interval apart.
                synchronized (backoff) {
                    long nanoTime = System.nanoTime();
                    long elapsed = nanoTime - backoff.lastSendNanos;
                    long interval = backoff.currentIntervalNanos;
                    if (elapsed < interval) {
                        try {
                            // toMillis truncates. Example: 1.5 ms left sleeps 1 ms.
                            Thread.sleep(TimeUnit.NANOSECONDS.toMillis(interval - elapsed));
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    // Records the time taken before the sleep, so the next wait counts from when
                    // this send was scheduled.
                    backoff.lastSendNanos = nanoTime;
                    double exponent = backoff.attemptExponent += backoff.exponentStep;
                    // exponential backoff, capped at the maximum interval
                    backoff.currentIntervalNanos = Math.max(Math.min(
                            (long) (backoff.minIntervalNanos * Math.pow(backoff.backoffBase, exponent)),
                            backoff.maxIntervalNanos), 0L);
                }
                // The permit release below wakes the sending loop for another pass.
                eventSender.flushOnEvent = true;
                eventSender.collectEvents();
                eventSender.permits.release(1);
                return;
        }
    }
}
