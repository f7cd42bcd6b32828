package scanner;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import spans.CustomTypefaceSpan;

@RunWith(RobolectricTestRunner.class)
public class ScannerUtilsTest {

    /** Bold and emphasis markup is taken out of the text and each piece gets its own typeface span. */
    @Test
    public void markupBecomesTypefaceSpans() {
        SpannableStringBuilder styled = ScannerUtils.applyStyles(RuntimeEnvironment.getApplication(),
                "Tap <b>OK</b> to <em>confirm</em>.");

        assertEquals("Tap OK to confirm.", styled.toString());
        CustomTypefaceSpan[] spans = styled.getSpans(0, styled.length(), CustomTypefaceSpan.class);
        assertEquals(5, spans.length);
        assertEquals(4, styled.getSpanStart(spans[1]));
        assertEquals(6, styled.getSpanEnd(spans[1]));
    }
}
