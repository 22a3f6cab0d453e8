/*
 * A link-style span that runs the callback it is given on each tap and draws its text in blue_08
 * with no underline. CompanionShippingNotice connects it to its reload listener.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ClickableLinkSpan extends ClickableSpan {

    /**
     * Run once per tap, and the Unit it returns is discarded. The constructor stores it without a
     * null check.
     */
    public final Function0<Unit> action;

    public ClickableLinkSpan(Function0<Unit> function0) {
        super();
        this.action = function0;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "textView");
        action.invoke();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // The parent call runs first, so the underline removal and color set below override the
        // default link style.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        textPaint.setColor(ResourceUtils2.getColor(R.color.blue_08));
    }
}
