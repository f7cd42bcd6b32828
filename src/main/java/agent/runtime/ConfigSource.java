package agent.runtime;

import com.norrebex.mobile.detection.probes.Dto$Config;

import runtime.Configurator;

/**
 * The agent's configuration: the local settings, and the server's config whose fields, where
 * set, override them (enabled flag, header names).
 */
public final class ConfigSource implements Configurator {
    public final String applicationHostname;
    public final String apiEndpoint;
    public final boolean debugMode;
    public final CacheStore preferences;
    public final boolean allowUntrustedCertificates;
    public Dto$Config config;

    public ConfigSource(String applicationHostname, String apiEndpoint, boolean debugMode, CacheStore preferences,
                        boolean allowUntrustedCertificates, Dto$Config config) {
        this.applicationHostname = applicationHostname;
        this.apiEndpoint = apiEndpoint;
        this.debugMode = debugMode;
        this.preferences = preferences;
        this.allowUntrustedCertificates = allowUntrustedCertificates;
        this.config = config == null ? Dto$Config.getDefaultInstance() : config;
    }
}
