package agent.runtime;

import functions.BinaryFunction;

/**
 * Implementations pass results through the two-argument callback instead of returning them.
 */
public interface ProbeHandler extends TextProvider {

    void handleProbe(BinaryFunction callback);
    
}
