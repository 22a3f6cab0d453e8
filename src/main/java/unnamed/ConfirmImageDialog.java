/*
 * Builds a confirmation dialog from values set through chained setters: createContentView reads
 * the public fields when it builds the view, so they must be set before that call. It picks a
 * horizontal or vertical button row, shows an optional icon from a resource, bitmap or file path,
 * an optional border and the description. Setters only assign fields, so calls after the view
 * exists do not change it. Button taps dismiss the dialog and then call the accept or decline
 * listener, while a cancel runs the cancel listener before the base class handles it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import lozi.loship_merchant.R;

/**
 * Displays confirmation dialog with optional illustrative image/icon.
 */
public class ConfirmImageDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * 1 selects the vertical button container; any other value keeps the horizontal one.
     */
    public int layoutMode;
    /**
     * Nullable; null counts as false, since the border needs Boolean.TRUE and a visible icon.
     */
    public Boolean showBorder;
    /**
     * Takes precedence over spannedDescription whenever it is non-empty.
     */
    public String description;
    public String iconPath;
    /**
     * In vertical mode an empty value hides the accept container; the horizontal accept button
     * stays shown even then.
     */
    public String acceptText;
    /**
     * Empty or null hides the decline button, and in vertical mode its container too.
     */
    public String declineText;
    public Bitmap iconBitmap;
    public Integer iconResId;
    /**
     * Applied to the icon only when both width and height are non-null.
     */
    public Integer iconWidth;
    public Integer iconHeight;
    /**
     * Has no setter here; used as the icon's top margin when the icon is visible.
     */
    public Integer topMargin;
    /**
     * Styled text shown only when description is empty.
     */
    public SpannableStringBuilder spannedDescription;

    /**
     * Each listener may be null and is checked before it is called.
     */
    public OnActionListener declineListener;
    public OnActionListener acceptListener;
    public OnActionListener cancelListener;


    /**
     * Starts in layout mode 0, the horizontal button row.
     */
    public static ConfirmImageDialog newInstance() {
        ConfirmImageDialog dialog = new ConfirmImageDialog();
        dialog.setLayoutMode(0);
        return dialog;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated with a null root, so the root's XML layout parameters are not applied here.
        View view = inflater.inflate(R.layout.dialog_factory_confirm_image_layout, null);
        // Get view references
        ImageView imageViewIcon = view.findViewById(R.id.img_icon);
        TextView tVDescription = view.findViewById(R.id.tv_description);
        TextView tvBtnPositive = view.findViewById(R.id.btn_accept);
        TextView tvBtnNegative = view.findViewById(R.id.btn_decline);
        SimpleDraweeView imgBorder = view.findViewById(R.id.img_border);

        // The button references are swapped to the vertical buttons, so the listeners and texts
        // set below go to them while the horizontal row is hidden.
        if (layoutMode == 1) {
            tvBtnPositive = view.findViewById(R.id.btn_accept_vertical);
            tvBtnNegative = view.findViewById(R.id.btn_decline_vertical);

            view.findViewById(R.id.vertical_container).setVisibility(View.VISIBLE);
            view.findViewById(R.id.horizontal_container).setVisibility(View.GONE);

            view.findViewById(R.id.lnl_positive).setVisibility(TextUtils.isEmpty(acceptText) ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.lnl_negative).setVisibility(TextUtils.isEmpty(declineText) ? View.GONE : View.VISIBLE);
        }

        // Both buttons route to onClick, which tells them apart by view id.
        tvBtnNegative.setOnClickListener(this);
        tvBtnPositive.setOnClickListener(this);

        // Set icon visibility and source
        int iconVisibility = View.GONE;
        // Icon sources are applied in the order resource, bitmap, path; each one present makes the
        // icon visible and replaces the image set before it.
        if (iconResId != null) {
            iconVisibility = View.VISIBLE;
            imageViewIcon.setImageResource(iconResId);
        }
        if (iconBitmap != null) {
            iconVisibility = View.VISIBLE;
            imageViewIcon.setImageBitmap(iconBitmap);
        }

        if (!TextUtils.isEmpty(iconPath)) {

            // The image is loaded as a square one third of the screen width.
            // PromotionErrorMapper.minimumSize is used when the width comes back as 0.
            int paddingICon = DeviceUtils.getScreenWidth(getContext()) / 3;
            String iconUri = "file://" + iconPath;
            // The cast requires img_icon to be a SimpleDraweeView. Example: a 1080-pixel-wide
            // screen requests 360 by 360; a width below 3 divides to 0 and falls back to
            // minimumSize.
            ImageLoader.loadDraweeImage(iconUri, paddingICon != 0 ? paddingICon : PromotionErrorMapper.minimumSize, paddingICon != 0 ? paddingICon : PromotionErrorMapper.minimumSize, (SimpleDraweeView) imageViewIcon);
            iconVisibility = View.VISIBLE;
        }

        imageViewIcon.setVisibility(iconVisibility);

        if (iconVisibility == View.VISIBLE) {
            ViewGroup.LayoutParams imageParams = imageViewIcon.getLayoutParams();
            // The cast assumes the icon's parent is a RelativeLayout; the params are changed in
            // place and set back so the view lays out again.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageParams;
            if (iconWidth != null && iconHeight != null) {
                layoutParams.width = iconWidth;
                layoutParams.height = iconHeight;
            }

            if (topMargin != null) {
                layoutParams.topMargin = topMargin;
            }
            imageViewIcon.setLayoutParams(layoutParams);
        }

        // Checks the visibility just applied, so with no icon there is no border, whatever
        // showBorder says.
        if (imageViewIcon.getVisibility() == View.VISIBLE && Boolean.TRUE.equals(showBorder)) {
            imgBorder.setVisibility(View.VISIBLE);
        } else {
            imgBorder.setVisibility(View.GONE);
        }

        // Set the description
        if (TextUtils.isEmpty(description)) {
            // With both description and spannedDescription empty, setText is skipped and the
            // layout's own text stays.
            if (spannedDescription != null)
                tVDescription.setText(spannedDescription);
        } else {
            tVDescription.setText(description);
        }

        // Set Negative/Positive button labels
        tvBtnPositive.setText(acceptText);
        // Accept gets its text even when null, which shows it blank, while decline is hidden on
        // empty text.
        if (!TextUtils.isEmpty(declineText)) {
            tvBtnNegative.setText(declineText);
            // Show it
            tvBtnNegative.setVisibility(View.VISIBLE);
        } else {
            // Hide it
            tvBtnNegative.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Each setter returns this, so calls can be chained from newInstance.
     */
    public ConfirmImageDialog setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }

    public ConfirmImageDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public ConfirmImageDialog setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
        return this;
    }

    public ConfirmImageDialog setIconPath(String path) {
        this.iconPath = path;
        return this;
    }

    /**
     * Sets both sizes together, which satisfies the both-non-null check in createContentView.
     */
    public ConfirmImageDialog setIconSize(int width, int height) {
        this.iconWidth = width;
        this.iconHeight = height;
        return this;
    }

    public ConfirmImageDialog setLayoutMode(int mode) {
        this.layoutMode = mode;
        return this;
    }

    public ConfirmImageDialog setDeclineText(String text) {
        this.declineText = text;
        return this;
    }

    public ConfirmImageDialog setAcceptText(String text) {
        this.acceptText = text;
        return this;
    }

    public ConfirmImageDialog setCancelListener(OnActionListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public ConfirmImageDialog setDeclineListener(OnActionListener listener) {
        this.declineListener = listener;
        return this;
    }

    public ConfirmImageDialog setAcceptListener(OnActionListener listener) {
        this.acceptListener = listener;
        return this;
    }

    /**
     * Runs on cancellation such as back press or a touch outside; the buttons call dismiss, which
     * does not go through onCancel, so a button tap never fires the cancel listener.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) cancelListener.onAction();
        super.onCancel(dialog);
    }

    @Override
    public void onClick(View v) {
        // Horizontal and vertical ids map to the same action; the dialog is dismissed before the
        // listener runs.
        switch (v.getId()) {
            case R.id.btn_accept:
            case R.id.btn_accept_vertical:
                dismiss();
                if (acceptListener != null) acceptListener.onAction();
                break;
            case R.id.btn_decline:
            case R.id.btn_decline_vertical:
                dismiss();
                if (declineListener != null) declineListener.onAction();
                break;
        }
    }

    /** What a button of this dialog runs when tapped. */
    public interface ClickAction {
        void execute();
    }

    /**
     * Unlike dismiss, does not throw when the host has already saved its state, though the
     * dismissal can then be lost on restore.
     */
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    /**
     * Returns null while the fragment is not attached.
     */
    public Context getHostContext() {
        return getContext();
    }
}
