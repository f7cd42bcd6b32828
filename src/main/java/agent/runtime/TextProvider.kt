package agent.runtime

/**
 * A detector's text: the id of the event its probes are sent under.
 */
interface TextProvider {
    val text: CharSequence
}
