package agent.runtime;

import android.app.Application;

import clf.AgentState;

import app.ui.bind.CalendarStyles;
import app.ui.bind.EmulatorDetector;
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration;
import com.norrebex.mobile.detection.agent.configuration.NorrebexDetectorsConfiguration;
import com.norrebex.mobile.detection.agent.NorrebexAgent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Holds the single started agent. While the listener is set, any further start is ignored.
 */
public final class AgentLauncher {
    public ProbeRegistry listener;

    /**
     * Synchronized here, and every argument feeds the configuration. No completion callback is
     * passed to startAgent.
     */
    public final synchronized void initializeAgent(Application application, String apiEndpoint, String applicationHostname, boolean defaultEnabled, boolean httpDetectorEnabled, boolean certDetectorEnabled, boolean monitoredAppEnabled, boolean packageAnalysisEnabled) {
        Objects.requireNonNull(NorrebexConfiguration.Companion);
        NorrebexConfiguration.Builder builder = new NorrebexConfiguration.Builder().apiEndpoint(apiEndpoint)
                .applicationHostname(applicationHostname).defaultEnabled(defaultEnabled);
        Objects.requireNonNull(NorrebexDetectorsConfiguration.Companion);
        startAgent(application,
                builder.detectorsConfiguration(new NorrebexDetectorsConfiguration.Builder().httpDetectorEnabled(httpDetectorEnabled)
                        .certDetectorEnabled(certDetectorEnabled).monitoredAppEnabled(monitoredAppEnabled).build())
                        .packageAnalysisEnabled(packageAnalysisEnabled).build(), null);
    }

    public final void startAgent(Application application, NorrebexConfiguration configuration, Function1 function1) {
        AgentState abundant = AgentState.INITIALIZED;
        // Returns before the argument checks, so a repeat call with null arguments also returns
        // quietly.
        if (this.listener != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(configuration, "norrebexConfiguration");
        NorrebexAgent pairVar = new NorrebexAgent(application, configuration, new EncryptedPreferences(application, configuration.getDefaultEnabled()), new ActivityLifecycleTracker(application), null);
        pairVar.state = abundant;
        pairVar.configurator = new ConfigSource(pairVar.norrebexConfiguration.getApplicationHostname(), pairVar.norrebexConfiguration.getApiEndpoint(), pairVar.norrebexConfiguration.getDefaultEnabled(), pairVar.encryptedPreferences, pairVar.norrebexConfiguration.getAllowUntrustedCertificates(), null);
        pairVar.packagesBuilder = new CalendarStyles(pairVar.context, pairVar.encryptedPreferences);
        pairVar.eventsManager = new EmulatorDetector(pairVar.encryptedPreferences);
        EmulatorDetector emulatorDetector = (EmulatorDetector) pairVar.getResources();
        Objects.requireNonNull(emulatorDetector);
        // The session id is set under the detector's lock before initialize runs, so initialize
        // sees the new id.
        String sessionId = IdGeneratorKt.generateId();
        synchronized (emulatorDetector.lock) {
            emulatorDetector.sessionId = sessionId;
        }
        ((EmulatorDetector) pairVar.getResources()).initialize(new String[0]);
        Intrinsics.stringPlus("Ancestor event id: ", ((EmulatorDetector) pairVar.getResources()).getSession().id);
        ActivityLifecycleTracker lifecycleTracker = (ActivityLifecycleTracker) pairVar.lifecycleTracker;
        // Activity callbacks are registered only when tracking is enabled.
        if (lifecycleTracker.trackingEnabled) {
            synchronized (lifecycleTracker) {
                lifecycleTracker.application.registerActivityLifecycleCallbacks(lifecycleTracker);
            }
        }
        // The state was set just above. Detection starts only when its ordinal is 2 or 8 and
        // above.
        int ordinal = pairVar.state.ordinal();
        if (ordinal != 0 && ordinal != 1 && ordinal != 3 && ordinal != 4 && ordinal != 5 && ordinal != 6 && ordinal != 7) {
            // a server-provided "enabled" flag overrides the local default
            if (!((ConfigSource) pairVar.getConfigurator()).config.hasEnabled() ? ((ConfigSource) pairVar.getConfigurator()).debugMode : ((ConfigSource) pairVar.getConfigurator()).config.getEnabled()) {
                pairVar.startDetection((Function1) null);
            }
        }
        // Assigned last, so a failure partway through leaves the listener null and a later call
        // starts over.
        this.listener = pairVar;
    }
}
