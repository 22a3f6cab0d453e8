/*
 * List row showing one department's title and a check mark when that department is selected.
 * Tapping the row passes the department to the onSelectDepartment callback given at construction.
 * The callback returns Kotlin's Unit. There are two ways to build a holder: createViewHolder
 * inflates the binding without a parent, and createOptionalViewHolder inflates it against the
 * RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import lozi.loship_merchant.models.department.DepartmentModel;

public final class DepartmentItem extends AdapterItem<DepartmentItem.DepartmentViewHolder> {
    public final DepartmentModel department;

    public final Function1<DepartmentModel, Unit> onSelectDepartment;

    public DepartmentItem(DepartmentModel departmentModel, Function1<? super DepartmentModel, Unit> onSelectDepartment) {
        super();
        // Both checks throw at once on null, so bindViewHolder never has to test the model or the
        // callback.
        Intrinsics.checkNotNullParameter(departmentModel, "departmentModel");
        Intrinsics.checkNotNullParameter(onSelectDepartment, "onSelectDepartment");
        this.department = departmentModel;
        // Narrowing the wildcard type is safe for calls, since the callback only ever receives
        // DepartmentModel values here.
        this.onSelectDepartment = (Function1<DepartmentModel, Unit>) onSelectDepartment;
    }

    public static final void handleClick(DepartmentItem $this, View view) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        $this.onSelectDepartment.invoke($this.department);
    }

    @Override
    public void bindViewHolder(DepartmentViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        DepartmentBinding binding = viewHolder.getBinding();
        // The listener is set again on each bind because holders are recycled between departments.
        // Otherwise a tap would report the department bound earlier.
        binding.getRoot().setOnClickListener((v) -> DepartmentItem.handleClick(this, v));
        binding.title.setText(ResourceUtils2.getString(this.department.getTitleId()));
        ImageView imgChecked = binding.imgChecked;
        Intrinsics.checkNotNullExpressionValue(imgChecked, "imgChecked");
        // Shows imgChecked when the department is selected and hides it otherwise, on every bind,
        // so a recycled row never keeps an old check mark.
        ViewUtils.setVisible(imgChecked, this.department.isSelected(), true);
    }

    @Override
    public DepartmentViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
        // With a null parent, the root's layout params from the XML are not applied.
        // createOptionalViewHolder passes the parent instead.
        DepartmentBinding binding = DepartmentBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemDepartmentBinding::inflate)");
        return new DepartmentViewHolder(binding);
    }

    /** Inflated in the list, so the row keeps its layout's height. */
    @Override
    public RecyclerView.ViewHolder createOptionalViewHolder(Context context, android.view.ViewGroup parent) {
        return new DepartmentViewHolder(DepartmentBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public static final class DepartmentViewHolder extends RecyclerView.ViewHolder {
        public final DepartmentBinding binding;

        public DepartmentViewHolder(DepartmentBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final DepartmentBinding getBinding() {
            return this.binding;
        }
    }
}
