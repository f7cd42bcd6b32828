package agent.runtime;

/**
 * Batch hooks: arm and flush take no argument, and the other three each take one untyped object.
 */
public interface BatchSink {
    void accept(Object obj);

    void arm();

    void discard(Object obj);

    void flush();

    void offer(Object obj);
}
