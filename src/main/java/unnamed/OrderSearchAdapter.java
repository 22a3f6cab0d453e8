/*
 * Provides a single search row: it inflates the row layout, limits the text field to uppercase
 * letters and digits, and on button click passes the field's text to the listener. The pattern is
 * built lazily, once per adapter, by UppercaseAlnumPatternFactory.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class OrderSearchAdapter extends AdapterItem<SearchViewHolder> {
    public final OnSearchListener listener;
    public final Lazy lazyPattern = LazyKt.lazy(UppercaseAlnumPatternFactory.INSTANCE);
    /**
     * Returning "" drops the inserted text and returning null keeps it. Regex.matches tests the
     * whole source, so for example '-' is dropped.
     */
    public final InputFilter uppercaseFilter = (source, start, end, dest, dstart, dend) -> {
        if ((source != null) && !getPattern().matches(source)) {
            return "";
        } else {
            return null;
        }
    };

    public final kotlin.text.Regex getPattern() {
        Lazy lazy = this.lazyPattern;
        return (kotlin.text.Regex) lazy.getValue();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_order, null);
        return new SearchViewHolder(view);
    }

    @Override
    public void bindViewHolder(SearchViewHolder holder) {
        if (holder != null) {
            EditText searchEditText = holder.getSearchEditText();
            if (searchEditText != null) {
                // Order matters: AllCaps runs first, so a typed 'a' becomes 'A' and then passes
                // uppercaseFilter.
                searchEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), uppercaseFilter});
            }
            TextView searchButton = holder.getSearchButton();
            if (searchButton != null) {
                searchButton.setOnClickListener((view) -> {
                    OnSearchListener searchListener = listener;
                    // The text is read when the button is clicked, not when the row is bound.
                    EditText editText = holder.getSearchEditText();
                    searchListener.onSearch(String.valueOf(editText != null ? editText.getText() : null));
                });
            }
        }
    }

    public OrderSearchAdapter(OnSearchListener listener) {
        super();
        this.listener = listener;
    }
}
