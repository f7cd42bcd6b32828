package agent.runtime;

/**
 * The task-injection guard an activity keeps (ActivityTaskGuard).
 */
public interface TaskCheck {
}
