/*
 * A button whose typeface comes from SpanAlignment.fontFor, using the view's context and XML
 * attributes. The two-argument constructor goes through the masked one, so defStyleAttr ends up 0.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SpanAlignment;

public final class ButtonEx extends AppCompatButton {
    // Bit 4 of the mask means defStyleAttr was not given and falls back to 0.
    public ButtonEx(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The last argument is never read here; only the mask decides whether defStyleAttr is
        // kept.
        this(context, attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ButtonEx(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The typeface is set after the superclass has applied the XML attributes, so it replaces
        // any font they chose.
        setTypeface(SpanAlignment.fontFor(context, attrs));
    }

    public ButtonEx(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 makes defStyleAttr 0, and the null check runs only after the whole constructor
        // chain has finished.
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
