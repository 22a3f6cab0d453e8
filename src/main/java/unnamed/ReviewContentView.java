package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A review's text: hidden when empty; collapsed to four lines when asked, a tap opens it in full.
 */
public class ReviewContentView extends AppCompatTextView {
    public ReviewContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content, boolean collapsed) {
        setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        setText(content);
        if (collapsed) {
            setMaxLines(4);
            setEllipsize(TextUtils.TruncateAt.END);
            setOnClickListener(v -> setMaxLines(Integer.MAX_VALUE));
        }
    }
}
