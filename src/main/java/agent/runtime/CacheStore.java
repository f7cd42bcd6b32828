package agent.runtime;

/**
 * The agent's persistent store (the encrypted preferences), also used as a lock around it.
 */
public interface CacheStore {
}
