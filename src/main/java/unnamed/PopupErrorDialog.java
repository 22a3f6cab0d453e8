/*
 * Error dialog whose title, description, error code, phone and promotion lines come from its
 * arguments bundle. The factories store values under fixed keys; createFallbackView inflates the
 * layout and keeps its root, initViews finds the text views on that root and wires both clicks,
 * and initListeners fills or hides each line from the arguments. Each step reads what the one
 * before it set, so they depend on running in that order.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lozi.loship_merchant.R;

public class PopupErrorDialog extends BaseBindingDialog {
    public View rootView;
    public TextView descriptionView;
    public TextView contactView;
    public TextView errorCodeView;
    public TextView phoneView;
    public TextView promotionView;
    public TextView titleView;
    /**
     * Optional; while it is null the contact click does nothing.
     */
    public ActionCallback3 listener;
    public TextView positiveView;

    /**
     * No title is stored here, so the layout's own title text stays.
     */
    public static PopupErrorDialog newInstance(String content, int errorCode, String phone, String promotion) {

        PopupErrorDialog dialog = new PopupErrorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ERROR_CONTENT", content);
        bundle.putInt("ERROR_CODE", errorCode);
        bundle.putString("ERROR_CODE_PHONE", phone);
        bundle.putString("ERROR_CODE_PROMOTION", promotion);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Without an error code getInt returns 0, so no code line is written; the phone and promotion
     * lines are hidden because their keys are absent.
     */
    public static PopupErrorDialog newInstanceWithTitle(String title, String content) {
        PopupErrorDialog dialog = new PopupErrorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TITLE", title);
        bundle.putString("ERROR_CONTENT", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initViews() {
        descriptionView = rootView.findViewById(R.id.tv_description);
        contactView = rootView.findViewById(R.id.tv_contact_loship);
        errorCodeView = rootView.findViewById(R.id.tv_err_code);
        phoneView = rootView.findViewById(R.id.tv_number_phone);
        promotionView = rootView.findViewById(R.id.tv_promotion);
        titleView = rootView.findViewById(R.id.tv_title);
        contactView.setOnClickListener(this::onContactClicked);
        positiveView = rootView.findViewById(R.id.tv_positive);
        positiveView.setOnClickListener(this::onPositiveClicked);
    }

    private void onContactClicked(View v) {
        if (listener != null)
            listener.onAction();
    }

    /**
     * The positive button only closes the dialog.
     */
    private void onPositiveClicked(View v) {
        dismiss();
    }

    @Override
    public void initListeners() {
        // The default empty string covers a missing key, so both a missing and an empty content
        // hide the description.
        if (getArguments().getString("ERROR_CONTENT", "").isEmpty())
            descriptionView.setVisibility(View.GONE);
        else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(getArguments().getString("ERROR_CONTENT"));
        }

        // A code of 0 means none and the view keeps its layout text; code 404 replaces %s in
        // tv_code_error with 404.
        if (getArguments().getInt("ERROR_CODE") != 0) {
            String errorCode = ResourceUtils2.getString(R.string.tv_code_error).replace("%s", String.valueOf(getArguments().getInt("ERROR_CODE")));
            errorCodeView.setText(errorCode);
        }

        // The phone line is shown only for a non-empty phone, which replaces %s in the resource
        // text; otherwise it is hidden.
        if (getArguments().getString("ERROR_CODE_PHONE") != null && !TextUtils.isEmpty(getArguments().getString("ERROR_CODE_PHONE"))) {
            String number = ResourceUtils2.getString(R.string.tv_source_phone_use).replace("%s", getArguments().getString("ERROR_CODE_PHONE"));
            phoneView.setVisibility(View.VISIBLE);
            phoneView.setText(number);
        } else {
            phoneView.setVisibility(View.GONE);
        }

        if (getArguments().getString("ERROR_CODE_PROMOTION") != null && !TextUtils.isEmpty(getArguments().getString("ERROR_CODE_PROMOTION"))) {
            promotionView.setVisibility(View.VISIBLE);
            // Unlike the phone line, the promotion text is built with a formatted string resource.
            String code = ResourceUtils2.getFormattedString(R.string.tv_promotion_use, getArguments().getString("ERROR_CODE_PROMOTION"));
            promotionView.setText(code);
        } else {
            promotionView.setVisibility(View.GONE);
        }
        // A missing or empty title keeps the layout's default title.
        if (getArguments().getString("BUNDLE_TITLE") != null && !getArguments().getString("BUNDLE_TITLE").isEmpty()) {
            titleView.setText(getArguments().getString("BUNDLE_TITLE"));
        }
    }

    @Override
    public View createFallbackView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied against a container.
        rootView = inflater.inflate(R.layout.dialog_popup_place_error, null);
        return rootView;
    }

    public void setListener(ActionCallback3 listener) {
        // Can be set at any time before the contact line is clicked.
        this.listener = listener;
    }


}
