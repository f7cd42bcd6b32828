// Stand-in for ML Kit's BarcodeScanner (renamed; ML Kit is AAR-only): finds the barcodes in an image.
package barcode;

import com.google.android.gms.tasks.Task;

import java.util.List;

import vision.InputImage;

public interface BarcodeScanner {
    Task<List<ScannedCode>> process(InputImage image);

    void close();
}
