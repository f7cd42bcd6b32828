package agent.runtime;

import component.Component;

/**
 * Adds no members of its own beyond those of Component.
 */
public interface AgentComponent extends Component {
}
