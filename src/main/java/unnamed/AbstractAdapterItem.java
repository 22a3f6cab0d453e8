/*
 * Base for list items whose view type is the concrete class's hash code. Subclasses build their
 * own holder, and the default bind and isSticky do nothing.
 */
package unnamed;

import android.content.Context;

abstract public class AbstractAdapterItem<VH extends AbstractViewHolder> extends BaseItem {

  abstract public VH createViewHolder(Context context);

  public int getItemType() {
    return getClass().hashCode();
  }

  public boolean isSticky() {
    return false;
  }

  public void bindViewHolder(VH holder) {

  }
}
