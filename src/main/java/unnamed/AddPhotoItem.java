/*
 * A list item with no data of its own. It inflates the add-photo tile and binds the stored action
 * to the whole tile each time it is bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_merchant.R;

/**
 * The "add photo" tile of AttachmentView: a click runs its action.
 */
public final class AddPhotoItem extends AdapterItem<RecyclerView.ViewHolder> {
    public final Function0<Unit> onAdd;

    public AddPhotoItem(Function0<Unit> onAdd) {
        this.onAdd = onAdd;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the layout root's own width and height attributes are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_attachment_add, null);
        // The subclass body is empty because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        ViewUtils.setOnClick(holder.itemView, onAdd);
    }
}
