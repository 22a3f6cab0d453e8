/*
 * A list item holding a text field for a new ads keyword. Binding wires two triggers, a tap on the
 * holder's text view and the keyboard Done action. Each sends the field's text, trimmed and
 * lower-cased in the default locale, to the onAddKeyword callback. The field is not cleared here,
 * and an empty string is passed on as is.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class KeywordAdapter extends AdapterItem<EditTextHolder> {
    public final ValueCallback<String, Unit> onAddKeyword;

    public KeywordAdapter(final ValueCallback<? super String, Unit> onAddKeyword) {
        super();

        Intrinsics.checkNotNullParameter(onAddKeyword, "onAddKeyword");
        // The cast only narrows the wildcard type; the same callback object is stored.
        this.onAddKeyword = (ValueCallback<String, Unit>) onAddKeyword;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated without a parent, so the root view's own layout attributes from the XML are not
        // applied.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.item_ads_add_keyword, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.layout.item_ads_add_keyword, null)");

        return new EditTextHolder(inflate);
    }

    @Override
    public void bindViewHolder(EditTextHolder viewHolder) {
        // A null holder is skipped without error and gets no listeners.
        if (viewHolder != null) {
            final KeywordAdapter keywordAdapter = this;

            final class AddKeywordAction extends Lambda<Unit> implements Function0<Unit> {
                AddKeywordAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                private void execute() {
                    ValueCallback callback = KeywordAdapter.getOnAddKeyword(KeywordAdapter.this);
                    String text = StringsKt.trim(String.valueOf(viewHolder.getEditText().getText())).toString();
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String lowerText = text.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerText, "this as java.lang.String).toLowerCase(locale)");
                    callback.invoke(lowerText);
                }
            }

            ViewUtils.setOnClickListener(viewHolder.getTextView(), new AddKeywordAction());

            // This replaces any earlier editor listener when the holder is bound again; IME
            // actions other than Done are ignored.
            viewHolder.getEditText().setOnEditorActionListener((view, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeywordAdapter.getOnAddKeyword(keywordAdapter).invoke(StringsKt.trim(String.valueOf(viewHolder.getEditText().getText())).toString().toLowerCase(Locale.getDefault()));
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // for Done still runs.
                return false;
            });
        }
    }

    public static final ValueCallback getOnAddKeyword(KeywordAdapter keywordAdapter) {
        return keywordAdapter.onAddKeyword;
    }

    /**
     * Static form of the editor lambda's logic, taking the adapter and holder explicitly and
     * likewise reporting the action as unconsumed.
     */
    public static final boolean onEditorAction(KeywordAdapter keywordAdapter, EditTextHolder viewHolder, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            keywordAdapter.onAddKeyword.invoke(StringsKt.trim(String.valueOf(viewHolder.getEditText().getText())).toString().toLowerCase(Locale.getDefault()));
        }
        return false;
    }
}
