/*
 * No-argument click handler for one quote row's ads checkbox; each call re-syncs the preview
 * button with the box and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AdsToggleAction extends Lambda implements Function0 {
    /**
     * Binding of the row whose checkbox and preview button are read and updated.
     */
    public final ItemQuoteDetailInfoBinding binding;
    /**
     * Item whose onShowAdsChanged callback receives the new checked state.
     */
    public final QuoteDetailItem item;

    public AdsToggleAction(ItemQuoteDetailInfoBinding binding, QuoteDetailItem item) {
        super(0);
        this.binding = binding;
        this.item = item;
    }

    @Override
    public Object invoke() {
        updateButtons();
        return Unit.INSTANCE;
    }

    // The preview button follows the ads option, and the choice is passed on to the listener.
    public final void updateButtons() {
        // Activated and enabled both follow the checked state, so an unchecked box leaves the
        // preview button untappable.
        this.binding.previewButton.setActivated(this.binding.adsCheckBox.isChecked());
        this.binding.previewButton.setEnabled(this.binding.adsCheckBox.isChecked());
        this.item.onShowAdsChanged.invoke(Boolean.valueOf(this.binding.adsCheckBox.isChecked()));
    }
}
