/*
 * Abstract list item that previews an eatery: its name as the title, its full address as the
 * content, and its avatar. It can also show an action button. Subclasses choose the layout and
 * whether the button shows. createViewHolder inflates that layout into a PreviewViewHolder, and
 * bindViewHolder fills it. A click on the button passes sectionName to the listener given at
 * construction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

abstract public class EaterySectionAdapter extends AdapterItem<PreviewViewHolder> {

  public final ValueSelectedListener listener;

  public final String sectionName;

  public final EaterySojuModel eatery;

  public EaterySectionAdapter(final EaterySojuModel eatery,
                              final String sectionName,
                              final ValueSelectedListener listener) {
    super();
    Intrinsics.checkNotNullParameter(sectionName, "sectionName");

    this.eatery = eatery;
    this.sectionName = sectionName;
    this.listener = listener;
  }

  public static final ValueSelectedListener getListener(EaterySectionAdapter adapter) {
    return adapter.listener;
  }

  public static final String getSectionName(EaterySectionAdapter adapter) {
    return adapter.sectionName;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    // Inflating with a null parent leaves the layout root's own layout params unapplied to any
    // container.
    final View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
    Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(layout, null)");
    return new PreviewViewHolder(view);
  }

  @Override
  public void bindViewHolder(PreviewViewHolder holder) {
    // A null holder leaves nothing to bind.
    if (holder == null) return;

    // Visibility is set in both branches, so a reused holder never keeps the button state of an
    // earlier item.
    if (isActionVisible()) {
      final TextView btnPreview = holder.getBtnPreview();
      if (btnPreview != null) {
        btnPreview.setVisibility(View.VISIBLE);
      }

      final class ActionClickAction extends Lambda<Unit> implements Function0<Unit> {

        public ActionClickAction() {
          super(0);
        }

        @Override
        public Unit invoke() {
          this.perform();
          return Unit.INSTANCE;
        }

        public final void perform() {
          // The listener is read when the click happens; with a null listener the click does
          // nothing.
          final ValueSelectedListener listener = EaterySectionAdapter.getListener(EaterySectionAdapter.this);
          if (listener != null) {
            listener.onValueSelected(EaterySectionAdapter.getSectionName(EaterySectionAdapter.this));
          }
        }

      }

      // A new click action is made on every bind, capturing this adapter's section name.
      ViewUtils.setOnClickAction(holder.getBtnPreview(), new ActionClickAction());
    } else {
      final TextView btnPreview = holder.getBtnPreview();
      if (btnPreview != null) {
        btnPreview.setVisibility(View.GONE);
      }
    }

    // Without an eatery, the title, content and avatar views are left as they were.
    if (eatery != null) {
      final TextView previewTitle = holder.getPreviewTitle();
      if (previewTitle != null) {
        previewTitle.setText(eatery.getName());
      }

      final TextView previewContent = holder.getPreviewContent();
      if (previewContent != null) {
        // getAddress() is used without a null check, so a non-null eatery must carry an address
        // here.
        previewContent.setText(eatery.getAddress().getFull());
      }

      ImageLoader.loadImageWithLoading(eatery.getAvatar(), holder.getAvatar(), null);
    }
  }

  public abstract boolean isActionVisible();

  public abstract int getLayoutId();
}
