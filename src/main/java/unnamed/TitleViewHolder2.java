/*
 * A row holder that finds its title view on the first getTitleView call and reuses it afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class TitleViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * The lookup runs inside the lazy block only on first access, after super has set itemView.
     * The field's raw Lazy type is why the getter casts.
     */
    public final Lazy titleView = LazyKt.lazy(new Function0<TextView>() {
        @Override
        public final TextView invoke() {
            return (TextView) itemView.findViewById(R.id.tv_title);
        }
    });
    public TitleViewHolder2(View itemView) {
        super(itemView);

    }
    public final TextView getTitleView() {
        Object value = this.titleView.getValue();
        return (TextView) value;
    }
}
