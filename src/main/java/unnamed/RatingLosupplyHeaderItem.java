package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The header over the latest LoSupply rating on the LoSupply tab: the title with the number of
 * ratings; its see-all link runs the action (the ratings screen).
 */
public final class RatingLosupplyHeaderItem extends AdapterItem<HeaderSingleActionItem.ViewHolder> {
    public final String title;
    public final Function0<Unit> onViewAll;
    public final int count;

    public RatingLosupplyHeaderItem(String title, Function0<Unit> onViewAll, int count) {
        this.title = title;
        this.onViewAll = onViewAll;
        this.count = count;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new HeaderSingleActionItem.ViewHolder(ItemHeaderSingleActionLayoutBinding.inflate(LayoutInflater.from(context), null, false));
    }

    @Override
    public void bindViewHolder(HeaderSingleActionItem.ViewHolder holder) {
        ItemHeaderSingleActionLayoutBinding binding = holder.getBinding();
        ViewUtils.hide(binding.ivStatus);
        binding.tvTitle.setText(title + " (" + count + ")");
        ViewUtils.show(binding.tvSeeAll);
        binding.tvSeeAll.setOnClickListener(v -> onViewAll.invoke());
    }
}
