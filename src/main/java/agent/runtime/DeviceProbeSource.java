package agent.runtime;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.ui.bind.EmulatorDetector;
import kotlin.jvm.internal.Intrinsics;

import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis;
import com.norrebex.mobile.detection.probes.Dto$DeviceId;
import com.norrebex.mobile.detection.probes.Dto$Probe;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds the device probe. The Android ID and platform name are read once here, while the model,
 * OS and Bluetooth name are read on every probe.
 */
public final class DeviceProbeSource implements ProbeProvider {
    public final AgentHost agentHost;
    public final CharSequence label;
    public EmulatorDetector emulatorChecker;
    public final DeveloperOptionsState primaryProvider;
    public final DeveloperOptionsState secondaryProvider;
    public final String platformName;
    @SuppressLint("HardwareIds")
    public String androidId;

    public DeviceProbeSource(AgentHost agentHost, EmulatorDebugAnalysis emulatorDebugAnalysis) {
        Intrinsics.checkNotNullParameter(emulatorDebugAnalysis, "emulatorDebugAnalysis");
        this.agentHost = agentHost;
        this.label = (CharSequence) ((EmulatorDetector) agentHost.getResources()).getLabel();
        this.emulatorChecker = new EmulatorDetector(agentHost, emulatorDebugAnalysis);
        this.primaryProvider = new DeveloperOptionsState(agentHost.getContext(), 1);
        this.secondaryProvider = new DeveloperOptionsState(agentHost.getContext(), 0);
        // Only an exact match on the manufacturer "Amazon" gives "amazon-fireos"; every other
        // device reports "Android".
        this.platformName = Intrinsics.areEqual(Build.MANUFACTURER, "Amazon") ? "amazon-fireos" : "Android";
        // Read at construction time, so a later change to the setting is not picked up by this
        // instance.
        this.androidId = Settings.Secure.getString(agentHost.getContext().getContentResolver(), "android_id");
    }

    @Override // agent.runtime.ProbeProvider
    public Object buildProbe() {
        ProbeFactory probeFactory = ProbeFactory.INSTANCE;
        Dto$Probe.Builder pair = probeFactory.getBuilder();
        Dto$DeviceId.Builder pair2 = Dto$DeviceId.newBuilder().setModel(Build.MODEL).setOsVersion(Build.VERSION.RELEASE);
        Context context;
        int myPid;
        int myUid;
        String permission;
        // BLUETOOTH_CONNECT replaces BLUETOOTH on newer Android versions
        if (Build.VERSION.SDK_INT > 30) {
            context = this.agentHost.getContext();
            myPid = android.os.Process.myPid();
            myUid = android.os.Process.myUid();
            permission = "android.permission.BLUETOOTH_CONNECT";
        } else {
            context = this.agentHost.getContext();
            myPid = android.os.Process.myPid();
            myUid = android.os.Process.myUid();
            permission = "android.permission.BLUETOOTH";
        }
        // Checks this app's own process and uid. A result of 0 means the permission is granted.
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        String name;
        // With no adapter or no permission, the name is sent as an empty string rather than left
        // out, so the builder never receives null.
        if (defaultAdapter != null && checkPermission == 0) {
            name = defaultAdapter.getName();
            Intrinsics.checkNotNullExpressionValue(name, "bluetoothAdapter.name");
        } else {
            name = "";
        }
        // Both developer-option flags come from the states captured at construction.
        GeneratedMessageLite build = pair.setDeviceId((Dto$DeviceId) pair2.setBluetoothName(name).setAndroidId(this.androidId)
                .setManufacturer(Build.MANUFACTURER).setSerial(Build.SERIAL).setPlatform(this.platformName)
                .setAgentVersion("3.4.0").setEmulator(this.emulatorChecker.detect())
                .setPrimaryFlag(this.primaryProvider.enabled).setSecondaryFlag(this.secondaryProvider.enabled).build()).build();
        Intrinsics.checkNotNullExpressionValue(build, "Probe.builder.setDeviceI\u2026build())\n        .build()");
        return (Dto$Probe) build;
    }

    @Override // agent.runtime.ProbeProvider
    public CharSequence getText() {
        return this.label;
    }
}
