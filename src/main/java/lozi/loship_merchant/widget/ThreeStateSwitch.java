/*
 * Pairs a switch with a progress indicator that takes its place while loading. Tapping cannot
 * toggle the switch, so its state changes only through setChecked or through the SwitchCompat
 * returned by getSwToggle.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import lozi.loship_merchant.R;

public class ThreeStateSwitch extends RelativeLayout {

    public SwitchCompat switchToggle;
    public View progressView;

    public ThreeStateSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_three_state_switch_layout, null);
        switchToggle = view.findViewById(R.id.sw_toggle);
        // Taps no longer flip the switch, so callers decide when the checked state changes.
        switchToggle.setClickable(false);
        progressView = view.findViewById(R.id.progress_circular);
        addView(view);
    }

    public boolean isChecked() {
        return switchToggle.isChecked();
    }

    public SwitchCompat getSwToggle() {
        return switchToggle;
    }

    public void setChecked(boolean checked) {
        switchToggle.setChecked(checked);
    }

    public void setLoading(boolean loading) {
        // INVISIBLE rather than GONE keeps the space of both views, so the layout does not shift
        // when loading turns on or off.
        switchToggle.setVisibility(loading ? INVISIBLE : VISIBLE);
        progressView.setVisibility(loading ? VISIBLE : INVISIBLE);
    }
}
