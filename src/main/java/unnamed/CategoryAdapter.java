/*
 * One list row that shows every group in groupsDish as a removable chip. createViewHolder inflates
 * the row, and its Holder finds the chip container. Each bindViewHolder clears that container and
 * adds one CategoryItemView per group, labelled with the group's name. A chip's callback passes
 * its string to the optional ResultCallback, so the caller decides what removing a category means.
 * groupsDish is read at bind time, so binding again reflects the list's current contents.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.core.view.ViewCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.selectable.SelectableModel;
import lozi.loship_merchant.widget.category.CategoryItemView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CategoryAdapter extends AdapterItem<CategoryAdapter.Holder> {

    public final Context context;
    /**
     * Stored as given, not copied, so changes the owner makes show at the next bind.
     */
    public final List<SelectableModel<GroupDishModel>> groupsDish;
    /**
     * May be null; the chip callbacks then do nothing.
     */
    public final ResultCallback listener;

    public CategoryAdapter(Context context
            , List<SelectableModel<GroupDishModel>> groupsDish
            , ResultCallback listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(groupsDish, "groupsDish");

        this.context = context;
        this.groupsDish = groupsDish;
        this.listener = listener;
    }

    /**
     * A null holder is skipped without changes.
     */
    public final void bindGroups(Holder holder) {
        if (holder == null) {
            return;
        }
        // Old chips are cleared first so repeated binds don't stack duplicates;
        // removeAllViewsInLayout skips the immediate relayout request that removeAllViews makes.
        holder.getContainer().removeAllViewsInLayout();
        int index = 0;

        // index only feeds the overflow guard below.
        for (Iterator iterator = ((Iterable) this.groupsDish).iterator(); iterator.hasNext(); ++index) {
            Object group = iterator.next();
            // Reached only if the count wraps past Integer.MAX_VALUE; throwCountOverflow throws,
            // so the throw null after it never runs.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwCountOverflow();
                throw null;
            }

            SelectableModel groupDishModel = (SelectableModel) group;
            // A new view is built per group on each bind, sized to wrap its content.
            Object convertedObject = new CategoryItemView(context);
            ((CategoryItemView) convertedObject).setLayoutParams(new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                    , ConstraintLayout.LayoutParams.WRAP_CONTENT));
            // A fresh generated id per chip, so ids never clash within the container.
            int viewId = ViewCompat.generateViewId();
            String name = ((GroupDishModel) groupDishModel.getModel()).getName();
            // A null name throws here, before a chip for that group is added.
            Intrinsics.checkNotNullExpressionValue(name, "groupDishModel.model.name");
            // Local class that captures the adapter's listener; invoke forwards the chip's string
            // to it and returns Unit.
            class CategorySelectListener extends Lambda<Unit> implements kotlin.jvm.functions.Function1<String, Unit> {
                @Override
                public Unit invoke(String value) {
                    this.onCategorySelected(value);
                    return Unit.INSTANCE;
                }

                public final void onCategorySelected(String it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    ResultCallback callback = listener;
                    if (callback != null) {
                        // The string is passed on as given; the adapter never edits groupsDish
                        // itself.
                        callback.onResult(it);
                    }

                }

                CategorySelectListener() {
                    super(1);
                }
            }

            ((CategoryItemView) convertedObject).bindRemovable(viewId, name, true, new CategorySelectListener());
            // Chips are added in groupsDish order.
            holder.getContainer().addView((CategoryItemView) convertedObject);
        }

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(lozi.loship_merchant.R.layout.item_categories_selected_info, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_categories_selected_info, null)");
        return new Holder(view);
    }

    @Override
    public void bindViewHolder(Holder holder) {
        this.bindGroups(holder);
    }

    /** The row's chip container. */
    public static final class Holder extends RecyclerView.ViewHolder {
        private final ViewGroup container;

        public Holder(View view) {
            super(view);
            // Null if the layout lacks that id, in which case getContainer returns null.
            container = view.findViewById(lozi.loship_merchant.R.id.category_container);
        }

        public ViewGroup getContainer() {
            return container;
        }
    }


}
