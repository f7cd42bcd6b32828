package com.norrebex.mobile.detection.agent.configuration;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Immutable top-level SDK settings. Every field is final, and build() guarantees a non-blank API
 * endpoint and application hostname before an instance is made.
 */
public final class NorrebexConfiguration {
    private final String apiEndpoint;
    private final String applicationHostname;
    private final boolean defaultEnabled;
    private final AutomaticUpdateAnalysis automaticUpdateAnalysis;
    private final EmulatorDebugAnalysis emulatorDebugAnalysis;
    private final boolean packageAnalysisEnabled;
    private final boolean hashSensitiveIdentifiers;
    private final boolean allowUntrustedCertificates;
    private final NorrebexDetectorsConfiguration detectorsConfiguration;

    /**
     * Builder reads these two defaults through the Companion getters. The emulator default is also
     * what EmulatorDebugAnalysis.fromValue returns for unknown values.
     */
    private static final AutomaticUpdateAnalysis DEFAULT_AUTOMATIC_UPDATE_ANALYSIS = AutomaticUpdateAnalysis.NONE;
    static final EmulatorDebugAnalysis DEFAULT_EMULATOR_DEBUG_ANALYSIS = EmulatorDebugAnalysis.NONE;
    /**
     * These flag defaults match Builder's initial state. packageAnalysisEnabled and defaultEnabled
     * are set true in its constructor, while hashSensitiveIdentifiers and
     * allowUntrustedCertificates keep Java's false.
     */
    public static final boolean DEFAULT_PACKAGE_ANALYSIS_ENABLED = true;
    public static final boolean DEFAULT_HASH_SENSITIVE_ENABLED = false;
    public static final boolean DEFAULT_ALLOW_UNTRUSTED_CERTIFICATES = false;
    public static final boolean DEFAULT_DEFAULT_ENABLED = true;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * @hide
         */
        public final AutomaticUpdateAnalysis getDefaultAutomaticUpdateAnalysis() {
            return DEFAULT_AUTOMATIC_UPDATE_ANALYSIS;
        }

        /**
         * @hide
         */
        public final EmulatorDebugAnalysis getDefaultEmulatorDebugAnalysis() {
            return DEFAULT_EMULATOR_DEBUG_ANALYSIS;
        }
    }

    public static final class Builder {
        private String apiEndpoint;
        private String applicationHostname;
        private boolean defaultEnabled;
        private AutomaticUpdateAnalysis automaticUpdateAnalysis;
        private EmulatorDebugAnalysis emulatorDebugAnalysis;
        private boolean packageAnalysisEnabled;
        private boolean hashSensitiveIdentifiers;
        private boolean allowUntrustedCertificates;
        private NorrebexDetectorsConfiguration detectorsConfiguration;

        /**
         * Every field except apiEndpoint and applicationHostname starts with a usable non-null
         * value, so build() only has to check those two. A fresh detectors configuration is built
         * here, so each Builder starts with its own.
         */
        public Builder() {
            this.defaultEnabled = true;
            this.automaticUpdateAnalysis = NorrebexConfiguration.Companion.getDefaultAutomaticUpdateAnalysis();
            this.emulatorDebugAnalysis = NorrebexConfiguration.Companion.getDefaultEmulatorDebugAnalysis();
            this.packageAnalysisEnabled = true;
            this.detectorsConfiguration = NorrebexDetectorsConfiguration.Companion.newBuilder().build();
        }

        /**
         * Sets the API endpoint for the detection services.
         * This endpoint will be used as a base to access all the service APIs.
         *
         * @param apiEndpoint The API endpoint.
         */
        public final Builder apiEndpoint(String apiEndpoint) {
            // Only null fails here. A blank string is stored and rejected later by build().
            Intrinsics.checkNotNullParameter(apiEndpoint, "apiEndpoint");
            this.apiEndpoint = apiEndpoint;
            return this;
        }

        /**
         * Sets the application hostname.
         *
         * @param applicationHostname A friendly hostname for the current application
         */
        public final Builder applicationHostname(String applicationHostname) {
            // As with apiEndpoint, only null fails here, and blankness is checked in build().
            Intrinsics.checkNotNullParameter(applicationHostname, "applicationHostname");
            this.applicationHostname = applicationHostname;
            return this;
        }

        /**
         * Sets the automatic update analysis mode.
         *
         * @param automaticUpdateAnalysis A value configured according to {@link AutomaticUpdateAnalysis}
         */
        public final Builder automaticUpdateAnalysis(AutomaticUpdateAnalysis automaticUpdateAnalysis) {
            // The enum setters reject null at once, so build() never passes a null mode to the
            // configuration.
            Intrinsics.checkNotNullParameter(automaticUpdateAnalysis, "automaticUpdateAnalysis");
            this.automaticUpdateAnalysis = automaticUpdateAnalysis;
            return this;
        }

        /**
         * Sets whether HTTPS calls should be allowed even if failing certificate validation.
         * This should never be enabled in production builds.
         *
         * @param allowUntrustedCertificates A [Boolean] indicating whether certificate validation errors should be
         * tolerated.
         */
        public final Builder allowUntrustedCertificates(boolean allowUntrustedCertificates) {
            this.allowUntrustedCertificates = allowUntrustedCertificates;
            return this;
        }

        /**
         * When this is not called the flag stays false, matching DEFAULT_HASH_SENSITIVE_ENABLED.
         */
        public final Builder hashSensitiveIdentifiers(boolean hashSensitiveIdentifiers) {
            this.hashSensitiveIdentifiers = hashSensitiveIdentifiers;
            return this;
        }

        /**
         * Set whether all the detectors should be enabled by default.
         *
         * @param defaultEnabled A [Boolean] indicating whether detector should be enabled or not.
         */
        public final Builder defaultEnabled(boolean defaultEnabled) {
            this.defaultEnabled = defaultEnabled;
            return this;
        }

        /**
         * Sets whether the SDK should analyze installed packages.
         *
         * @param packageAnalysisEnabled A [Boolean] indicating whether the SDK can analyze installed packages.
         */
        public final Builder packageAnalysisEnabled(boolean packageAnalysisEnabled) {
            this.packageAnalysisEnabled = packageAnalysisEnabled;
            return this;
        }

        /**
         * Sets whether the SDK should analyze the current environment for debugger or emulator presence and the type
         * of detection performed.
         *
         * @param emulatorDebugAnalysis The type of emulator analysis the SDK should perform.
         * @see EmulatorDebugAnalysis
         */
        public final Builder emulatorDebugAnalysis(EmulatorDebugAnalysis emulatorDebugAnalysis) {
            Intrinsics.checkNotNullParameter(emulatorDebugAnalysis, "emulatorDebugAnalysis");
            this.emulatorDebugAnalysis = emulatorDebugAnalysis;
            return this;
        }

        /**
         * Sets the new detectors configuration to be used
         *
         * @param detectorsConfiguration New detectors configuration instance to be used
         */
        public final Builder detectorsConfiguration(NorrebexDetectorsConfiguration detectorsConfiguration) {
            Intrinsics.checkNotNullParameter(detectorsConfiguration, "detectorsConfiguration");
            this.detectorsConfiguration = detectorsConfiguration;
            return this;
        }

        /**
         * Build current configuration; the API endpoint and the application hostname must be set and not blank.
         */
        public final NorrebexConfiguration build() {
            // The endpoint is checked before the hostname, so when both are missing the exception
            // names apiEndpoint. Whitespace-only strings such as "  " fail the same way as null.
            String apiEndpoint = this.apiEndpoint;
            boolean hostnameMissing = false;
            if (apiEndpoint == null || StringsKt.isBlank(apiEndpoint)) {
                throw new IllegalArgumentException("apiEndpoint cannot be null");
            }
            String checkedApiEndpoint = this.apiEndpoint;
            Intrinsics.checkNotNull(checkedApiEndpoint);
            String applicationHostname = this.applicationHostname;
            if (applicationHostname == null || StringsKt.isBlank(applicationHostname)) {
                hostnameMissing = true;
            }
            if (hostnameMissing) {
                throw new IllegalArgumentException("applicationHostname cannot be null");
            }
            String checkedApplicationHostname = this.applicationHostname;
            Intrinsics.checkNotNull(checkedApplicationHostname);
            // The Builder keeps its state after build(), so it can be changed and reused for
            // further configurations. The detectors configuration instance is shared by all of
            // them. The trailing null is the marker that selects the public constructor forwarding
            // to the private one.
            return new NorrebexConfiguration(checkedApiEndpoint, checkedApplicationHostname, this.defaultEnabled, this.automaticUpdateAnalysis, this.emulatorDebugAnalysis,
                    this.packageAnalysisEnabled, this.hashSensitiveIdentifiers, this.allowUntrustedCertificates, this.detectorsConfiguration, null);
        }
    }

    /**
     * @hide
     */
    private NorrebexConfiguration(String apiEndpoint, String applicationHostname, boolean defaultEnabled, AutomaticUpdateAnalysis automaticUpdateAnalysis,
            EmulatorDebugAnalysis emulatorDebugAnalysis, boolean packageAnalysisEnabled, boolean hashSensitiveIdentifiers, boolean allowUntrustedCertificates,
            NorrebexDetectorsConfiguration detectorsConfiguration) {
        this.apiEndpoint = apiEndpoint;
        this.applicationHostname = applicationHostname;
        this.defaultEnabled = defaultEnabled;
        this.automaticUpdateAnalysis = automaticUpdateAnalysis;
        this.emulatorDebugAnalysis = emulatorDebugAnalysis;
        this.packageAnalysisEnabled = packageAnalysisEnabled;
        this.hashSensitiveIdentifiers = hashSensitiveIdentifiers;
        this.allowUntrustedCertificates = allowUntrustedCertificates;
        this.detectorsConfiguration = detectorsConfiguration;
    }

    /**
     * This constructor is public so that Builder can reach the private one. The marker argument is
     * ignored and may be null. No checks run here, so the non-blank guarantee comes only from
     * build().
     */
    public NorrebexConfiguration(String apiEndpoint, String applicationHostname, boolean defaultEnabled, AutomaticUpdateAnalysis automaticUpdateAnalysis,
            EmulatorDebugAnalysis emulatorDebugAnalysis, boolean packageAnalysisEnabled, boolean hashSensitiveIdentifiers, boolean allowUntrustedCertificates,
            NorrebexDetectorsConfiguration detectorsConfiguration, DefaultConstructorMarker marker) {
        this(apiEndpoint, applicationHostname, defaultEnabled, automaticUpdateAnalysis, emulatorDebugAnalysis, packageAnalysisEnabled,
                hashSensitiveIdentifiers, allowUntrustedCertificates, detectorsConfiguration);
    }

    public final boolean getAllowUntrustedCertificates() {
        return this.allowUntrustedCertificates;
    }

    public final String getApiEndpoint() {
        return this.apiEndpoint;
    }

    public final String getApplicationHostname() {
        return this.applicationHostname;
    }

    public final AutomaticUpdateAnalysis getAutomaticUpdateAnalysis() {
        return this.automaticUpdateAnalysis;
    }

    public final boolean getDefaultEnabled() {
        return this.defaultEnabled;
    }

    public final NorrebexDetectorsConfiguration getDetectorsConfiguration() {
        return this.detectorsConfiguration;
    }

    public final EmulatorDebugAnalysis getEmulatorDebugAnalysis() {
        return this.emulatorDebugAnalysis;
    }

    public final boolean getHashSensitiveIdentifiers() {
        return this.hashSensitiveIdentifiers;
    }

    public final boolean getPackageAnalysisEnabled() {
        return this.packageAnalysisEnabled;
    }

    /**
     * Return a new {@link Builder} instance to build a configuration object
     */
    public static final Builder builder() {
        // This is equivalent to new Builder(), and each call returns a fresh builder holding
        // default values.
        Companion.getClass();
        return new Builder();
    }
}
