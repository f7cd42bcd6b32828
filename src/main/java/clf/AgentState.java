/*
 * Names the lifecycle states an agent can be in, from NULL and DEAD through starting, active and
 * closing.
 */
package clf;

public enum AgentState {
    NULL,
    DEAD,
    INITIALIZED,
    ACTIVE,
    CLOSING,
    UPDATING,
    INVALIDATING,
    STARTING;
}
