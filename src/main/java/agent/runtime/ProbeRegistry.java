/*
 * Extends AgentHost with five operations keyed by string.
 */
package agent.runtime;

public interface ProbeRegistry extends AgentHost{
    void cancel(String key);
    void put(String key, Object value);
    void finish(String key);
    void discard(String key);
    void flush(String key);
}
