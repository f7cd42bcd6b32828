package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads FrameSettings: ints 1 to 6, the flag 7 and the region 8.
 */
public final class FrameSettingsCreator implements Parcelable.Creator<FrameSettings> {
    @Override
    public final FrameSettings createFromParcel(Parcel in) {
        int end = SafeParcelReader.r(in);
        int x = 0;
        int y = 0;
        int width = 0;
        int height = 0;
        int left = 0;
        int top = 0;
        boolean enabled = false;
        String region = null;
        while (in.dataPosition() < end) {
            int head = in.readInt();
            switch ((char) head) {
                case 1:
                    x = SafeParcelReader.n(in, head);
                    break;
                case 2:
                    y = SafeParcelReader.n(in, head);
                    break;
                case 3:
                    width = SafeParcelReader.n(in, head);
                    break;
                case 4:
                    height = SafeParcelReader.n(in, head);
                    break;
                case 5:
                    left = SafeParcelReader.n(in, head);
                    break;
                case 6:
                    top = SafeParcelReader.n(in, head);
                    break;
                case 7:
                    enabled = SafeParcelReader.k(in, head);
                    break;
                case 8:
                    region = SafeParcelReader.e(in, head);
                    break;
                default:
                    SafeParcelReader.q(in, head);
                    break;
            }
        }
        SafeParcelReader.j(in, end);
        return new FrameSettings(x, y, width, height, left, top, enabled, region);
    }

    @Override
    public final FrameSettings[] newArray(int size) {
        return new FrameSettings[size];
    }
}
