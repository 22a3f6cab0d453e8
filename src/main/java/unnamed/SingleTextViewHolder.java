package unnamed;

import android.view.View;

import lozi.loship_merchant.widget.TextViewEx;

public final class SingleTextViewHolder extends AbstractViewHolder {
    public final TextViewEx labelView;

    public SingleTextViewHolder(View view) {
        super(view);
        // There is no null check here. labelView is null if the layout lacks ViewIds.labelId.
        this.labelView = (TextViewEx) view.findViewById(ViewIds.labelId);
    }

    public final TextViewEx getLabelView() {
        return this.labelView;
    }
}
