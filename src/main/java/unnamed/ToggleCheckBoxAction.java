/*
 * Click action for BuyMoreAdsItem's checkbox area: it flips item.checked, mirrors the new value
 * into the CheckBox, then calls the item's onChange, in that order so the callback sees the
 * updated state.
 */
package unnamed;

import android.widget.CheckBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleCheckBoxAction extends Lambda<Unit> implements Function0<Unit> {
    public final CheckBox checkBox;

    public final BuyMoreAdsItem item;

    public ToggleCheckBoxAction(CheckBox checkBox, BuyMoreAdsItem item) {
        super(0);
        this.checkBox = checkBox;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        toggleAndNotify();
        return Unit.INSTANCE;
    }

    public final void toggleAndNotify() {
        item.checked = !item.checked;
        checkBox.setChecked(item.checked);
        item.onChange.invoke();
    }
}
