package app.ui.bind;

/**
 * The values an app.barcode.ScanConfig is built from.
 */
public final class ScanConfigSource {
    public Object title;
    public Object subtitle;
    public Object text;
    public Object url;
    public Object contacts;
    public Object organization;
    public Object hidden;
    public Object flagged;
    public Object visible;
    public Object priority;
}
