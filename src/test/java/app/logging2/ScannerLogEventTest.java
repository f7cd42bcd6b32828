package app.logging2;

import static org.junit.Assert.assertEquals;

import app.ui.bind.ImageInfoBuilder;

import com.google.android.gms.internal.mlkit_vision_common.zzfg;
import com.google.android.gms.internal.mlkit_vision_common.zzfm;
import com.google.protobuf.CodedInputStream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runtime.TransportHost;

@RunWith(RobolectricTestRunner.class)
public class ScannerLogEventTest {

    // Reads the varint fields of one message by tag; a nested message comes back as its bytes.
    private static Map<Integer, Object> fields(CodedInputStream in) throws Exception {
        Map<Integer, Object> out = new HashMap<>();
        for (int tag; (tag = in.readTag()) != 0; ) {
            out.put(tag >>> 3, (tag & 7) == 2 ? in.readByteArray() : (Object) in.readInt64());
        }
        return out;
    }

    @Test
    public void imageEventIsSentAsProtobufThatDecodesBack() throws Exception {
        ImageInfoBuilder builder = new ImageInfoBuilder();
        builder.imageFormat = zzfg.YUV_420_888;
        builder.imageSource = zzfm.ANDROID_MEDIA_IMAGE;
        builder.imageByteSize = 460800;
        builder.imageHeight = 480;
        builder.imageWidth = 640;
        builder.durationMs = 12L;
        builder.rotationDegrees = 90;
        LogEvent event = new LogEvent(2);
        event.imageInfo = new ImageInfo(builder);

        VisionLogger logger = (VisionLogger) new LoggerCache().get(new MLKitLoggingOptions("vision-common", true, 1));
        logger.log(new LogEventSupplier(event, 0));

        List<TransportHost.Sent> sent = TransportHost.getInstance().sent;
        TransportHost.Sent last = sent.get(sent.size() - 1);
        assertEquals("proto", last.encoding.name);
        Map<Integer, Object> top = fields(CodedInputStream.newInstance(last.bytes));
        assertEquals(2L, top.get(1));
        Map<Integer, Object> image = fields(CodedInputStream.newInstance((byte[]) top.get(2)));
        assertEquals((long) zzfg.YUV_420_888.getNumber(), image.get(1));
        assertEquals((long) zzfm.ANDROID_MEDIA_IMAGE.getNumber(), image.get(2));
        assertEquals(460800L, image.get(3));
        assertEquals(480L, image.get(4));
        assertEquals(640L, image.get(5));
        assertEquals(12L, image.get(6));
        assertEquals(90L, image.get(7));
    }

    @Test
    public void nothingIsSentWhenFirelogIsOffOrOnlyJsonWouldCarryIt() {
        LogEvent event = new LogEvent(2);
        // Event type 0 asks for the json transport, which the destination does not offer.
        VisionLogger json = new VisionLogger(RuntimeEnvironment.getApplication(), new MLKitLoggingOptions("json", true, 0));
        VisionLogger off = new VisionLogger(RuntimeEnvironment.getApplication(), new MLKitLoggingOptions("off", false, 1));
        int before = TransportHost.getInstance().sent.size();
        json.log(new LogEventSupplier(event, 0));
        off.log(new LogEventSupplier(event, 0));
        assertEquals(before, TransportHost.getInstance().sent.size());
        new VisionLogger(RuntimeEnvironment.getApplication(), new MLKitLoggingOptions("on", true, 1)).log(new LogEventSupplier(event, 0));
        assertEquals(before + 1, TransportHost.getInstance().sent.size());
    }
}
