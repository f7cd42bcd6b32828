package agent.runtime;

import functions.UnaryFunction;

/**
 * Every operation except the listener calls addresses an entry by its string key.
 */
public interface ProbeRegistry extends AgentHost{
    void cancel(String key);
    void put(String key, String value);
    void addListener(UnaryFunction listener);
    void finish(String key);
    void removeListener(UnaryFunction listener);
    void discard(String key);
    void flush(String key);
}
