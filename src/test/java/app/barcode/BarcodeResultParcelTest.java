package app.barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeResultParcelTest {

    @Test
    public void barcodeResultSurvivesParcel() {
        MixedParcelData start = new MixedParcelData(2026, 12, 16, 9, 30, 0, true, "CET");
        ScanResults contact = new ScanResults(new TextBundle("Ada", "A. L.", "Dr", "Ada", "Byron", "", "L."), "Org", "CEO",
                new ParsedCode[]{new ParsedCode(1, "+41 1")}, new IntTextParcel[]{new IntTextParcel(2, "a@b.ch", "s", "b")},
                new String[]{"https://x"}, new ExtraRecord[]{new ExtraRecord(1, new String[]{"Street 1", "Bern"})});
        BarcodeResult2 in = new BarcodeResult2(256, "raw", "shown", 7, new Point[]{new Point(1, 2), new Point(3, 4)},
                new IntTextParcel(1, "to@x.ch", "subj", "body"), new ParsedCode(2, "0791234567"),
                new StringPairParcelable("msg", "+4179"), new TextRecord("ssid", "pw", 3), new LinkRecord("title", "https://u"),
                new DoublePairParcel(46.9, 7.4), new CompositeParcelable("sum", "desc", "loc", "org", "st", start, null),
                contact, new TextFieldsParcel("DL", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"),
                new byte[]{1, 2, 3}, true, 0.5d);

        Parcel parcel = Parcel.obtain();
        in.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BarcodeResult2 out = BarcodeResult2.CREATOR.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();

        assertEquals(256, out.number);
        assertEquals("raw", out.text);
        assertEquals("shown", out.code);
        assertEquals(7, out.level);
        assertArrayEquals(in.points, out.points);
        assertEquals("subj", out.owner.subtitle);
        assertEquals("0791234567", out.detail.number);
        assertEquals("+4179", out.summary.second);
        assertEquals(3, out.textRecord.score);
        assertEquals("https://u", out.extra.value);
        assertEquals(7.4, out.region.longitude, 0);
        assertEquals("CET", out.badge.firstPart.label);
        assertTrue(out.badge.firstPart.flag);
        assertEquals(null, out.badge.secondPart);
        assertEquals("L.", out.extraDetail.reference.texts[6]);
        assertEquals("+41 1", out.extraDetail.entries[0].number);
        assertEquals("b", out.extraDetail.settings[0].url);
        assertArrayEquals(new String[]{"Street 1", "Bern"}, out.extraDetail.metadata[0].lines);
        assertEquals("13", out.meta.text14);
        assertArrayEquals(new byte[]{1, 2, 3}, out.payload);
        assertTrue(out.enabled);
        assertEquals(0.5d, out.ratio, 0);
    }
}
