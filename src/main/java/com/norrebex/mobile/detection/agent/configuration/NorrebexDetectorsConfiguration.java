package com.norrebex.mobile.detection.agent.configuration;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable per-detector switches plus the certificate detector endpoint. The top-level
 * configuration's Builder builds one with defaults when none is supplied.
 */
public final class NorrebexDetectorsConfiguration {
    private final boolean httpDetectorEnabled;
    private final boolean certDetectorEnabled;
    /**
     * This field is never null, because both the constructor and the Builder setter reject null.
     */
    private final String certDetectorEndpoint;
    private final boolean monitoredAppEnabled;
    private final boolean advancedHttpCertDetectorEnabled;
    private final boolean rootDetectorEnabled;
    private final boolean taskInjectionEnabled;
    private final boolean mockLocationDetectorEnabled;
    private final boolean advancedMockLocationDetectorEnabled;
    private final boolean initializationDetectorEnabled;

    /**
     * @hide
     */
    public static final boolean DEFAULT_HTTP_DETECTOR_ENABLED = false;

    /**
     * @hide
     */
    public static final boolean DEFAULT_CERT_DETECTOR_ENABLED = false;

    /**
     * @hide
     */
    public static final boolean DEFAULT_MONITORED_APP_ENABLED = true;

    /**
     * @hide
     */
    public static final boolean DEFAULT_ADVANCED_HTTP_CERT_DETECTOR_ENABLED = false;

    /**
     * @hide
     */
    public static final boolean DEFAULT_ROOT_DETECTOR_ENABLED = true;

    /**
     * @hide
     */
    public static final boolean DEFAULT_TASK_INJECTION_ENABLED = false;

    /**
     * @hide
     */
    public static final boolean DEFAULT_MOCK_LOCATION_DETECTOR_ENABLED = true;

    /**
     * @hide
     */
    public static final boolean DEFAULT_ADVANCED_MOCK_LOCATION_DETECTOR_ENABLED = true;

    /**
     * @hide
     */
    public static final boolean DEFAULT_INITIALIZATION_DETECTOR_ENABLED = false;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * This is the same as builder(), and each call gives an independent Builder with defaults.
         */
        public final Builder newBuilder() {
            return new Builder();
        }
    }

    /**
     * Setters can be called in any order and repeatedly, and the last value wins. build() performs
     * no cross-checks, so any combination of flags is accepted.
     */
    public static final class Builder {
        private boolean httpDetectorEnabled;
        private boolean certDetectorEnabled;
        private String certDetectorEndpoint;
        private boolean monitoredAppEnabled;
        private boolean advancedHttpCertDetectorEnabled;
        private boolean rootDetectorEnabled;
        private boolean taskInjectionEnabled;
        private boolean mockLocationDetectorEnabled;
        private boolean advancedMockLocationDetectorEnabled;
        private boolean initializationDetectorEnabled;

        /**
         * The monitored app, root, mock location and advanced mock location detectors start
         * enabled. The HTTP, certificate, advanced HTTP certificate, task injection and
         * initialization detectors start disabled.
         */
        public Builder() {
            this.httpDetectorEnabled = NorrebexDetectorsConfiguration.DEFAULT_HTTP_DETECTOR_ENABLED;
            this.certDetectorEnabled = NorrebexDetectorsConfiguration.DEFAULT_CERT_DETECTOR_ENABLED;
            // The endpoint starts as an empty string rather than null, so the constructor's
            // non-null check always passes. build() does not require it to be set, even when
            // certDetectorEnabled is true.
            this.certDetectorEndpoint = "";
            this.monitoredAppEnabled = NorrebexDetectorsConfiguration.DEFAULT_MONITORED_APP_ENABLED;
            this.advancedHttpCertDetectorEnabled = NorrebexDetectorsConfiguration.DEFAULT_ADVANCED_HTTP_CERT_DETECTOR_ENABLED;
            this.rootDetectorEnabled = NorrebexDetectorsConfiguration.DEFAULT_ROOT_DETECTOR_ENABLED;
            this.taskInjectionEnabled = NorrebexDetectorsConfiguration.DEFAULT_TASK_INJECTION_ENABLED;
            this.mockLocationDetectorEnabled = NorrebexDetectorsConfiguration.DEFAULT_MOCK_LOCATION_DETECTOR_ENABLED;
            this.advancedMockLocationDetectorEnabled = NorrebexDetectorsConfiguration.DEFAULT_ADVANCED_MOCK_LOCATION_DETECTOR_ENABLED;
            this.initializationDetectorEnabled = NorrebexDetectorsConfiguration.DEFAULT_INITIALIZATION_DETECTOR_ENABLED;
        }

        /**
         * Enables the Advanced Mock Location Detector.
         *
         * @param advancedMockLocationDetectorEnabled The Advanced Mock Location Detector will be enabled if this
         *                                            parameter is true, otherwise it will be disabled
         */
        public final Builder advancedMockLocationDetectorEnabled(boolean advancedMockLocationDetectorEnabled) {
            // This flag is independent of mockLocationDetectorEnabled. Neither setter changes the
            // other, so the two flags can take any pair of values.
            this.advancedMockLocationDetectorEnabled = advancedMockLocationDetectorEnabled;
            return this;
        }

        /**
         * Enables the Advanced HTTP Certificate Detector.
         *
         * @param advancedHttpCertDetectorEnabled The Advanced HTTP Certificate Detector will be enabled if this
         *                                        parameter is true, otherwise it will be disabled
         */
        public final Builder advancedHttpCertDetectorEnabled(boolean advancedHttpCertDetectorEnabled) {
            // This setter changes only its own flag. It does not turn on certDetectorEnabled or
            // httpDetectorEnabled.
            this.advancedHttpCertDetectorEnabled = advancedHttpCertDetectorEnabled;
            return this;
        }

        /**
         * Sets the Certificate Detector endpoint.
         *
         * @param certDetectorEndpoint Endpoint used by the Certificate Detector
         */
        public final Builder certDetectorEndpoint(String certDetectorEndpoint) {
            // Null is rejected, but an empty or blank endpoint is stored as given.
            Intrinsics.checkNotNullParameter(certDetectorEndpoint, "certDetectorEndpoint");
            this.certDetectorEndpoint = certDetectorEndpoint;
            return this;
        }

        /**
         * Enables the Certificate Detector.
         *
         * @param certDetectorEnabled The Certificate Detector will be enabled if this parameter is true,
         *                            otherwise it will be disabled
         */
        public final Builder certDetectorEnabled(boolean certDetectorEnabled) {
            this.certDetectorEnabled = certDetectorEnabled;
            return this;
        }

        /**
         * Enables the HTTP Detector.
         *
         * @param httpDetectorEnabled The HTTP Detector will be enabled if this parameter is true, otherwise
         *                            it will be disabled
         */
        public final Builder httpDetectorEnabled(boolean httpDetectorEnabled) {
            this.httpDetectorEnabled = httpDetectorEnabled;
            return this;
        }

        /**
         * Enables the Initialization Detector.
         *
         * @param initializationDetectorEnabled The Initialization Detector will be enabled if this parameter is true,
         *                                      otherwise it will be disabled
         */
        public final Builder initializationDetectorEnabled(boolean initializationDetectorEnabled) {
            this.initializationDetectorEnabled = initializationDetectorEnabled;
            return this;
        }

        /**
         * Enables the Mock Location Detector.
         *
         * @param mockLocationDetectorEnabled The Mock Location Detector will be enabled if this parameter is true,
         *                                    otherwise it will be disabled
         */
        public final Builder mockLocationDetectorEnabled(boolean mockLocationDetectorEnabled) {
            this.mockLocationDetectorEnabled = mockLocationDetectorEnabled;
            return this;
        }

        /**
         * Enables the Monitored Application Detector.
         *
         * @param monitoredAppEnabled The Monitored Application Detector will be enabled if this parameter is true,
         *                            otherwise it will be disabled
         */
        public final Builder monitoredAppEnabled(boolean monitoredAppEnabled) {
            this.monitoredAppEnabled = monitoredAppEnabled;
            return this;
        }

        /**
         * Enables the Root Detector.
         *
         * @param rootDetectorEnabled The Root Detector will be enabled if this parameter is true, otherwise it will be
         *                            disabled
         */
        public final Builder rootDetectorEnabled(boolean rootDetectorEnabled) {
            this.rootDetectorEnabled = rootDetectorEnabled;
            return this;
        }

        /**
         * Enables the Task Injection Detector.
         *
         * @param taskInjectionEnabled The Task Injection Detector will be enabled if this parameter is true,
         *                             otherwise it will be disabled
         */
        public final Builder taskInjectionEnabled(boolean taskInjectionEnabled) {
            this.taskInjectionEnabled = taskInjectionEnabled;
            return this;
        }

        /**
         * The Builder is unchanged by build(), so it can produce further configurations. The
         * arguments must follow the constructor's parameter order, because swapping two adjacent
         * booleans would still compile.
         */
        public final NorrebexDetectorsConfiguration build() {
            return new NorrebexDetectorsConfiguration(
                    this.httpDetectorEnabled,
                    this.certDetectorEnabled,
                    this.certDetectorEndpoint,
                    this.monitoredAppEnabled,
                    this.advancedHttpCertDetectorEnabled,
                    this.rootDetectorEnabled,
                    this.taskInjectionEnabled,
                    this.mockLocationDetectorEnabled,
                    this.advancedMockLocationDetectorEnabled,
                    this.initializationDetectorEnabled
            );
        }
    }

    /**
     * Every flag is stored exactly as given. Only certDetectorEndpoint is checked, and a null
     * endpoint throws before any field is set. Callers using this directly get no defaults.
     */
    public NorrebexDetectorsConfiguration(boolean httpDetectorEnabled, boolean certDetectorEnabled, String certDetectorEndpoint,
            boolean monitoredAppEnabled, boolean advancedHttpCertDetectorEnabled, boolean rootDetectorEnabled,
            boolean taskInjectionEnabled, boolean mockLocationDetectorEnabled, boolean advancedMockLocationDetectorEnabled,
            boolean initializationDetectorEnabled) {
        Intrinsics.checkNotNullParameter(certDetectorEndpoint, "certDetectorEndpoint");
        this.httpDetectorEnabled = httpDetectorEnabled;
        this.certDetectorEnabled = certDetectorEnabled;
        this.certDetectorEndpoint = certDetectorEndpoint;
        this.monitoredAppEnabled = monitoredAppEnabled;
        this.advancedHttpCertDetectorEnabled = advancedHttpCertDetectorEnabled;
        this.rootDetectorEnabled = rootDetectorEnabled;
        this.taskInjectionEnabled = taskInjectionEnabled;
        this.mockLocationDetectorEnabled = mockLocationDetectorEnabled;
        this.advancedMockLocationDetectorEnabled = advancedMockLocationDetectorEnabled;
        this.initializationDetectorEnabled = initializationDetectorEnabled;
    }

    public final boolean getAdvancedHttpCertDetectorEnabled() {
        return this.advancedHttpCertDetectorEnabled;
    }

    public final boolean getAdvancedMockLocationDetectorEnabled() {
        return this.advancedMockLocationDetectorEnabled;
    }

    public final boolean getCertDetectorEnabled() {
        return this.certDetectorEnabled;
    }

    public final String getCertDetectorEndpoint() {
        return this.certDetectorEndpoint;
    }

    public final boolean getHttpDetectorEnabled() {
        return this.httpDetectorEnabled;
    }

    public final boolean getInitializationDetectorEnabled() {
        return this.initializationDetectorEnabled;
    }

    public final boolean getMockLocationDetectorEnabled() {
        return this.mockLocationDetectorEnabled;
    }

    public final boolean getMonitoredAppEnabled() {
        return this.monitoredAppEnabled;
    }

    public final boolean getRootDetectorEnabled() {
        return this.rootDetectorEnabled;
    }

    public final boolean getTaskInjectionEnabled() {
        return this.taskInjectionEnabled;
    }

    /**
     * Return a new {@link Builder} instance to build a detectors configuration object
     */
    public static final Builder builder() {
        Companion.getClass();
        // This is equivalent to Companion.newBuilder().
        return new Builder();
    }
}
