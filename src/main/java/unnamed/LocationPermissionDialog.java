/*
 * Shows a configurable dialog. The caller fills the public fields, or uses the chained setters,
 * before the dialog is shown. onCreateView reads those fields once to set texts, hide buttons
 * whose text is empty and optionally add a header image. Each button click runs its optional
 * Refreshable4 callback through refresh() and then dismisses the dialog. Checkbox changes go to
 * checkListener, and with finishOnBack set, the back key finishes the host activity. Field changes
 * made after the view is built are not applied to it.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.RoundedTopImageView;

public class LocationPermissionDialog extends BaseBindingDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Only used when spannableDescription is null.
     */
    public String description;
    public String positiveText;
    /**
     * Optional; when null, the positive button just dismisses the dialog.
     */
    public Refreshable4 positiveAction;
    public String negativeText;
    public Refreshable4 negativeAction;
    public String title;
    /**
     * When null or empty, this hides the never-show-again button.
     */
    public String neverShowAgainText;
    public Refreshable4 neverShowAgainAction;
    /**
     * One emptiness test hides both the checkbox label and its container.
     */
    public String checkboxText;
    public CheckChangeListener checkListener;
    public SpannableStringBuilder spannableDescription;
    /**
     * 0 means no header. Any other value enables the header branch, and headerType picks the
     * style.
     */
    public int headerImageRes;
    /**
     * Only applied when headerImageRes is non-zero.
     */
    public Bitmap headerBitmap;
    /**
     * 1 adds a full-width rounded-top image, 2 adds a fixed-height centred image, and any other
     * value adds nothing.
     */
    public int headerType = 0;
    public boolean finishOnBack;

    public static LocationPermissionDialog newInstance() {
        return new LocationPermissionDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // When false, no key listener is set, so the back key keeps the dialog's default
        // behaviour.
        if (finishOnBack) {
            requireDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The back key is consumed (returns true) after calling finish() on getActivity(); all
                    // other keys return false and pass on.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getActivity().finish();
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_location_permission_layout, null);
        TextView message = view.findViewById(R.id.tv_description);

        // The spannable text takes priority over the plain description.
        if (spannableDescription != null) {
            message.setText(spannableDescription);
        } else {
            message.setText(description);
        }

        //set title
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        // The title view is only made visible when a title is set; otherwise it keeps the
        // visibility given in the layout.
        if (title != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        final TextView btnNegative = view.findViewById(R.id.tv_negative);
        final TextView btnPositive = view.findViewById(R.id.tv_positive);
        final TextView tvNeverShowAgain = view.findViewById(R.id.tv_never_show_again);
        final TextView tvNeverShowAgainCheckbox = view.findViewById(R.id.tv_never_show_again_checkbox);
        final LinearLayout containerNeverShowAgain = view
                .findViewById(R.id.v_container_never_show_again);
        final CheckBox btnImgCheck = view.findViewById(R.id.img_check);
        view.findViewById(R.id.ic_close_popup).setOnClickListener(this);

        btnNegative.setText(negativeText);
        btnPositive.setText(positiveText);
        tvNeverShowAgain.setText(neverShowAgainText);
        tvNeverShowAgainCheckbox.setText(checkboxText);

        // TextUtils.isEmpty is true for both null and "", so a button with no text set is hidden
        // rather than shown blank.
        btnNegative.setVisibility(TextUtils.isEmpty(negativeText) ? View.GONE : View.VISIBLE);
        btnPositive.setVisibility(TextUtils.isEmpty(positiveText) ? View.GONE : View.VISIBLE);
        tvNeverShowAgain.setVisibility(
                TextUtils.isEmpty(neverShowAgainText) ? View.GONE : View.VISIBLE);
        tvNeverShowAgainCheckbox.setVisibility(
                TextUtils.isEmpty(checkboxText) ? View.GONE : View.VISIBLE);
        containerNeverShowAgain.setVisibility(
                TextUtils.isEmpty(checkboxText) ? View.GONE : View.VISIBLE);

        if (headerImageRes != 0) {
            ImageView imageView = view.findViewById(R.id.img_header);
            // The bitmap goes into the layout's img_header. addHeaderImage then adds a separate
            // image view built from headerImageRes.
            if (headerBitmap != null) {
                imageView.setImageBitmap(headerBitmap);
            }
            addHeaderImage(view);
        }

        btnNegative.setOnClickListener(this);
        btnPositive.setOnClickListener(this);
        tvNeverShowAgain.setOnClickListener(this);
        btnImgCheck.setOnCheckedChangeListener(this);
        // Root clicks reach onClick. Unless the root's id matches a case, the default branch
        // ignores them.
        view.setOnClickListener(this);
        return view;

    }

    /**
     * Creates a new image view in lnl_container_image_header, based on headerType.
     */
    public final void addHeaderImage(View view) {
        LinearLayout.LayoutParams params;
        LinearLayout linearLayout = view.findViewById(R.id.lnl_container_image_header);
        if (headerType == 1) {
            // Full width, and height wraps the image. With adjustViewBounds and FIT_XY, the image
            // fills the width and the bounds follow its aspect ratio.
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            );
            RoundedTopImageView imageView = new RoundedTopImageView(getContext());
            imageView.setLayoutParams(params);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable(ResourceUtils2.getDrawable(headerImageRes));
            linearLayout.addView(imageView);
        } else if (headerType == 2) {
            // Height 164 and top margin 20, each passed through CurrencyFormatter.dpToPx.
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, CurrencyFormatter.dpToPx(164));
            params.setMargins(0, CurrencyFormatter.dpToPx(20), 0, 0);
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(headerImageRes);
            linearLayout.addView(imageView);
        }
    }

    /**
     * Setters return this so calls can be chained. The negative and never-show-again texts and
     * actions have no setter and are set through the public fields.
     */
    public LocationPermissionDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public LocationPermissionDialog setPositiveButton(String positiveText, Refreshable4 action) {
        this.positiveText = positiveText;
        this.positiveAction = action;
        return this;
    }

    public LocationPermissionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes are forwarded only when a listener has been set; otherwise they are dropped.
        if (checkListener != null) {
            checkListener.onCheckChanged(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button runs its action first, if one is set, and then calls dismiss() even when the
        // action is null; the close icon only calls dismiss().
        switch (v.getId()) {
            case R.id.tv_negative:
                if (negativeAction != null) {
                    negativeAction.refresh();
                }
                dismiss();
                break;
            case R.id.tv_positive:
                if (positiveAction != null) {
                    positiveAction.refresh();
                }
                dismiss();
                break;
            case R.id.tv_never_show_again:
                if (neverShowAgainAction != null) {
                    neverShowAgainAction.refresh();
                }
                dismiss();
                break;
            case R.id.ic_close_popup:
                dismiss();
                break;
            default:
                break;
        }
    }

}
