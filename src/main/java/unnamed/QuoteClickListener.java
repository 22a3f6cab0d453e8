/*
 * Handles clicks on the quote text: it reads the activated flag that
 * MerchantFragment.setQuoteContent sets. Only when no quote is shown does it ask the presenter to
 * change it; an existing quote is changed through tvChange instead.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class QuoteClickListener extends Lambda<Unit> implements Function0<Unit> {

    public final QuoteItemBinding binding;

    public final MerchantFragment fragment;

    @Override
    public Unit invoke() {

        this.run();

        return Unit.INSTANCE;
    }

    public final void run() {

        if (!binding.tvQuote.isActivated()) {
            MerchantFragment.getPresenter(fragment).onQuoteChanged();
        }

    }

    public QuoteClickListener(QuoteItemBinding binding, MerchantFragment fragment) {
        super(0);
        this.binding = binding;
        this.fragment = fragment;
    }

}
