package agent.runtime;

import com.norrebex.mobile.detection.probes.Dto$Probe;

/**
 * Takes the probes the detectors produce and queues them for sending under their event id.
 */
public interface ProbeObserver {
    void enqueueProbe(Dto$Probe probe, String eventId, ProbeListener listener);

    /** Told about one probe as it is sent, once it was sent, or when sending it failed. */
    interface ProbeListener {
        void onSending(Dto$Probe probe);

        void onSent(Dto$Probe probe);

        void onFailed(Dto$Probe probe);
    }
}
