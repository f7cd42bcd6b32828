package agent.runtime;

import com.norrebex.mobile.detection.probes.Dto$Apps;
import com.google.protobuf.GeneratedMessageLite;

import app.ui.bind.CalendarStyles;
import app.ui.bind.EmulatorDetector;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only arm and flush do anything; accept, offer and discard are intentional no-ops.
 */
public final class ThrottledFlusher implements BatchSink {
    public long nextFlushMillis;
    public boolean armed;
    public final ConfigCallbackHolder owner;
    public final long intervalMillis;

    public ThrottledFlusher(ConfigCallbackHolder configCallbackHolder, long intervalMillis) {
        this.owner = configCallbackHolder;
        this.intervalMillis = intervalMillis;
    }

    @Override // agent.runtime.BatchSink
    public void accept(Object objectRef) {
    }

    @Override // agent.runtime.BatchSink
    public void arm() {
        // Sets the deadline relative to now. Example: interval 5000 at time T gives a deadline of
        // T + 5000 ms.
        this.armed = true;
        this.nextFlushMillis = System.currentTimeMillis() + this.intervalMillis;
    }

    @Override // agent.runtime.BatchSink
    public void offer(Object objectRef) {
    }

    @Override // agent.runtime.BatchSink
    public void discard(Object objectRef) {
    }

    @Override // agent.runtime.BatchSink
    public void flush() {
        // skipped while armed and the deadline has not passed yet
        if (!this.armed || this.nextFlushMillis <= System.currentTimeMillis()) {
            ConfigCallbackHolder configCallbackHolder = this.owner;
            Dto$Apps runOverlayProbe = ((CalendarStyles) configCallbackHolder.host.getTracker()).runOverlayProbe();
            Function2 function2;
            // An empty app list or a missing callback ends the flush without touching the session.
            if (runOverlayProbe.getAppCount() == 0 || (function2 = configCallbackHolder.callback) == null) {
                return;
            }
            ProbeFactory probeFactory = ProbeFactory.INSTANCE;
            GeneratedMessageLite build = probeFactory.getBuilder().setApps(runOverlayProbe).build();
            Intrinsics.checkNotNullExpressionValue(build, "Probe.builder.setApps(apps).build()");
            ((EmulatorDetector) configCallbackHolder.host.getResources()).reset(new String[0]);
            function2.invoke(build, ((EmulatorDetector) configCallbackHolder.host.getResources()).getSession().id);
        }
    }
}
