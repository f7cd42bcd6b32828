package runtime;

/**
 * The agent's session and event-id keeper (app.ui.bind.EmulatorDetector, type 4); callers cast it.
 */
public interface EventsManager {
}
