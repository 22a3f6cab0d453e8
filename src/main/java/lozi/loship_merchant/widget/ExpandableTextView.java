/*
 * A collapsible text block: it inflates a layout holding an EllipsisTextView and a "see more"
 * button, then adds that layout as its only child. collapse() caps the text at three lines with an
 * end ellipsis and subscribes to ellipsis changes, so the button stays visible only while text is
 * actually cut off. A click on the button lifts the cap and hides the button.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import lozi.loship_merchant.R;

public class ExpandableTextView extends FrameLayout implements View.OnClickListener, EllipsisTextView.EllipsisListener {
    public EllipsisTextView textView;
    public TextViewEx seeMoreButton;
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(initView(context));
    }

    @Override
    public void onEllipsisChanged(boolean isEllipsized) {
        seeMoreButton.setVisibility(isEllipsized ? View.VISIBLE: View.GONE);
    }

    public final View initView(Context context){
        // No parent is passed, so the inflated tree is attached only by the addView call in the
        // constructor.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_expanable_textview, null);
        textView = rootView.findViewById(R.id.tv_content);
        seeMoreButton = rootView.findViewById(R.id.btn_see_more);
        seeMoreButton.setOnClickListener(this);
        return rootView;
    }

    public void collapse(){
        seeMoreButton.setVisibility(View.VISIBLE);
        textView.setMaxLines(3);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Registering here means onEllipsisChanged only fires after collapse() has been called at
        // least once.
        textView.setEllipsisListener(this);
    }

    public EllipsisTextView getTextView(){
        return textView;
    }

    @Override
    public void onClick(View v) {
        // Integer.MAX_VALUE removes the three-line cap that collapse() set.
        textView.setMaxLines(Integer.MAX_VALUE);
        seeMoreButton.setVisibility(View.GONE);
    }
}
