/*
 * Inflates its layout into itself and keeps the filter label and the two mode tabs. bind sets the
 * label and the highlighted tab, then wires the taps. The filter label only calls back. A mode tab
 * first highlights itself and then reports its mode, so the bar shows the new mode before the
 * caller reacts. setFilterType can also be called alone, to relabel the bar after a filter has
 * been chosen.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.promotion.FilterType;
import lozi.loship_merchant.models.promotion.ModeType;

/**
 * The promotion centre's filter bar: the status filter in use (a tap opens the filter sheet) and
 * the two display modes, list and card (a tap switches the rows).
 */
public final class PromotionFilterView extends LinearLayout {
    private final TextView filterText;
    private final TextView listMode;
    private final TextView cardMode;

    public PromotionFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_promotion_filter, this, true);
        filterText = findViewById(R.id.tv_promotion_filter);
        listMode = findViewById(R.id.tv_promotion_mode_list);
        cardMode = findViewById(R.id.tv_promotion_mode_card);
    }

    public void setFilterType(FilterType filterType) {
        int label;
        // Any value other than ACTIVE, COMING or EXPIRED gets the "all" label. filterType must not
        // be null, since a switch on a null enum throws.
        switch (filterType) {
            case ACTIVE:
                label = R.string.promo_filter_active;
                break;
            case COMING:
                label = R.string.promo_filter_coming;
                break;
            case EXPIRED:
                label = R.string.promo_filter_expired;
                break;
            default:
                label = R.string.promo_filter_all;
                break;
        }
        filterText.setText(label);
    }

    public void bind(FilterType filterType, ModeType modeType, Function0<Unit> onClickFilter, Function1<? super ModeType, Unit> onSelectMode) {
        setFilterType(filterType);
        showMode(modeType);
        // Each call to bind replaces the previous listeners, so binding the bar again does not
        // stack callbacks.
        filterText.setOnClickListener(v -> onClickFilter.invoke());
        listMode.setOnClickListener(v -> {
            showMode(ModeType.LIST);
            onSelectMode.invoke(ModeType.LIST);
        });
        cardMode.setOnClickListener(v -> {
            showMode(ModeType.CARD);
            onSelectMode.invoke(ModeType.CARD);
        });
    }

    /**
     * The selected state is what highlights a tab. LIST and CARD each select exactly one tab, and
     * a mode that is neither leaves both tabs unselected.
     */
    private void showMode(ModeType modeType) {
        listMode.setSelected(modeType == ModeType.LIST);
        cardMode.setSelected(modeType == ModeType.CARD);
    }
}
