package agent.runtime;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The agent's detector bus: pull-style detectors are asked for their probe once when started,
 * push-style detectors get the callback to send theirs; every probe goes to the callback with the
 * detector's event id.
 */
public final class DetectorManager {
    private final Function2 callback;
    private final List<Object> detectors = new ArrayList<>();

    public DetectorManager(Function2 callback) {
        this.callback = callback;
    }

    public synchronized void startDetector(ProbeProvider detector) {
        detectors.add(detector);
        callback.invoke(detector.buildProbe(), detector.getText());
    }

    public synchronized void addDetector(ProbeHandler detector) {
        detectors.add(detector);
        detector.handleProbe(callback);
    }

    /** Adds the detector unless one of its class is already registered. */
    public synchronized void replaceDetector(ProbeHandler detector) {
        for (Object registered : detectors) {
            if (registered.getClass() == detector.getClass()) {
                return;
            }
        }
        addDetector(detector);
    }

    public synchronized void stopDetectors() {
        detectors.clear();
    }
}
