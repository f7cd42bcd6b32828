package app.barcode;

import android.os.IInterface;

/**
 * A binder interface that BarcodeService passes; no member of it is called in the first commit.
 */
public interface ResponseHolder extends IInterface {
}
