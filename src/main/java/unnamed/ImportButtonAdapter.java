/*
 * A list item that shows an import button and a progress bar. Each bind resets the item to its
 * idle look, with the button shown and the progress hidden, and sets a click handler again. A
 * click first calls the onClickImport callback and then hides the button and shows the progress
 * bar. A null holder is tolerated at every step.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

// Элемент списка с кнопкой импорта.
// При нажатии кнопка прячется, показывается прогресс, а само действие передаётся в коллбек onClickImport
public final class ImportButtonAdapter extends AdapterItem<ImportButtonViewHolder> {
    /**
     * Runs on every click of the import button; the constructor refuses null.
     */
    public final Function0<Unit> onClickImport;

    public ImportButtonAdapter(Function0<Unit> onClickImport) {
        Intrinsics.checkNotNullParameter((Object) onClickImport, "onClickImport");
        this.onClickImport = onClickImport;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflating with a null root means the layout params on the item's root element are not
        // applied until the RecyclerView assigns its own.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_button_import, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.layout.item_button_import, null)");
        return new ImportButtonViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(final ImportButtonViewHolder holder) {
        ProgressBar progressBar;
        Button button;
        // The state is reset on every bind, so a recycled holder that last showed progress comes
        // back with its button visible.
        if (!(holder == null || (progressBar = holder.getProgressBar()) == null)) {
            ViewUtils.hide(progressBar);
        }
        if (!(holder == null || (button = holder.getButton()) == null)) {
            ViewUtils.show(button);
        }
        // The click target is looked up by the id importButton on every bind; with a null holder,
        // null is passed to setOnClick.
        ViewUtils.setOnClick(holder != null ? (Button) holder.itemView.findViewById(R.id.importButton) : null, new Function0<Unit>() {

            private void onImportClicked() {
                // The callback runs before the views change, so if it throws, the button stays
                // visible and the progress stays hidden.
                onClickImport.invoke();
                Button button2 = holder != null ? holder.getButton() : null;
                if (button2 != null) {
                    ViewUtils.setVisible(button2, false, true);
                }
                ProgressBar progressBar = holder != null ? holder.getProgressBar() : null;
                if (progressBar != null) {
                    ViewUtils.show(progressBar);
                }
            }

            @Override
            public Unit invoke() {
                onImportClicked();
                return Unit.INSTANCE;
            }
        });
    }
}
