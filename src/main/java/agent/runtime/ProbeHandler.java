/*
 * A TextProvider that also accepts a callback taking a probe and a CharSequence.
 */
package agent.runtime;

import com.norrebex.mobile.detection.probes.Dto$Probe;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ProbeHandler extends TextProvider {

    void handleProbe(Function2<? super Dto$Probe, ? super CharSequence, Unit> callback);
    
}
