/*
 * Shows one quote as a list row: its text, its photos (hidden when there are none), an ads
 * checkbox and a preview button, each wired to a callback the caller supplies. Binding also
 * subscribes the row to the app event bus so an announcement event can uncheck the ads box. That
 * subscription sits in a per-item CompositeDisposable created lazily through PresenterFactory; it
 * is replaced on every bind and cleared on recycle, so a recycled row stops reacting to events.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import lozi.loship_merchant.models.RatingType;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.widget.AttachmentView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;

public final class QuoteDetailItem extends AdapterItem<ItemViewHolder> {

    /**
     * Quote whose content and photos fill the row and which is handed to onPreviewClick.
     */
    public final QuoteItem quote;
    /**
     * Decides whether the rllBuyAds section is visible after each bind.
     */
    public final boolean showAds;
    public final Function1<QuoteItem, Unit> onPreviewClick;
    public final Function1<Boolean, Unit> onShowAdsChanged;
    /**
     * Not built until getPresenter is first called.
     */
    public final Lazy<CompositeDisposable> presenter = LazyKt.lazy(PresenterFactory.INSTANCE);

    public QuoteDetailItem(QuoteItem quote, boolean fullAds, Function1<? super QuoteItem, Unit> onPreview, Function1<? super Boolean, Unit> onShowAds) {
        // Each check throws at construction if a required argument is null, so later code may use
        // these fields without null tests.
        Intrinsics.checkNotNullParameter(quote, "quote");
        Intrinsics.checkNotNullParameter(onPreview, "onPreview");
        Intrinsics.checkNotNullParameter(onShowAds, "onShowAds");
        this.quote = quote;
        this.showAds = fullAds;
        this.onPreviewClick = (Function1<QuoteItem, Unit>) onPreview;
        this.onShowAdsChanged = (Function1<Boolean, Unit>) onShowAds;
    }

    @Override
    public ItemViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
        // Inflated with no parent and without attaching; the RecyclerView attaches the root view
        // itself.
        ItemQuoteDetailInfoBinding binding = ItemQuoteDetailInfoBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemQuoteDetailInfoBinding::inflate)");
        return new ItemViewHolder(binding);
    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ItemQuoteDetailInfoBinding binding = viewHolder.getBinding();
        binding.contentView.setText(this.quote.getContent());
        // An empty photo list hides the attachment view, so a row reused from a quote with photos
        // does not keep showing them.
        if (this.quote.getPhotos().isEmpty()) {
            AttachmentView avImage = binding.avImage;
            Intrinsics.checkNotNullExpressionValue(avImage, "avImage");
            ViewUtils.hide(avImage);
        } else {
            AttachmentView avImage = binding.avImage;
            Intrinsics.checkNotNullExpressionValue(avImage, "avImage");
            ViewUtils.show(avImage);
            binding.avImage.bindPhotos(RatingType.VIEW_RATING, this.quote.toPhotos(), 6);
        }
        // Listeners are set again on every bind, so they always refer to this item and this
        // binding rather than to the item a reused holder showed before.
        ViewUtils.setOnClick(binding.adsCheckBox, new AdsToggleAction(binding, this));
        ViewUtils.setOnClick(binding.previewButton, new PreviewAction());
        // The subscription lives in this item's container until recycleViewHolder clears it, and
        // each bind replaces the one left by an earlier bind.
        getPresenter().clear();
        getPresenter().add(EventBus.getInstance().subscribe(event -> uncheckAdsOnAnnouncement(binding, event)));
        RelativeLayout adsLayout = binding.rllBuyAds;
        Intrinsics.checkNotNullExpressionValue(adsLayout, "rllBuyAds");
        // Visibility of the buy-ads section follows showAds.
        ViewUtils.setVisible(adsLayout, this.showAds, 0, 2, null);
    }

    @Override
    public void recycleViewHolder(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The parent's recycling runs first; clearing afterward disposes the event subscription
        // added in bindViewHolder.
        super.recycleViewHolder(holder);
        getPresenter().clear();
    }

    // Unchecks the ads option when the announcement event asks for it.
    public static final void uncheckAdsOnAnnouncement(ItemQuoteDetailInfoBinding this_apply, Event event) {
        // Acts only on the announcement key while the box is checked, so repeated events after the
        // first are ignored.
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        if (Intrinsics.areEqual(event.getKey(), "NOT_CHECK_ADS_ANNOUNCEMENT") && this_apply.adsCheckBox.isChecked()) {
            // performClick toggles the box the same way a tap does instead of only setting its
            // checked state, so the row's click handling runs as well.
            this_apply.adsCheckBox.performClick();
        }
    }

    public final CompositeDisposable getPresenter() {
        // The first call creates the container through PresenterFactory; later calls return that
        // same instance.
        return this.presenter.getValue();
    }

    /**
     * Preview button click handler; inner class so it can reach the enclosing item's quote and
     * callback.
     */
    public final class PreviewAction extends Lambda implements Function0 {
        public PreviewAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            previewQuote();
            return Unit.INSTANCE;
        }

        public final void previewQuote() {
            QuoteDetailItem.this.onPreviewClick.invoke(QuoteDetailItem.this.quote);
        }
    }
}
