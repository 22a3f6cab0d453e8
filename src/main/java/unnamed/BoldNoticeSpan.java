/*
 * A click span that draws its text bold, in the black_33 color and with no underline, and does
 * nothing when tapped; CompanionShippingNotice uses it through createLinkText to emphasize text.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class BoldNoticeSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // The parent call is made first to apply the default link style. The lines after it then
        // replace the underline, typeface and color.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(ResourceUtils2.getColor(R.color.black_33));
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored. Only the parameter check runs, so a tap on this text has no visible
        // effect.
        Intrinsics.checkNotNullParameter(view, "textView");
    }
}
