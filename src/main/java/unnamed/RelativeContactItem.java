/*
 * Edits the name and phone of another recipient inside a list row and keeps them in this item's
 * fields. On bind, the stored values are written to the row's two text fields and fresh watchers
 * are attached, so later typing updates the fields and reports each new value to the listener. The
 * contact button hands off to the listener, and a picked contact comes back through onConfirm,
 * which also rewrites the fields once a row has been bound.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Name and phone of the other recipient. Typed text goes to the listener (name through
 * onLinkClicked, phone through onLinkLongClicked); the contacts button asks it to pick a contact
 * (onRefresh), whose result comes back through onConfirm; onCancel drops the fields' focus.
 */
public final class RelativeContactItem extends AdapterItem<RecyclerView.ViewHolder> implements ConfirmListener2 {
    public String name;
    public String phone;
    public final ActionCallback listener;
    /**
     * The text fields of the row this item was last bound to; they stay null until the first bind,
     * which is why onCancel and onConfirm check them first.
     */
    public EditText nameView;
    public EditText phoneView;

    public RelativeContactItem(String name, String phone, ActionCallback listener) {
        this.name = name;
        this.phone = phone;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_relative_contact, null);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        nameView = holder.itemView.findViewById(R.id.edt_relative_name);
        phoneView = holder.itemView.findViewById(R.id.edt_relative_phone);
        // A recycled row still holds the watchers of the item bound before: they go first.
        if (nameView.getTag() instanceof TextWatcher) {
            nameView.removeTextChangedListener((TextWatcher) nameView.getTag());
            phoneView.removeTextChangedListener((TextWatcher) phoneView.getTag());
        }
        // The texts are set while no watcher is attached, so binding does not echo the stored
        // values back to the listener. Each new watcher is kept in its field's tag so that the
        // next bind can find it and remove it.
        nameView.setText(name);
        phoneView.setText(phone);
        nameView.setTag(new Watcher(true));
        phoneView.setTag(new Watcher(false));
        nameView.addTextChangedListener((TextWatcher) nameView.getTag());
        phoneView.addTextChangedListener((TextWatcher) phoneView.getTag());
        holder.itemView.findViewById(R.id.tv_pick_contact).setOnClickListener(v -> listener.onRefresh());
    }

    @Override
    public void onCancel() {
        if (nameView != null) {
            nameView.clearFocus();
            phoneView.clearFocus();
        }
    }

    @Override
    public void onConfirm(String name, String phone) {
        this.name = name;
        this.phone = phone;
        if (nameView != null) {
            // With the watchers attached, these setText calls run afterTextChanged, so the
            // listener also hears the picked name and phone.
            nameView.setText(name);
            phoneView.setText(phone);
        }
    }

    private final class Watcher implements TextWatcher {
        private final boolean isName;

        Watcher(boolean isName) {
            this.isName = isName;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isName) {
                name = s.toString();
                listener.onLinkClicked(name);
            } else {
                phone = s.toString();
                listener.onLinkLongClicked(phone);
            }
        }
    }
}
