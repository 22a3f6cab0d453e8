/*
 * Holds a search row's text field and button, looked up once by id in the constructor and then
 * exposed through getters.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import lozi.loship_merchant.R;

public final class SearchViewHolder extends AbstractViewHolder {

    public final EditText searchEditText;

    public final TextView searchButton;

    public SearchViewHolder(View v) {
        super(v);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "view");
        // The casts assume et_search is an EditText and btn_search is a TextView in the inflated
        // layout.
        this.searchEditText = (EditText) v.findViewById(R.id.et_search);
        this.searchButton = (TextView) v.findViewById(R.id.btn_search);
    }

    public final EditText getSearchEditText() {
        return this.searchEditText;
    }

    public final TextView getSearchButton() {
        return this.searchButton;
    }
}
