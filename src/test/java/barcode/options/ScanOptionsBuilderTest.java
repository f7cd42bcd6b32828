package barcode.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.protobuf.ByteString;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanOptionsBuilderTest {

    // The messages keep their fields private and have no getters.
    private static Object read(Object message, String name) throws Exception {
        Field field = message.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(message);
    }

    @Test
    public void optionsBuiltThroughBuildersReadBack() throws Exception {
        DetectorConfigBuilder thresholdBuilder = ThresholdConfig.newBuilder();
        thresholdBuilder.copyOnWrite();
        ThresholdConfig.addScale(thresholdBuilder.instance, 0.5f);
        ThresholdConfig.addScale(thresholdBuilder.instance, 2f);
        ThresholdConfig.setTimeoutMillis(thresholdBuilder.instance, 300);
        ThresholdConfig threshold = thresholdBuilder.build();

        ThresholdListBuilder listBuilder = ThresholdList.newBuilder();
        listBuilder.copyOnWrite();
        ThresholdList.addThresholds(listBuilder.instance, threshold);
        ThresholdList thresholds = listBuilder.build();

        ScanOptionsBuilder optionsBuilder = ScanOptions.newBuilder();
        optionsBuilder.copyOnWrite();
        ScanOptions.setThresholdList(optionsBuilder.instance, thresholds);
        ScanOptions.setFormats(optionsBuilder.instance, ByteString.copyFromUtf8("QR_CODE"));
        ScanOptions options = optionsBuilder.build();

        DetectorConfigBuilderLegacy configBuilder = DetectorConfig.newBuilder();
        configBuilder.copyOnWrite();
        DetectorConfig.setSettings(configBuilder.instance, options);
        DetectorConfig config = configBuilder.build();

        ScanOptions settings = (ScanOptions) read(config, "settings");
        assertSame(options, settings);
        assertEquals(ByteString.copyFromUtf8("QR_CODE"), read(settings, "formats"));
        assertEquals(10, read(settings, "batchSize"));
        ThresholdConfig first = (ThresholdConfig) ((List<?>) read(read(settings, "thresholdList"), "thresholds")).get(0);
        assertEquals(Arrays.asList(0.5f, 2f), read(first, "scales"));
        assertEquals(300, read(first, "timeoutMillis"));

        // A builder used again copies first: the built message and the default stay as they were.
        thresholdBuilder.copyOnWrite();
        ThresholdConfig.addScale(thresholdBuilder.instance, 3f);
        assertEquals(2, ((List<?>) read(threshold, "scales")).size());
        assertEquals(3, ((List<?>) read(thresholdBuilder.build(), "scales")).size());
        assertEquals(0, ((List<?>) read(ThresholdConfig.getDefaultInstance(), "scales")).size());
        assertNotSame(ScanOptions.getDefaultInstance(), options);
    }
}
