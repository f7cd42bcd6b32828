package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzjd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzjf;

public final class ResultHolder {

    public final ScanConfig first;

    public final zzjf second;

    public final zzjd third;

    public final BarcodeResult fourth;

    public final BarcodeWrapper fifth;

    public final ScanRecord sixth;

    public ResultHolder(ResultHolderSource toolbarHolder) {

        // Each source field must hold the type it is cast to, or construction throws
        // ClassCastException. Null values pass through.
        this.first = (ScanConfig) toolbarHolder.actionView;
        this.second = (zzjf) toolbarHolder.toolbar;
        this.third = (zzjd) toolbarHolder.logoView;
        this.fourth = (BarcodeResult) toolbarHolder.settingsView;
        this.fifth = (BarcodeWrapper) toolbarHolder.titleView;
        this.sixth = (ScanRecord) toolbarHolder.extraView;
    }
}
