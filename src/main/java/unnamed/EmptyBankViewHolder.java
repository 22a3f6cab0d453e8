package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of item_empty_bank: the whole row is what is tapped (EmptyBankItem).
 */
public final class EmptyBankViewHolder extends RecyclerView.ViewHolder {
    public final View clickView;

    public EmptyBankViewHolder(View itemView) {
        super(itemView);
        clickView = itemView;
    }
}
