package app.logging2;

/**
 * One log event of the scanner: its type and the image it is about. ConfigGroupEncoder writes it.
 */
public final class LogEvent {
    public final int eventType;
    public ImageInfo imageInfo;

    public LogEvent(int eventType) {
        this.eventType = eventType;
    }
}
