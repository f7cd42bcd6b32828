/*
 * Copies ten values out of a ScanConfigSource into final fields, casting each to its declared
 * type.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcc;

import app.ui.bind.ScanConfigSource;

public final class ScanConfig {


    public ScanConfig(ScanConfigSource scanConfigModel) {
        // A value of another type fails here with ClassCastException. null passes every cast, so
        // any field, including the boxed Boolean and Integer ones, may be null.
        title = (String) scanConfigModel.title;
        subtitle = (String) scanConfigModel.subtitle;
        text = (String) scanConfigModel.text;
        url = (String) scanConfigModel.url;
        contacts = (zzcc) scanConfigModel.contacts;
        organization = (String) scanConfigModel.organization;
        hidden = (Boolean) scanConfigModel.hidden;
        flagged = (Boolean) scanConfigModel.flagged;
        visible = (Boolean) scanConfigModel.visible;
        priority = (Integer) scanConfigModel.priority;
    }


    public final String title;

    public final String subtitle;

    public final String text;

    public final String url;

    public final zzcc<String> contacts;

    public final String organization;

    public final Boolean hidden;

    public final Boolean flagged;

    public final Boolean visible;

    public final Integer priority;
}
