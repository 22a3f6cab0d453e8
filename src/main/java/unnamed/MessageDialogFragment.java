/*
 * A bottom-sheet message dialog configured by chained setters, each of which stores a value and
 * returns this. createContentView reads those fields once, when the view is inflated, so setters
 * called after that point do not change the visible dialog. Each button is shown only when its
 * text is non-empty. A button click runs that button's Refreshable, if one is set, and then
 * dismisses the dialog. show() opens the dialog and returns this, so it can end a chain.
 */
package unnamed;

import lozi.loship_merchant.R;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class MessageDialogFragment extends BaseBottomSheetDialog2 implements View.OnClickListener {

	/**
	 * Run by onClick before the dialog is dismissed. A null listener only dismisses.
	 */
	public Refreshable leftListener;
	public Refreshable rightListener;

	/**
	 * Zero leaves the icon view as the layout defines it. Any non-zero resource is set on the icon
	 * and makes it visible.
	 */
	public int iconRes;
	public String subtitle;
	public String title;
	/**
	 * When non-null, it takes precedence over title.
	 */
	public SpannableStringBuilder styledTitle;

	public String leftButtonText;
	public String rightButtonText;

	/**
	 * Passed to setTypeface as the style. Zero keeps the layout's typeface.
	 */
	public int textStyle;
	/**
	 * A size in sp. Zero keeps the layout's text size.
	 */
	public float textSize;

	public static MessageDialogFragment newInstance() {

		return new MessageDialogFragment();
	}

	public MessageDialogFragment show() {

		showDialog(false);
		return this;
	}

	public MessageDialogFragment setStyledTitle(SpannableStringBuilder styledTitle) {

		this.styledTitle = styledTitle;
		return this;
	}

	public MessageDialogFragment setTitle(String title) {

		this.title = title;
		return this;
	}

	public MessageDialogFragment setLeftButton(String leftButtonText, Refreshable leftListener) {

		this.leftButtonText = leftButtonText;
		this.leftListener = leftListener;
		return this;
	}

	public MessageDialogFragment setRightButton(String rightButtonText, Refreshable rightListener) {

		this.rightButtonText = rightButtonText;
		this.rightListener = rightListener;
		return this;
	}

	public MessageDialogFragment setTextStyle(int textStyle) {

		this.textStyle = textStyle;
		return this;
	}

	public MessageDialogFragment setTextSize(float textSize) {

		this.textSize = textSize;
		return this;
	}

	public MessageDialogFragment setSubtitle(String subtitle) {

		this.subtitle = subtitle;
		return this;
	}


	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with no root. The dialog base class places the returned view.
		View parentView = inflater.inflate(R.layout.dialog_message_layout, null);

		TextView messageText = (TextView) parentView.findViewById(R.id.messageText);
		if (styledTitle != null) {
			messageText.setText(styledTitle);
		} else {
			messageText.setText(title);
		}
		if (textStyle != 0) {
			messageText.setTypeface(null, textStyle);
		}
		if (textSize != 0) {
			messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		}

		TextView messageSubtitle = (TextView) parentView.findViewById(R.id.messageSubtitle);
		// The subtitle is made visible only when it is non-null. An empty string still makes it
		// visible.
		if (subtitle != null) {
			messageSubtitle.setVisibility(View.VISIBLE);
			messageSubtitle.setText(subtitle);
		}

		TextView leftButton = (TextView) parentView.findViewById(R.id.leftButton);
		TextView rightButton = (TextView) parentView.findViewById(R.id.rightButton);

		leftButton.setText(leftButtonText);
		rightButton.setText(rightButtonText);

		// TextUtils.isEmpty treats both null and "" as empty, so a button with no text is GONE.
		leftButton.setVisibility(TextUtils.isEmpty(leftButtonText) ? View.GONE : View.VISIBLE);
		rightButton.setVisibility(TextUtils.isEmpty(rightButtonText) ? View.GONE : View.VISIBLE);

		if (iconRes != 0) {
			ImageView messageIcon = (ImageView) parentView.findViewById(R.id.messageIcon);
			messageIcon.setImageResource(iconRes);
			messageIcon.setVisibility(View.VISIBLE);
		}

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		// The root view shares this listener. onClick ignores any id other than the two buttons,
		// so its clicks fall through both branches.
		parentView.setOnClickListener(this);

		return parentView;
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		// The listener runs before dismissDialog, so it still executes while the dialog is
		// showing.
		if (id == R.id.leftButton) {
			if (leftListener != null) {
				leftListener.refresh();
			}
			dismissDialog();
		} else if (id == R.id.rightButton) {
			if (rightListener != null) {
				rightListener.refresh();
			}
			dismissDialog();
		}
	}

    /**
     * Returns the fragment tag this dialog was shown with.
     */
    public String getDialogTag() {
        return getTag();
    }
}
