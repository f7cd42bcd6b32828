package com.norrebex.mobile.detection.agent;

import android.app.Application;

import agent.runtime.AgentLauncher;
import agent.runtime.CallbackRunnable;
import agent.runtime.ProbeRegistry;

import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration;

/**
 * Static entry point of the detection agent. It starts the one agent through the launcher and
 * hands the session values on to it.
 */
public final class Norrebex {
    private static final AgentLauncher launcher = new AgentLauncher();

    private Norrebex() {
    }

    public static void initWithConfiguration(Application application, NorrebexConfiguration configuration) {
        launcher.startAgent(application, configuration, null);
    }

    public static void setAppSessionId(String appSessionId) {
        new CallbackRunnable(launcher, appSessionId, null, 0).run();
    }

    public static void setUserId(String userId) {
        new CallbackRunnable(launcher, userId, null, 1).run();
    }

    public static void setLocation(String location) {
        new CallbackRunnable(launcher, location, null, 2).run();
    }

    public static void setAppDeviceId(String appDeviceId) {
        new CallbackRunnable(launcher, appDeviceId, null, 3).run();
    }

    public static void invalidateSession() {
        ProbeRegistry agent = launcher.listener;
        if (agent != null) {
            agent.invalidateSession(null);
        }
    }
}
