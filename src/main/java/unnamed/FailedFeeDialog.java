/*
 * A configurable message dialog with an optional title, header image, description and up to two
 * buttons. Callers chain the setters after newInstance, or set the public fields, before the
 * dialog is shown. onCreateView reads these values once while building the layout, so later
 * changes do not reach the built views. onStart installs the Back-key handling chosen by
 * backDismisses. A click on either button runs that button's optional listener and then dismisses
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.RoundedTopImageView;

public class FailedFeeDialog extends BaseBindingDialog implements View.OnClickListener {

    /**
     * Chooses what addHeaderImage adds. 0 or any unlisted value adds nothing, 1 adds a full-width
     * rounded-top image, and 2 adds a plain image with a fixed height and a top margin.
     */
    public int headerStyle = 0;
    public Refreshable4 positiveListener;
    /**
     * Zero means no header image: while this is 0, neither headerBitmap nor addHeaderImage is
     * applied.
     */
    public int imageResId;
    public Refreshable4 negativeListener;
    /**
     * False by default, so the Back key finishes the host activity instead of only closing the
     * dialog.
     */
    public boolean backDismisses;
    public Bitmap headerBitmap;
    public String negativeText;
    public String description;
    public String positiveText;
    /**
     * When non-null, this text is shown instead of description.
     */
    public SpannableStringBuilder stringDescription;
    public String title;

    public static FailedFeeDialog newInstance() {
        return new FailedFeeDialog();
    }

    @Override
    public void onStart() {
        super.onStart();

        // On Back, the first branch dismisses the dialog and the second finishes the host
        // activity; both consume the key. Other keys return false and pass through.
        if (backDismisses) {
            requireDialog().setOnKeyListener((dialog, keyCode, event) -> onBackKeyDismiss(dialog, keyCode, event));
        } else {
            requireDialog().setOnKeyListener((dialog, keyCode, event) -> onBackKeyFinish(dialog, keyCode, event));
        }
    }

    private boolean onBackKeyDismiss(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    private boolean onBackKeyFinish(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            requireActivity().finish();
            return true;
            // consume key event
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the XML root are not applied.
        View view = inflater.inflate(R.layout.dialog_failed_get_fee_layout, null);
        final TextView tvDescription = (TextView) view.findViewById(R.id.tv_description);

        if (stringDescription != null) {
            tvDescription.setText(stringDescription);
        } else {
            tvDescription.setText(description);
        }

        // header title text view
        final TextView headerText = (TextView) view.findViewById(R.id.tv_title);
        // A null title leaves the title view's visibility as the layout sets it.
        if (title != null) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(title);
        }

        final TextView tvNegative = (TextView) view.findViewById(R.id.tv_negative);
        final TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);

        tvNegative.setText(negativeText);
        tvPositive.setText(positiveText);

        // TextUtils.isEmpty treats null and "" alike; for example, a positiveText of "" sets that
        // button to GONE.
        tvNegative.setVisibility(TextUtils.isEmpty(negativeText) ? View.GONE : View.VISIBLE);
        tvPositive.setVisibility(TextUtils.isEmpty(positiveText) ? View.GONE : View.VISIBLE);
        if (imageResId != 0) {
            final ImageView headerView = (ImageView) view.findViewById(R.id.img_header);
            // The bitmap goes into img_header only inside this branch, so with imageResId 0 a set
            // headerBitmap is never shown.
            if (headerBitmap != null) {
                headerView.setImageBitmap(headerBitmap);
            }
            addHeaderImage(view);
        }
        tvNegative.setOnClickListener(this);
        tvPositive.setOnClickListener(this);
        // Clicks on the root view reach onClick's default case and leave the dialog open.
        view.setOnClickListener(this);
        return view;
    }

    public final void addHeaderImage(View view) {
        LinearLayout lnlHeader = (LinearLayout) view.findViewById(R.id.lnl_container_image_header);
        switch (headerStyle) {
            case 0:
            default:
                // do nothing
                break;
            case 1:
                // Full width with a height that follows the image; FIT_XY stretches the drawable
                // to fill the view's bounds.
                LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                RoundedTopImageView headerImage = new RoundedTopImageView(requireContext());
                headerImage.setLayoutParams(headerParams);
                headerImage.setAdjustViewBounds(true);
                headerImage.setScaleType(ImageView.ScaleType.FIT_XY);
                headerImage.setImageDrawable(ResourceUtils2.getDrawable(imageResId));
                lnlHeader.addView(headerImage);
                break;
            case 2:
                // have some margin
                LinearLayout.LayoutParams marginHeaderParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        CurrencyFormatter.dpToPx(164));
                // The height is fixed at 164 dp with a 20 dp top margin, and CENTER_INSIDE keeps
                // the image's aspect ratio inside that box.
                marginHeaderParams.setMargins(0, CurrencyFormatter.dpToPx(20), 0, 0);
                ImageView headerImage2 = new ImageView(requireContext());
                headerImage2.setLayoutParams(marginHeaderParams);
                headerImage2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                headerImage2.setImageResource(imageResId);
                lnlHeader.addView(headerImage2);
                break;
        }
    }

    public FailedFeeDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public FailedFeeDialog setNegativeButton(String text, Refreshable4 listener) {
        negativeListener = listener;
        negativeText = text;
        return this;
    }

    public FailedFeeDialog setPositiveButton(String text, Refreshable4 listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // A null listener goes straight to dismiss, so both buttons close the dialog whether or
        // not a listener was set.
        switch (v.getId()) {
            case R.id.tv_negative:
                if (negativeListener != null) {
                    negativeListener.refresh();
                }
                dismiss();
                break;
            case R.id.tv_positive:
                if (positiveListener != null) {
                    positiveListener.refresh();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public FailedFeeDialog setTitle(String title) {
        this.title = title;
        return this;
    }
}
