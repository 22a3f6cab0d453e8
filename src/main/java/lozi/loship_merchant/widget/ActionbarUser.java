/*
 * An action-bar widget built from its own layout: initView reads a title and back and done flags
 * from the same ActionbarMerchant attribute set, sets the first visibility, keeps the child views
 * in fields and routes clicks on back, done and menu to this object's onClick. onClick dispatches
 * by view id to one of three listener interfaces that may be null, so a click with no listener set
 * does nothing. The setters work on the kept views, so they depend on initView having run, as it
 * does in the constructor.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lozi.loship_merchant.R;

import unnamed.StyleableAttrs;

public class ActionbarUser extends FrameLayout implements View.OnClickListener {
    public View contentView;
    public BackClickListener backListener;
    public DoneClickListener doneListener;
    public MenuClickListener menuListener;
    public ImageView backIcon;
    public TextView titleView;
    public TextView doneView;
    public ImageView menuIcon;
    public View logoContainer;

    public ActionbarUser(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentView = initView(context, attrs);
        addView(contentView);
    }

    /**
     * Assigns contentView and also returns it, and the constructor stores the same object again
     * before adding it. Attribute index 0 is the title, 1 shows the back icon and 2 shows the done
     * text.
     */
    public final View initView(Context context, AttributeSet attrs) {
        contentView = LayoutInflater.from(context).inflate(
                R.layout.widget_action_bar_user_layout, null);
        String title = "";
        boolean showDone = false;
        boolean showBack = false;
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs,
                    StyleableAttrs.ActionbarMerchant);
            showBack = ta.getBoolean(1, false);
            showDone = ta.getBoolean(2, false);
            // getString may return null; TextUtils.isEmpty treats null as empty, so a missing
            // title shows the logo, and TextView.setText shows null as empty text.
            title = ta.getString(0);
            ta.recycle();
        }
        logoContainer = this.contentView.findViewById(R.id.rll_logo);
        backIcon = this.contentView.findViewById(R.id.img_back);

        doneView = this.contentView.findViewById(R.id.tv_done);
        doneView.setVisibility(showDone ? View.VISIBLE : View.GONE);
        // As in ActionBarMerchant, an empty title shows the logo and any other title shows the
        // text instead.
        logoContainer.setVisibility(TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);

        backIcon.setVisibility(showBack ? View.VISIBLE : View.GONE);
        this.contentView.findViewById(R.id.rll_logo).setVisibility
                (TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        titleView = this.contentView.findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        menuIcon = this.contentView.findViewById(R.id.img_menu);
        // The menu icon starts hidden, but its click is still routed to onClick.
        menuIcon.setVisibility(View.GONE);
        menuIcon.setOnClickListener(this);
        this.contentView.findViewById(R.id.img_back).setOnClickListener(this);
        this.contentView.findViewById(R.id.tv_done).setOnClickListener(this);
        RelativeLayout toolbarBackground =
                contentView.findViewById(R.id.rl_background_toolbar);
        return contentView;
    }

    public interface BackClickListener {
        void onBackClicked();
    }

    public interface DoneClickListener {
        void onDoneClicked();
    }

    public interface MenuClickListener {
        void onMenuClicked();
    }

    /**
     * The id is matched against the three views registered in initView, and any other id falls
     * through; a null listener turns the click into a no-op.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (backListener != null) backListener.onBackClicked();
                break;
            case R.id.img_menu:
                if (menuListener != null) menuListener.onMenuClicked();
                break;
            case R.id.tv_done:
                if (doneListener != null) doneListener.onDoneClicked();
                break;
        }
    }

    public void setBackListener(BackClickListener listener) {
        this.backListener = listener;
    }

    /**
     * ImageView.setColorFilter with a color int tints the icon in SRC_ATOP mode.
     */
    public void setColorTintIconBack(int color) {
        backIcon.setColorFilter(color);

    }

    public void setDoneListener(DoneClickListener listener) {
        this.doneListener = listener;
    }

    /**
     * Shows the title view and hides the logo, using the fields set in initView.
     */
    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        logoContainer.setVisibility(View.GONE);
    }

    public void setTitleDone(String title) {
        doneView.setText(title);
    }

    /**
     * Replaces the done text with the cancel_order string and leaves its visibility unchanged.
     */
    public void setTitleDoneToCancel(Context context) {
        doneView.setText(context.getString(R.string.cancel_order));
    }

    public void setVisibleTitleDone(boolean isShow) {
        if (isShow) {
            doneView.setVisibility(View.VISIBLE);
        } else {
            doneView.setVisibility(View.GONE);
        }
    }

    /**
     * The resource-id overload makes the same visibility switch as setTitle(String).
     */
    public void setTitle(int resourceId) {
        titleView.setText(resourceId);
        titleView.setVisibility(View.VISIBLE);
        logoContainer.setVisibility(View.GONE);
    }

    /** Shows or hides the back icon (a step that cannot be left hides it). */
    public void setBackEnabled(boolean enabled) {
        backIcon.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
