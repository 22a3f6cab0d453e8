package unnamed;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * One labelled field of the new merchant form (item_edit_field): a label above a text field with
 * a hint, an optional value, an optional icon at its end, and the listeners the form gives it.
 */
public class BaseEditField extends AdapterItem<BaseEditField.FieldViewHolder> {
    public final String label;
    public final String hint;
    public String value;
    public boolean editable;
    public int inputType = InputType.TYPE_NULL;
    public int iconRes;
    public View.OnFocusChangeListener focusChangeListener;
    public TextWatcher textWatcher;

    public BaseEditField(String label, String hint) {
        this.label = label;
        this.hint = hint;
    }

    /** The field takes typing (otherwise it only takes focus, for a picker). */
    public void addDefaultEditText() {
        editable = true;
    }

    public void setAllTypeInput() {
        inputType = InputType.TYPE_CLASS_TEXT;
    }

    public void setPhoneInput() {
        inputType = InputType.TYPE_CLASS_PHONE;
    }

    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    public void setTextWatcher(TextWatcher watcher) {
        textWatcher = watcher;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new FieldViewHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_field, null));
    }

    @Override
    public void bindViewHolder(FieldViewHolder holder) {
        holder.labelText.setText(label);
        // The watcher is attached after the value is set, so showing a value reports no typing.
        if (holder.watcher != null) {
            holder.editText.removeTextChangedListener(holder.watcher);
        }
        holder.editText.setHint(hint);
        holder.field = this;
        holder.editText.setText(value);
        holder.editText.setInputType(editable ? inputType : InputType.TYPE_NULL);
        holder.editText.setOnFocusChangeListener(focusChangeListener);
        holder.watcher = textWatcher;
        if (textWatcher != null) {
            holder.editText.addTextChangedListener(textWatcher);
        }
        ViewUtils.setVisible(holder.iconView, iconRes != 0, false);
        if (iconRes != 0) {
            holder.iconView.setImageResource(iconRes);
        }
    }

    public static class FieldViewHolder extends RecyclerView.ViewHolder {
        public final TextView labelText;
        public final EditText editText;
        public final ImageView iconView;
        public TextWatcher watcher;
        public BaseEditField field;

        public FieldViewHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.tv_label);
            editText = itemView.findViewById(R.id.edt_value);
            iconView = itemView.findViewById(R.id.iv_icon);
            // What is typed stays the bound field's value, so binding it again shows it.
            editText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(android.text.Editable s) {
                    if (field != null && field.editable) field.value = s.toString();
                }
            });
        }
    }
}
