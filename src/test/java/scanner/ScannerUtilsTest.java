package scanner;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;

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

    /** Bold text around an emphasis stays bold: "now " gets the typeface of the bold "Tap". */
    @Test
    public void boldAroundEmphasisStaysBold() {
        SpannableStringBuilder styled = ScannerUtils.applyStyles(RuntimeEnvironment.getApplication(),
                "<b>Tap</b> <b>now <em>OK</em></b>");

        CustomTypefaceSpan[] spans = styled.getSpans(0, styled.length(), CustomTypefaceSpan.class);
        TextPaint tap = new TextPaint();
        TextPaint now = new TextPaint();
        spans[0].updateDrawState(tap);
        spans[2].updateDrawState(now);
        assertEquals("now ", styled.subSequence(styled.getSpanStart(spans[2]), styled.getSpanEnd(spans[2])).toString());
        assertEquals(tap.getTypeface(), now.getTypeface());
    }
}
