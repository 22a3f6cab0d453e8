/*
 * List item for a selectable model with a title, an optional icon and an enabled state.
 * createViewHolder inflates item_single_check_common without a parent. bindViewHolder fills the
 * holder in four steps: icon, title with its selection mark, click handler, then enabled state.
 * Clicks pass the model on to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.selectable.SelectableModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SelectableItem<T extends SelectableModel<?>> extends AdapterItem<SelectableItemViewHolder> {
    public final T model;
    public final String title;

    public final String subtitle;

    public final OnItemSelectedListener<T> listener;

    public SelectableItem(T model, String title, OnItemSelectedListener<T> itemClickSelectionListener) {
        // Passing an empty subtitle means bindSubtitle hides the icon for items built this way.
        this(model, title, "", itemClickSelectionListener);
    }

    public SelectableItem(T model, String title, String subTitle, OnItemSelectedListener<T> listener) {
        this.model = model;
        this.title = title;
        this.subtitle = subTitle;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_check_common, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_single_check_common, null)");
        return new SelectableItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(SelectableItemViewHolder holder) {
        // A null holder is left unbound.
        if (holder != null) {
            bindSubtitle(holder);
            bindTitle(holder);
            bindClick(holder);
            bindEnabledState(holder);
        }
    }

    public final void bindTitle(SelectableItemViewHolder holder) {
        TextView nameText = holder.getNameText();
        // A null title shows as an empty string, and the selected mark is visible only when a
        // model exists and its isSelected returns true.
        nameText.setText(this.title == null ? "" : this.title);
        ImageView selectedImage = holder.getSelectedImage();

        ViewUtils.setVisible(selectedImage, model == null ? false : model.isSelected(), 0, 2, null);
    }

    // The subtitle holds an image address that is loaded into the icon view.
    public final void bindSubtitle(SelectableItemViewHolder holder) {
        // Null and empty subtitles both set the icon to GONE, so it takes up no space in the row.
        if (subtitle != null && subtitle.length() > 0) {
            holder.getIcon().setVisibility(View.VISIBLE);
            ImageLoader.load(subtitle, holder.getIcon());
        } else {
            holder.getIcon().setVisibility(View.GONE);
        }
    }

    /**
     * The click handler reads listener and model when the click happens; with no listener a click
     * does nothing, and a null model is passed on as it is.
     */
    public final void bindClick(SelectableItemViewHolder holder) {
        final class SelectAction extends Lambda<Unit> implements Function0<Unit> {
            public SelectAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                this.execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                if (listener != null) {
                    listener.onItemSelected(model);
                }
            }
        }
        ViewUtils.setOnClick(holder.itemView, new SelectAction());
    }

    public final void bindEnabledState(SelectableItemViewHolder holder) {
        // Without a model, the disabled label and the text color are left as they already were.
        if (model == null) return;
        // Disabled items show the disable label and gray_9b text; enabled ones hide the label and
        // use text_default.
        boolean disabled = !model.isEnable();

        ViewUtils.setVisible(holder.getDisableText(), disabled, 0, 2, null);
        holder.getNameText().setTextColor(ResourceUtils2.getColor(disabled ? R.color.gray_9b : R.color.text_default));
    }


}
