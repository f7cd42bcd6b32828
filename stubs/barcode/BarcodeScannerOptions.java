// Stand-in for ML Kit's BarcodeScannerOptions (renamed; ML Kit is AAR-only): the barcode formats looked
// for (ML Kit's format bits, 256 = QR code) and the executor to run on (null: the default one).
package barcode;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class BarcodeScannerOptions {
    public static final int FORMAT_QR_CODE = 256;

    public final int formats;
    public final Executor executor;

    public BarcodeScannerOptions(int formats, Executor executor) {
        this.formats = formats;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BarcodeScannerOptions && ((BarcodeScannerOptions) o).formats == formats
                && Objects.equals(((BarcodeScannerOptions) o).executor, executor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(formats, executor);
    }
}
