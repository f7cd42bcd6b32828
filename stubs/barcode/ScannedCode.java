// Stand-in for ML Kit's Barcode (renamed; ML Kit is AAR-only): one barcode found, its values held by source.
package barcode;

public final class ScannedCode {
    public final Source source;

    public ScannedCode(Source source) {
        this.source = source;
    }

    /** The decoded values of a barcode. */
    public static final class Source {
        private final String rawValue;
        private final int format;

        public Source(String rawValue, int format) {
            this.rawValue = rawValue;
            this.format = format;
        }

        public String getRawValue() {
            return rawValue;
        }

        public int getFormat() {
            return format;
        }
    }
}
