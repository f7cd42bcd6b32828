// Stand-in for ML Kit's barcode detector (renamed; ML Kit is AAR-only): decodes the image's barcodes with
// ZXing, the luminance taken from the bitmap's pixels or the frame's Y plane.
package scanning;

import android.graphics.Bitmap;
import android.media.Image;

import barcode.BarcodeScannerOptions;
import barcode.ScannedCode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import vision.InputImage;

public final class BarcodeTask {
    private final BarcodeScannerOptions options;

    public BarcodeTask(BarcodeScannerOptions options) {
        this.options = options;
    }

    public List<ScannedCode> run(InputImage input) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (options.formats == BarcodeScannerOptions.FORMAT_QR_CODE) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        List<ScannedCode> codes = new ArrayList<>();
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(luminance(input))));
            int format = result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? BarcodeScannerOptions.FORMAT_QR_CODE : 0;
            codes.add(new ScannedCode(new ScannedCode.Source(result.getText(), format)));
        } catch (NotFoundException e) {
            // no barcode in this image
        }
        return codes;
    }

    private static LuminanceSource luminance(InputImage input) {
        if (input.bitmap != null) {
            Bitmap bitmap = input.bitmap;
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        }
        Image.Plane luma = input.image.getPlanes()[0];
        ByteBuffer buffer = luma.getBuffer().duplicate();
        buffer.rewind();
        int rowStride = luma.getRowStride();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        int rows = bytes.length / rowStride;
        return new PlanarYUVLuminanceSource(bytes, rowStride, rows, 0, 0, input.width, input.height, false);
    }
}
