/*
 * Sets its typeface from SpanAlignment.fontFor in each of its three constructors, after the
 * superclass has been set up, passing the XML attributes when there are any and null for the
 * constructor used from code.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.SpanAlignment;

public class TextViewEx extends AppCompatTextView {

  public TextViewEx(Context context) {
    super(context);
    applyFont(context, null);
  }

  public TextViewEx(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyFont(context, attrs);
  }

  public TextViewEx(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyFont(context, attrs);
  }

  public final void applyFont(Context context, AttributeSet attrs) {
    setTypeface(SpanAlignment.fontFor(context, attrs));
  }
}
