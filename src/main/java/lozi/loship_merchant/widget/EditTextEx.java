/*
 * An EditText that, right after construction, takes its typeface from SpanAlignment.fontFor and
 * turns off the extra font padding so its text sits tighter vertically.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.SpanAlignment;

public class EditTextEx extends AppCompatEditText {

    public EditTextEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    public final void applyTypeface(Context context, AttributeSet attrs) {
        setTypeface(SpanAlignment.fontFor(context, attrs));
        setIncludeFontPadding(false);
    }
}
