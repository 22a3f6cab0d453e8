/*
 * Dialog that shows a help message with one accept button that dismisses it. The setters return
 * this for chaining and must run before the content view is created, because createContentView
 * reads text and spannableText only once.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public class HelpDialogFragment extends BaseDialogFragment {
	public TextViewEx descriptionView;
	public String text;
	public SpannableStringBuilder spannableText;

	public static HelpDialogFragment newInstance() {
		return new HelpDialogFragment();
	}


	public HelpDialogFragment() {
	}

	private void onAcceptClicked(View v) {
		dismiss();
	}

	@NonNull
	@Override
	public View createContentView(
			@NonNull LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.dialog_help, null);
		View btnYes =  view.findViewById(R.id.btn_accept);
		btnYes.setOnClickListener(this::onAcceptClicked);
		descriptionView =  view.findViewById(R.id.tv_description);
		// Plain text is set first and is then replaced by the spannable text when one was given,
		// so spannableText wins if both are set.
		descriptionView.setText(text);
		if (spannableText != null) {
			descriptionView.setText(spannableText);
		}
		return view;
	}

	public HelpDialogFragment setSpannableText(SpannableStringBuilder spannableText) {
		this.spannableText = spannableText;
		return this;
	}

	public HelpDialogFragment setText2(String text) {
		this.text = text;
		return this;
	}


	/**
	 * Shows the dialog under an empty tag.
	 */
	public HelpDialogFragment show(FragmentManager fm) {
		show(fm, "");
		return this;
	}

	public HelpDialogFragment setMessage(String text) {
		return setText2(text);
	}
}
