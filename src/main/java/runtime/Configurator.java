package runtime;

/**
 * The agent's configuration source (ConfigSource); callers cast it to read the server config.
 */
public interface Configurator {
}
