package com.norrebex.mobile.detection.detectors.mocklocation;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import app.ui.bind.EmulatorDetector;

import com.norrebex.mobile.detection.probes.Dto$MockLocation;
import com.norrebex.mobile.detection.probes.Dto$Probe;
import com.google.protobuf.GeneratedMessageLite;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import agent.runtime.AgentHost;
import agent.runtime.ProbeHandler;

/*
 * Detects location spoofing on Android:
 * - based on android.location.LocationListener
 * - based on android.location.Location.isFromMockProvider
 */
public final class AsyncMockLocationDetector implements ProbeHandler, LocationListener {

    /**
     * Shared instance. The callback, agentContext and providerStates fields are static, so every
     * listener works on the same state.
     */
    public static final AsyncMockLocationDetector INSTANCE = new AsyncMockLocationDetector();
    public static Function2 callback;
    public static AgentHost agentContext;
    /**
     * Last known enabled flag for each provider name, kept in insertion order.
     */
    public static final Map providerStates = new LinkedHashMap();

    /**
     * Stores the callback. A mocked fix that arrives before this has run throws in
     * onLocationChanged.
     */
    @Override
    public void handleProbe(Function2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    /**
     * Calls reset with an empty array before reading the session id. Throws if agentContext has
     * never been assigned.
     */
    @Override
    public CharSequence getText() {
        AgentHost context = agentContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agentContext");
            throw null;
        }
        ((EmulatorDetector) context.getResources()).reset(new String[0]);
        AgentHost sessionContext = agentContext;
        if (sessionContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agentContext");
            throw null;
        }
        return ((EmulatorDetector) sessionContext.getResources()).getSession().id;
    }

    @Override
    public void onStatusChanged(String str, int i, Bundle bundle) {
        Intrinsics.checkNotNullParameter(str, "provider");
        Intrinsics.checkNotNullParameter(bundle, "extras");
    }

    @Override
    public void onProviderEnabled(String str) {
        Intrinsics.checkNotNullParameter(str, "provider");
        providerStates.put(str, Boolean.TRUE);
    }

    @Override
    public void onProviderDisabled(String str) {
        Intrinsics.checkNotNullParameter(str, "provider");
        providerStates.put(str, Boolean.FALSE);
    }

    @Override
    public void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.stringPlus("MockLocationDetector triggered. isMock: ", location.isFromMockProvider());
        // Fixes without a provider name are dropped, because the state map is keyed by that name.
        if (location.getProvider() == null) {
            return;
        }
        Map map = providerStates;
        String provider = location.getProvider();
        Boolean bool = (Boolean) map.get(provider);
        // A provider not seen before counts as enabled and is recorded. Only a provider that has
        // been explicitly disabled drops the fix.
        if (bool == null) {
            String provider2 = location.getProvider();
            Intrinsics.checkNotNullExpressionValue(provider2, "location.provider");
            map.put(provider2, Boolean.TRUE);
        } else if (!bool.booleanValue()) {
            location.getProvider();
            return;
        }
        // Only mocked fixes produce a probe, and its mocked flag is always true.
        if (location.isFromMockProvider()) {
            location.getLongitude();
            location.getLatitude();
            Function2 probeCallback = callback;
            if (probeCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callback");
                throw null;
            }
            GeneratedMessageLite probe = Dto$Probe.newBuilder().setMockLocation(
                    Dto$MockLocation.newBuilder()
                            .setLatitude(location.getLatitude())
                            .setLongitude(location.getLongitude())
                            .setAltitude(location.getAltitude())
                            .setMocked(true)
            ).build();
            Intrinsics.checkNotNullExpressionValue(probe, "newBuilder()\n           \u2026                ).build()");
            // getText runs for each report, so the event id is read when the probe is sent.
            probeCallback.invoke(probe, getText());
        }
    }
}
