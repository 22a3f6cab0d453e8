/*
 * Builds a search-results preview from a PreviewInfoItem stored in the fragment's arguments under
 * PREVIEW_INFO. The Companion puts it there, getPreviewInfo reads it back, and initData hands it
 * to the presenter. The presenter fills the address section through showPendingQuotes and the
 * eateries section through showQuotes. The action bar's back arrow and the close button both go
 * through the activity's back press, so leaving follows the normal back stack.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import lozi.loship_merchant.models.quote.PreviewInfoItem;

/**
 * Preview of how the merchant's quote shows in search results: the eatery's address row, then the
 * eateries a customer finds beside it. QuoteRouter opens it from the quote preview.
 */
public final class QuotePreviewSearchFragment extends BaseCollectionFragment<PreviewView> implements QuoteListView {
    public static final Companion Companion = new Companion();

    public final PreviewInfoItem getPreviewInfo() {
        Bundle bundle = getArguments();
        // Returns null in three cases: there are no arguments, there is no PREVIEW_INFO entry, or
        // the entry is not a PreviewInfoItem. In each case the presenter receives null.
        Serializable info = bundle == null ? null : bundle.getSerializable("PREVIEW_INFO");
        return info instanceof PreviewInfoItem ? (PreviewInfoItem) info : null;
    }

    @Override
    public PreviewView createPresenter() {
        return new PreviewSearchPresenter(this);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        return (inflater, parent, attach) -> FragmentQuotePreviewSearchBinding.inflate(inflater, parent, attach);
    }

    @Override
    public void initAdapter() {
        // Sections are keyed by these exact strings, which showPendingQuotes and showQuotes must
        // match. Adding them in this order puts the address section above the eateries.
        addItem("SECTION_ADDRESS");
        addItem("SECTION_EATERIES");
    }

    @Override
    public void initData() {
        presenter.showPreview(getPreviewInfo());
    }

    @Override
    public void initObservers() {
        // getBindingInflater supplies a FragmentQuotePreviewSearchBinding, which is what this cast
        // relies on.
        FragmentQuotePreviewSearchBinding binding = (FragmentQuotePreviewSearchBinding) getBinding();
        binding.actionBar.setBackListener(() -> {
            requireActivity().onBackPressed();
            return Unit.INSTANCE;
        });
        binding.btClose.setOnClickListener(view -> requireActivity().onBackPressed());
    }

    @Override
    public void showPendingQuotes(List<? extends AdapterItem<?>> items) {
        // Replaces the whole address section with the given items. showQuotes does the same for
        // the eateries section.
        adapter.setItems("SECTION_ADDRESS", items);
    }

    @Override
    public void showQuotes(List<? extends AdapterItem<?>> items) {
        adapter.setItems("SECTION_EATERIES", items);
    }

    public static final class Companion {
        public final QuotePreviewSearchFragment newInstance(PreviewInfoItem previewInfo) {
            QuotePreviewSearchFragment fragment = new QuotePreviewSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("PREVIEW_INFO", previewInfo);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
