package agent.runtime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a registry action and then the callback with the same string. The kind selects the action:
 * 0 cancel, 1 discard, 2 flush, anything else finish.
 */
public final class CallbackRunnable implements Runnable {
    public final Function1 callback;
    public final int kind;
    public final AgentLauncher owner;
    public final String value;

    /**
     * The string may be a session, user, location or device id depending on the kind, and it must
     * be non-null or run() throws.
     */
    public CallbackRunnable(AgentLauncher agentLauncher, String str, Function1 function1, int i) {
        this.kind = i;
        this.owner = agentLauncher;
        this.value = str;
        this.callback = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AgentLauncher agentLauncher = this.owner;
                String appSessionId = this.value;
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(agentLauncher, "this$0");
                Intrinsics.checkNotNullParameter(appSessionId, "$appSessionId");
                // A launcher that was never started has no registry. The registry step is skipped,
                // but the callback still runs.
                ProbeRegistry probeRegistry = agentLauncher.listener;
                if (probeRegistry != null) {
                    probeRegistry.cancel(appSessionId);
                }
                // The callback is optional and is always invoked after the registry call, never
                // before.
                if (function1 != null) {
                    function1.invoke(appSessionId);
                    return;
                }
                return;
            case 1:
                AgentLauncher agentLauncher2 = this.owner;
                String userId = this.value;
                Function1 function12 = this.callback;
                Intrinsics.checkNotNullParameter(agentLauncher2, "this$0");
                Intrinsics.checkNotNullParameter(userId, "$userId");
                ProbeRegistry probeRegistry2 = agentLauncher2.listener;
                if (probeRegistry2 != null) {
                    probeRegistry2.discard(userId);
                }
                if (function12 != null) {
                    function12.invoke(userId);
                    return;
                }
                return;
            case 2:
                AgentLauncher agentLauncher3 = this.owner;
                String location = this.value;
                Function1 function13 = this.callback;
                Intrinsics.checkNotNullParameter(agentLauncher3, "this$0");
                Intrinsics.checkNotNullParameter(location, "$location");
                ProbeRegistry probeRegistry3 = agentLauncher3.listener;
                if (probeRegistry3 != null) {
                    probeRegistry3.flush(location);
                }
                if (function13 != null) {
                    function13.invoke(location);
                    return;
                }
                return;
            // Every kind outside 0–2 lands here, so an unknown kind acts as finish.
            default:
                AgentLauncher agentLauncher4 = this.owner;
                String deviceId = this.value;
                Function1 function14 = this.callback;
                Intrinsics.checkNotNullParameter(agentLauncher4, "this$0");
                Intrinsics.checkNotNullParameter(deviceId, "$appDeviceId");
                ProbeRegistry probeRegistry4 = agentLauncher4.listener;
                if (probeRegistry4 != null) {
                    probeRegistry4.finish(deviceId);
                }
                if (function14 != null) {
                    function14.invoke(deviceId);
                    return;
                }
                return;
        }
    }
}
