/*
 * An action-bar widget: the constructor inflates a layout, sets the first visibility of the back
 * icon, done text, logo, title and menu from XML attributes, wires click handlers, and subscribes
 * to an EventBus. Clicks on back, done and menu call whatever function the matching listener field
 * holds at click time, so the setters can replace them whenever they like. The title and the logo
 * are shown in turn, never together after inflation. A merchant-status event recolors the bar from
 * a preference flag, and the subscription is held in a CompositeDisposable that is cleared when
 * the view leaves its window.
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

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.events.Event;

import unnamed.EventBus;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.NoOpBackListener;
import unnamed.NoOpDoneListener;
import unnamed.NoOpMenuListener;
import kotlin.Unit;
import unnamed.ViewIds;
import unnamed.StyleableAttrs;
import kotlin.jvm.functions.Function0;
import unnamed.LoshipPreferences;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.ResourceUtils2;

public final class ActionBarMerchant extends FrameLayout {

    /**
     * Only stored here; showNotification reads it to decide whether the count view shows, and a
     * later change has no effect until showNotification runs again.
     */
    public int notificationCount;
    /**
     * The three listeners start as their default INSTANCE objects, so they are not null before a
     * setter runs; the setters also reject null through Intrinsics.
     */
    public Function0<Unit> backListener = NoOpBackListener.INSTANCE;
    public Function0<Unit> doneListener = NoOpDoneListener.INSTANCE;
    public Function0<Unit> menuListener = NoOpMenuListener.INSTANCE;
    /**
     * Holds the event-bus subscription added in inflateLayout; onDetachedFromWindow clears it.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public ActionBarMerchant(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated without a parent, so layout attributes on its root are not
        // applied; it is then added as the only child.
        View view = inflateLayout(context, attrs);
        addView(view);
    }

    public final void setNotificationCount(final int countNoti) {
        notificationCount = countNoti;
    }

    /**
     * Changes only the image of imgIcon, not its visibility; setLogo pairs this with showLogo.
     */
    public final void setIconResource(final int iconResource) {
        ((ImageView) findViewById(R.id.imgIcon)).setImageResource(iconResource);
    }

    /**
     * Unlike hideDoneText and hideMenuIcon, which skip a missing view, this throws if icBack is
     * not found.
     */
    public final void hideBackIcon() {
        ImageView vwWrapBackIcon  = findViewById(R.id.icBack);
        Intrinsics.checkNotNullExpressionValue(vwWrapBackIcon, "icBack");
        ViewUtils.hide(vwWrapBackIcon);
    }

    public final void hideDoneText() {
        TextViewEx tvTitleDone = findViewById(R.id.tvDone);
        if (tvTitleDone != null) {
            tvTitleDone.setVisibility(View.GONE);
        }
    }

    public final void hideMenuIcon() {
        ImageView vwMenu = findViewById(R.id.icMenu);
        if (vwMenu != null) {
            ViewUtils.hide(vwMenu);
        }
    }

    public final void hideLogo() {
        RelativeLayout vwWrapLogoIcon = findViewById(R.id.icLogo);
        Intrinsics.checkNotNullExpressionValue(vwWrapLogoIcon, "icLogo");
        ViewUtils.hide(vwWrapLogoIcon);
    }

    public final void hideNotification() {
        RelativeLayout vwNotification = findViewById(R.id.vNotification);
        Intrinsics.checkNotNullExpressionValue(vwNotification, "vNotification");
        ViewUtils.hide(vwNotification);
    }

    /**
     * Reads the ActionbarMerchant attributes by index: 0 is the title, 1 shows the back icon, 2
     * shows the done text and 3 is the done text. Without attrs the title is empty and the back
     * icon and done text stay hidden.
     */
    public final View inflateLayout(
            final Context context,
            final AttributeSet attrs
    ) {
        View vwRoot = LayoutInflater.from(context).inflate(
                R.layout.widget_action_bar_layout, null
        );

        String title = "";
        String titleDone = "";
        boolean hasTitleDone = false;
        boolean hasBackIcon = false;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.ActionbarMerchant);
            Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttributes(attrs, R.styleable.ActionbarMerchant)");
            hasBackIcon = array.getBoolean(1, false);
            hasTitleDone = array.getBoolean(2, false);
            array.getBoolean(4, true);
            String rawTitle = array.getString(0);
            // A missing title becomes an empty string, which shows the logo and hides the title
            // view below.
            title = rawTitle != null ? rawTitle : "";
            titleDone = String.valueOf(array.getString(3));
            // The TypedArray is recycled only after all reads, since reading it after recycle is
            // not allowed.
            array.recycle();
        }

        //  Config layout for titles
        TextViewEx tvTitleDone = vwRoot.findViewById(R.id.tvDone);
        tvTitleDone.setVisibility((! hasTitleDone) ? View.GONE : View.VISIBLE);
        ImageView vwBackIcon = vwRoot.findViewById(R.id.icBack);
        vwBackIcon.setVisibility((! hasBackIcon) ? View.GONE : View.VISIBLE);
        RelativeLayout vwLogoIcon = vwRoot.findViewById(R.id.icLogo);
        // An empty title shows the logo and any other title shows the text instead; for example,
        // the title "Orders" makes tvTitle visible with that text and hides icLogo.
        vwLogoIcon.setVisibility(TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        TextViewEx tvTitle = vwRoot.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ImageView vwMenuIcon = vwRoot.findViewById(R.id.icMenu);
        // The menu icon always starts hidden; setMenuIcon or showMenuIcon reveal it.
        vwMenuIcon.setVisibility(View.GONE);

        //  Default done text
        if (titleDone.length() == 0) {
            titleDone = getResources().getString(R.string.actionbar_back_done);
            Intrinsics.checkNotNullExpressionValue(titleDone, "resources.getString(R.string.actionbar_back_done)");
        }

        Intrinsics.checkNotNullExpressionValue(vwRoot, "vwRoot");
        bindClickListeners(vwRoot);
        ActionBarMerchant merchant = this;
        // The lambda captures the root and this bar and hands each event to onMerchantStatusEvent.
        // This is the only place a subscription is added, and the disposable is kept so that
        // onDetachedFromWindow can end it.
        subscriptions.add(EventBus.getInstance().subscribe(event -> onMerchantStatusEvent(vwRoot, merchant, event)));
        return vwRoot;
    }

    /**
     * Each local class reads its listener field when clicked instead of copying it at bind time,
     * so a later setBackListener, setDoneListener or setMenuIcon takes effect without binding
     * again.
     */
    public final void bindClickListeners(View vwRoot) {
        //  ---------------------------------------------------------------------------------------
        //  Back icon
        ImageView vwBackIcon = vwRoot.findViewById(R.id.icBack);
        final class BackClickAction extends Lambda<Unit> implements Function0<Unit> {
            BackClickAction() {
                super(0);
            }

            public final void invokeBackListener() {
                backListener.invoke();
            }

            @Override
            public Unit invoke() {
                this.invokeBackListener();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClickAction(vwBackIcon, new BackClickAction());
        //  ---------------------------------------------------------------------------------------
        //  Done text
        TextViewEx tvTitleDone = vwRoot.findViewById(R.id.tvDone);
        final class DoneClickAction extends Lambda<Unit> implements Function0<Unit> {
            DoneClickAction() {
                super(0);
            }

            public final void invokeDoneListener() {
                doneListener.invoke();
            }

            @Override
            public Unit invoke() {
                this.invokeDoneListener();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClickAction(tvTitleDone, new DoneClickAction());
        //  ---------------------------------------------------------------------------------------
        //  Menu icon
        ImageView vwMenuIcon = vwRoot.findViewById(R.id.icMenu);
        final class MenuClickAction extends Lambda<Unit> implements Function0<Unit> {
            MenuClickAction() {
                super(0);
            }

            public final void invokeMenuListener() {
                menuListener.invoke();
            }

            @Override
            public Unit invoke() {
                this.invokeMenuListener();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClickAction(vwMenuIcon, new MenuClickAction());
    }

    /**
     * Stores the listener, sets the icon image and makes the icon visible in one call; the handler
     * bound in bindClickListeners then calls the new listener.
     */
    public final void setMenuIcon(
            final int iconResource,
            final Function0<Unit> mMenuListener
    ) {
        Intrinsics.checkNotNullParameter(mMenuListener, "mMenuListener");

        menuListener = mMenuListener;
        ((ImageView) findViewById(R.id.icMenu)).setImageResource(iconResource);
        showMenuIcon();
    }

    @Override
    public void onDetachedFromWindow() {
        // Disposing the subscription here stops events reaching this view once it is off screen;
        // CompositeDisposable.clear disposes what it holds and the container stays usable.
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    public final void showBackIcon() {
        ImageView vwWrapBackIcon  = findViewById(R.id.icBack);
        Intrinsics.checkNotNullExpressionValue(vwWrapBackIcon, "icBack");
        ViewUtils.show(vwWrapBackIcon);
    }

    public final void showDoneText() {
        TextViewEx tvTitleDone = findViewById(R.id.tvDone);
        if (tvTitleDone != null) {
            tvTitleDone.setVisibility(View.VISIBLE);
        }
    }

    public final void showMenuIcon() {
        ImageView vwMenu = findViewById(R.id.icMenu);
        if (vwMenu != null) {
            ViewUtils.show(vwMenu);
        }
    }

    /**
     * The function goes straight to the vNotification click action instead of into a field;
     * showNotification runs first so the container is visible.
     */
    public final void setNotificationListener(
            final Function0<Unit> mNotiListener
    ) {
        Intrinsics.checkNotNullParameter(mNotiListener, "mNotiListener");

        showNotification();
        ViewUtils.setOnClickAction(findViewById(R.id.vNotification), mNotiListener);
    }

    public final void setBackListener(final Function0<Unit> mBackListener) {
        Intrinsics.checkNotNullParameter(mBackListener, "mBackListener");

        backListener = mBackListener;
    }

    /**
     * This boolean overload picks red_eo for true and gray_9b for false, then resolves the
     * resource id to a color and applies it through the inherited background setter.
     */
    public final void setBackgroundColor(
            final boolean hasOrder
    ) {
        int resultColor = 0;
        if (hasOrder) {
            resultColor = R.color.red_eo;
        } else {
            resultColor = R.color.gray_9b;
        }
        setBackgroundColor(ResourceUtils2.getColor(resultColor));
    }

    /**
     * Static so the event-bus lambda can call it with the captured root and bar. Only
     * CHANGE_MERCHANT_STATUS events act, and the color comes from the ready-to-receive-orders
     * preference rather than from the event. That preference must be updated before the event is
     * posted; for example, a stored true gives the red_eo background.
     */
    public static final void onMerchantStatusEvent(View view, ActionBarMerchant merchant, Event event) {
        Intrinsics.checkNotNullParameter(merchant, "this$0");
        Intrinsics.checkNotNullParameter(event, "event");
        if (Intrinsics.areEqual(event.getKey(), "CHANGE_MERCHANT_STATUS")) {
            if (view != null) {
                LoshipPreferences loshipPreferences = LoshipPreferences.requireInstance();
                boolean readyReceiveOrder = loshipPreferences.isReadyReceiveOrder();
                merchant.setBackgroundColor(readyReceiveOrder);
            }
        }
    }

    public final void setDoneListener(final Function0<Unit> mDoneListener) {
        Intrinsics.checkNotNullParameter(mDoneListener, "mDoneListener");

        doneListener = mDoneListener;
    }


    public final void setDoneText(final String nextText) {
        TextViewEx tvTitleDone = findViewById(R.id.tvDone);
        if (tvTitleDone != null) {
            tvTitleDone.setText(nextText);
        }
    }

    /**
     * Sets the text, shows the title view and hides the logo, the reverse of showLogo; missing
     * views are skipped.
     */
    public final void setTitle(final String title) {
        TextViewEx tvTitle = findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

        TextViewEx tvTitleDone = findViewById(R.id.tvTitle);
        if (tvTitleDone != null) {
            tvTitleDone.setVisibility(View.VISIBLE);
        }
        RelativeLayout vwWrapLogoIcon = findViewById(R.id.icLogo);
        if (vwWrapLogoIcon != null) {
            vwWrapLogoIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the title and shows the logo; both lookups throw if a view is missing.
     */
    public final void showLogo() {
        TextViewEx tvTitle = findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        ViewUtils.hide(tvTitle);

        RelativeLayout vwWrapLogoIcon = findViewById(R.id.icLogo);
        Intrinsics.checkNotNullExpressionValue(vwWrapLogoIcon, "icLogo");
        ViewUtils.show(vwWrapLogoIcon);
    }

    /**
     * The condition given to ViewUtils.showIf is notificationCount >= 0, which is true for the
     * default 0 and false for -1.
     */
    public final void showNotification() {
        TextViewEx tvNumberNoti = findViewById(R.id.tvNumberNoti);
        Intrinsics.checkNotNullExpressionValue(tvNumberNoti, "tvNumberNoti");
        ViewUtils.showIf(tvNumberNoti, notificationCount >= 0, 0, 2, null);
        RelativeLayout vwNotification = findViewById(R.id.vNotification);
        Intrinsics.checkNotNullExpressionValue(vwNotification, "vNotification");
        ViewUtils.show(vwNotification);
    }

    public final void setMenuIconResource(final int iconResource) {
        ((ImageView) findViewById(R.id.icMenu)).setImageResource(iconResource);
    }

    /** Shows the logo, with the given image, in place of the title. */
    public final void setLogo(final int iconResource) {
        setIconResource(iconResource);
        showLogo();
    }

    /**
     * Has the same effect as hideDoneText.
     */
    public final void hideDoneButton() {
        hideDoneText();
    }
}
