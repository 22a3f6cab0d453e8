/*
 * Checks SpanStyleUtils.applyStyleToLastMatch: in "ab ab" only the last "ab" gets exactly one
 * typeface span and one colour span. The colour is the one ResourceUtils2 resolves for the given
 * resource.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lozi.loship_merchant.R;
import lozi.loship_merchant.extension.CustomTypefaceSpan;

@RunWith(RobolectricTestRunner.class)
public class SpanStyleUtilsTest {

    @Test
    public void lastMatchIsStyledBoldAndColouredOnlyAtItsLastOccurrence() {
        SpannableStringBuilder text = new SpannableStringBuilder("ab ab");

        SpanStyleUtils.applyStyleToLastMatch(text, "ab", R.color.red_f7);

        CustomTypefaceSpan[] bold = text.getSpans(0, text.length(), CustomTypefaceSpan.class);
        ForegroundColorSpan[] colour = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, bold.length);
        // "ab ab" has length 5 and its last "ab" starts at index 3, so both spans must run from 3
        // to 5 and the "ab" at 0 stays unstyled.
        assertEquals(3, text.getSpanStart(bold[0]));
        assertEquals(5, text.getSpanEnd(bold[0]));
        assertEquals(1, colour.length);
        assertEquals(3, text.getSpanStart(colour[0]));
        assertEquals(ResourceUtils2.getColor(R.color.red_f7), colour[0].getForegroundColor());
    }
}
