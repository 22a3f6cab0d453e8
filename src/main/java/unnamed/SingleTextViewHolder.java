package unnamed;

import android.view.View;

import lozi.loship_merchant.widget.TextViewEx;

public final class SingleTextViewHolder extends AbstractViewHolder {
    public final TextViewEx labelView;

    public SingleTextViewHolder(View view) {
        super(view);
        // There is no null check here. labelView is null if the layout lacks R.id.labelId.
        this.labelView = (TextViewEx) view.findViewById(lozi.loship_merchant.R.id.labelId);
    }

    public final TextViewEx getLabelView() {
        return this.labelView;
    }
}
