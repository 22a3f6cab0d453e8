/*
 * An adapter item that shows one place prediction as a two-line row. bindViewHolder puts the
 * description in the secondary text and the structured main text in the primary text, or clears
 * the primary text when there is no main text. It then makes a click on the row pass this item's
 * prediction to the selection callback. A null holder is tolerated at every step.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_merchant.models.maps.Prediction;

public final class PredictionItem extends AdapterItem<TextPairViewHolder> {

    /**
     * Invoked with this item's prediction when the row is clicked. Its return value is ignored.
     */
    public final ValueCallback<Prediction, Unit> onLocationSelected;
    public final Prediction prediction;

    public PredictionItem(Prediction prediction, ValueCallback<? super Prediction, Unit> valueCallback) {
        this.prediction = prediction;
        // The cast only drops the wildcard. Passing a Prediction to a callback that accepts a
        // supertype is valid.
        this.onLocationSelected = (ValueCallback<Prediction, Unit>) valueCallback;
    }

    public final ValueCallback<Prediction, Unit> getOnLocationSelected() {
        return this.onLocationSelected;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no root. RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_search_map_layout, null);
        return new TextPairViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(TextPairViewHolder textPairViewHolder) {
        // A null holder or a missing secondary view skips the description.
        TextView secondaryText = textPairViewHolder == null ? null : textPairViewHolder.getSecondaryText();
        if (secondaryText != null) {
            secondaryText.setText(this.prediction.getDescription());
        }
        boolean hasMainText = false;
        // The main text is used only when structured formatting exists and its main text is
        // non-empty. When formatting is present, the main text must be non-null, because length()
        // is called on it.
        if (this.prediction.getStructuredFormatting() != null) {
            if (((CharSequence) this.prediction.getStructuredFormatting().getMainText()).length() > 0) {
                hasMainText = true;
            }
        }
        if (hasMainText) {
            TextView primaryText = textPairViewHolder == null ? null : textPairViewHolder.getPrimaryText();
            if (primaryText != null) {
                primaryText.setText(this.prediction.getStructuredFormatting().getMainText());
            }
        } else {
            TextView primaryText = textPairViewHolder == null ? null : textPairViewHolder.getPrimaryText();
            if (primaryText != null) {
                // Clearing the text stops a recycled row from keeping the primary text of an
                // earlier prediction.
                primaryText.setText("");
            }
        }

        // Passes the prediction to the selection callback when the item is clicked.
        final class SelectAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                select();
                return Unit.INSTANCE;
            }

            public final void select() {
                PredictionItem.this.getOnLocationSelected().invoke(PredictionItem.predictionOf(PredictionItem.this));
            }

            public SelectAction() {
                super(0);
            }
        }
        // With a null holder, null is passed as the view.
        ViewUtils.setOnClick(textPairViewHolder != null ? textPairViewHolder.itemView : null, new SelectAction());
    }

    /**
     * Static accessor that SelectAction uses to read the prediction.
     */
    public static final Prediction predictionOf(PredictionItem predictionItem) {
        return predictionItem.prediction;
    }
}
