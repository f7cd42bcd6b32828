package agent.runtime;

public interface ProbeProvider extends TextProvider {
    /**
     * Returns the probe object for its caller to send.
     */
    Object buildProbe();
}
