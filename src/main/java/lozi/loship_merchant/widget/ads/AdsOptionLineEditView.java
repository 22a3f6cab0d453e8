/*
 * Shows one selectable ad option: a title with a fixed suffix, a price, a checkbox and a divider.
 * bind stores the position and the listener, reports the starting state to the listener at once,
 * and then sets the checkbox. After that, each checkbox change and each onClick passes this row's
 * position and checked state to the listener.
 */
package lozi.loship_merchant.widget.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

import unnamed.ChangeListener;
import unnamed.ResourceIds5;
import unnamed.ResourceUtils2;
import unnamed.TextFormatUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AdsOptionLineEditView extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * The listener is null until bind runs, and onCheckedChanged calls it without a check, so bind
     * must come before any checkbox change.
     */
    public ChangeListener listener;
    public int position;

    public AdsOptionLineEditView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.widget_ads_option_edit_view, this, false);
        addView(view);
    }

    public final void bind(
            int position,
            String title,
            double price,
            ChangeListener action,
            boolean hideDivider,
            boolean settingEnabled) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(action, "action");
        this.position = position;

        ((TextViewEx)this.findViewById(R.id.tvOptionTitle)).setText(title + " - " + ResourceUtils2.getString(R.string.item_ads_title_push));
        ((TextViewEx)this.findViewById(R.id.tvOptionPrice)).setText(TextFormatUtils.formatCurrencyVndGerman(price));
        this.listener = action;
        // The initial state is reported before the checkbox is set. On the first bind no change
        // listener is attached yet, so only this call reports. On a later bind, this view is
        // already attached as the change listener, so setChecked reports again if the state flips,
        // using the new position and listener.
        action.onValueChanged(position, settingEnabled);
        ((CheckBox)this.findViewById(R.id.cbOption)).setChecked(settingEnabled);
        ((CheckBox)this.findViewById(R.id.cbOption)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)this);
        if (hideDivider) {
            View view = this.findViewById(R.id.viewDivider);
            // Nothing in this class makes the divider visible again.
            int visibility = View.GONE;
            view.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View view) {
        ((CheckBox)this.findViewById(R.id.cbOption)).setChecked(!((CheckBox)this.findViewById(R.id.cbOption)).isChecked());
        CheckBox checkBox = (CheckBox)this.findViewById(R.id.cbOption);
        this.onCheckedChanged((CompoundButton)checkBox, ((CheckBox)this.findViewById(R.id.cbOption)).isChecked());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The position is the one stored by the latest bind.
        ChangeListener listener = this.listener;

        int position = this.position;
        listener.onValueChanged(position, isChecked);
    }
}
