package app.barcode;

/**
 * The values a ResultHolder is built from.
 */
public final class ResultHolderSource {
    public Object actionView;
    public Object toolbar;
    public Object logoView;
    public Object settingsView;
    public Object titleView;
    public Object extraView;
}
