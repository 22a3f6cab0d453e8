/*
 * Builds a confirm dialog with an optional image, a message and one or two buttons. Callers chain
 * setters on a new instance, and createFallbackView later reads those fields to inflate and fill
 * the layout, so values must be set before the view is created. A button tap dismisses the dialog
 * and then runs the matching listener, if one is set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import lozi.loship_merchant.R;

public class PhotoDialogBuilder extends BaseBindingDialog implements View.OnClickListener {
    public Bitmap iconBitmap;
    /**
     * iconResId, imagePath, spannableMessage and topMargin have no setter here and are set by
     * assigning the public fields.
     */
    public Integer iconResId;
    public String imagePath;
    /**
     * Only LinearLayout.VERTICAL switches to the stacked buttons; any other value keeps the
     * side-by-side ones, and the default 0 equals LinearLayout.HORIZONTAL.
     */
    public int orientation;
    public String message;
    /**
     * A Boolean so that null, when setShowBorder is never called, reads as false.
     */
    public Boolean showBorder;
    public SpannableStringBuilder spannableMessage;
    public String acceptText;
    public Integer topMargin;
    public String declineText;
    public Integer iconWidth;
    public Integer iconHeight;

    public OnActionListener acceptListener;
    public OnActionListener declineListener;

    public PhotoDialogBuilder() {
		
    }

    @Override
    public View createFallbackView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.dialog_factory_confirm_image_layout, null);
        ImageView iconView = (ImageView) view.findViewById(R.id.img_icon);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_description);
        TextView btnAccept = (TextView) view.findViewById(R.id.btn_accept);
        TextView btnDecline = (TextView) view.findViewById(R.id.btn_decline);
        SimpleDraweeView imgIconBorder = (SimpleDraweeView) view.findViewById(R.id.img_border);
        if (orientation == LinearLayout.VERTICAL) {
            // The button variables are rebound so the listener, texts and visibility below apply
            // to the vertical pair instead of the horizontal one.
            btnAccept = (TextView) view.findViewById(R.id.btn_accept_vertical);
            btnDecline = (TextView) view.findViewById(R.id.btn_decline_vertical);
            view.findViewById(R.id.vertical_container).setVisibility(View.VISIBLE);
            view.findViewById(R.id.horizontal_container).setVisibility(View.GONE);
            // The rows around the vertical buttons are hidden when their texts are empty, so an
            // absent accept text drops the whole positive row.
            view.findViewById(R.id.lnl_positive).setVisibility(TextUtils.isEmpty(acceptText) ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.lnl_negative).setVisibility(TextUtils.isEmpty(declineText) ? View.GONE : View.VISIBLE);
        }
        btnDecline.setOnClickListener(this);
        btnAccept.setOnClickListener(this);
        int visibility = View.GONE;
        // The three icon sources are applied in order, so a later one replaces an earlier one: an
        // image path wins over a bitmap, which wins over a resource ID.
        if (iconResId != null) {
            iconView.setImageResource(iconResId);
            visibility = View.VISIBLE;
        }
        if (iconBitmap != null) {
            iconView.setImageBitmap(iconBitmap);
            visibility = View.VISIBLE;
        }
        if (!TextUtils.isEmpty(imagePath)) {
            // Only the loader's copy of the path receives the file scheme prefix.
            String path = "file://" + imagePath;
            // The requested size is a third of the screen width, for example 360 for a 1080-wide
            // screen; a width that gives 0 falls back to PromotionErrorMapper.minimumSize.
            int iconSize = DeviceUtils.getScreenWidth(getContext()) / 3;
            iconSize = iconSize == 0 ? PromotionErrorMapper.minimumSize : iconSize;
            // The cast requires img_icon to be a SimpleDraweeView whenever an image path is set.
            ImageLoader.loadDraweeImage(path, iconSize, iconSize, (SimpleDraweeView) iconView);
            visibility = View.VISIBLE;
        }
        iconView.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // The cast requires the icon's parent in the layout to be a RelativeLayout; the size
            // is overridden only when both width and height are set.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
            if (iconWidth != null && iconHeight != null) {
                params.width = iconWidth;
                params.height = iconHeight;
            }
            if (topMargin != null) {
                params.topMargin = topMargin;
            }
            iconView.setLayoutParams(params);
        }

        // The border appears only next to a visible icon, and only after setShowBorder(true).
        if (iconView.getVisibility() == View.VISIBLE && Boolean.TRUE.equals(showBorder)) {
            imgIconBorder.setVisibility(View.VISIBLE);
        }
        else {
            imgIconBorder.setVisibility(View.GONE);
        }

        // A plain message wins over the spannable one; with neither, the layout's own text stays.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        else if (spannableMessage != null) {
            tvMessage.setText(spannableMessage);
        }
        // Accept text is set even when null or empty, while decline text decides whether the
        // decline button shows at all.
        btnAccept.setText(acceptText);
        if (TextUtils.isEmpty(declineText)) {
            btnDecline.setVisibility(View.GONE);
        }
        else {
            btnDecline.setText(declineText);
            btnDecline.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Both orientations share these cases, so whichever button pair was wired reaches the same
        // listener.
        switch (v.getId()) {
            case R.id.btn_accept_vertical:
            case R.id.btn_accept:
                // The dialog is dismissed before the listener runs, and a null listener just
                // closes it.
                dismiss();
                if (acceptListener != null) {
                    acceptListener.onAction();
                }
                break;
            case R.id.btn_decline_vertical:
            case R.id.btn_decline:
                dismiss();
                if (declineListener != null) {
                    declineListener.onAction();
                }
                break;
        }
    }

    public static PhotoDialogBuilder newInstance() {
        PhotoDialogBuilder builder = new PhotoDialogBuilder();
        builder.setOrientation(LinearLayout.HORIZONTAL);
        return builder;
    }

    public PhotoDialogBuilder setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }

    public PhotoDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public PhotoDialogBuilder setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
        return this;
    }

    public PhotoDialogBuilder setIconSize(int iconWidth, int iconHeight) {
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        return this;
    }

    public PhotoDialogBuilder setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public PhotoDialogBuilder setDeclineText(String declineText) {
        this.declineText = declineText;
        return this;
    }

    public PhotoDialogBuilder setAcceptText(String acceptText) {
        this.acceptText = acceptText;
        return this;
    }

    public PhotoDialogBuilder setDeclineListener(OnActionListener declineListener) {
        this.declineListener = declineListener;
        return this;
    }

    public PhotoDialogBuilder setAcceptListener(OnActionListener acceptListener) {
        this.acceptListener = acceptListener;
        return this;
    }

}
