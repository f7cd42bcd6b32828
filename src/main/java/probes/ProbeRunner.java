package probes;

import com.norrebex.mobile.detection.probes.Dto$Apps;

/** The agent's packages builder: runs the apps probes that detectors send on demand. */
public interface ProbeRunner {
    Dto$Apps runOverlayProbe();

    Dto$Apps runTaskInjectionProbe();
}
