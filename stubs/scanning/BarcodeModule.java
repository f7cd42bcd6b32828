// Stand-in for ML Kit's check whether the barcode model is bundled with the app (renamed; ML Kit is
// AAR-only). The decoder here is in the app, so it is.
package scanning;

public final class BarcodeModule {
    private BarcodeModule() {
    }

    public static boolean isBundled() {
        return true;
    }
}
