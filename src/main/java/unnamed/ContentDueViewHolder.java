/*
 * Row holder for a due-date line. The text view is looked up once in the constructor, while the
 * edit-date icon is found on the first getIvEditDate call and then cached by the Lazy.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ContentDueViewHolder extends RecyclerView.ViewHolder {
  public final TextViewEx contentDue;
  /**
   * LazyKt.lazy with only an initializer is synchronized, so the lookup runs at most once, even
   * across threads.
   */
  public final Lazy<ImageView> ivEditDate = LazyKt.lazy(new EditDateIconFinder());

  public ContentDueViewHolder(View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    TextViewEx textViewEx = (TextViewEx) itemView.findViewById(R.id.tv_content_due);
    // Fails during construction if the layout lacks tv_content_due, rather than later on first
    // use.
    Intrinsics.checkNotNullExpressionValue(textViewEx, "itemView.tv_content_due");
    this.contentDue = textViewEx;
  }

  public final ImageView getIvEditDate() {
    Object value = this.ivEditDate.getValue();
    // A layout without iv_edit_date makes this check fail on the first access.
    Intrinsics.checkNotNullExpressionValue(value, "<get-ivEditDate>(...)");
    return (ImageView) value;
  }

  public final TextViewEx getContentDue() {
    return this.contentDue;
  }

  private final class EditDateIconFinder extends Lambda<ImageView> implements Function0<ImageView> {
    EditDateIconFinder() {
      super(0);
    }

    @Override
    public final ImageView invoke() {
      return (ImageView) itemView.findViewById(R.id.iv_edit_date);
    }
  }
}
