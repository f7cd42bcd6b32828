package agent.runtime;

import kotlin.jvm.functions.Function2;

/**
 * Implementations pass results through the two-argument callback instead of returning them.
 */
public interface ProbeHandler extends TextProvider {

    void handleProbe(Function2 callback);
    
}
