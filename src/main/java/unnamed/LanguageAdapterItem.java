/*
 * Wraps one language and a fixed selected flag in a list item. Creating the holder inflates the
 * language row and caches its name label and radio button. Binding writes the name, sets the radio
 * state from the flag and routes a click on the row to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.language.LanguagesModel;

/**
 * One language of the picker (LanguagesFragment): its name and whether it is the chosen one; a tap
 * hands the language to the listener.
 */
public final class LanguageAdapterItem extends AdapterItem<LanguageAdapterItem.ViewHolder> {
    public final LanguagesModel model;
    /**
     * Final, so showing a different choice takes new items; binding only copies this flag to the
     * radio button.
     */
    public final boolean isSelected;
    public final LanguageSelectListener listener;

    public LanguageAdapterItem(LanguagesModel model, boolean isSelected, LanguageSelectListener listener) {
        this.model = model;
        this.isSelected = isSelected;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language, null));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.name.setText(model.getLanguage());
        holder.check.setChecked(isSelected);
        // The listener is set on the whole row view and passes this item's model, so it learns
        // which language was tapped.
        holder.itemView.setOnClickListener(v -> listener.selectLanguage(model));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final RadioButton check;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_language_name);
            check = itemView.findViewById(R.id.rb_language);
        }
    }
}
