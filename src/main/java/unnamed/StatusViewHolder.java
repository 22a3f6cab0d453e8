/*
 * Holds a list row's status text view, looked up once by id when the holder is built so that
 * binding code can reuse it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class StatusViewHolder extends RecyclerView.ViewHolder {

    public final TextViewEx statusText;

    public final TextViewEx getStatusText() {
        return this.statusText;
    }

    public StatusViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast fails if the id resolves to a view that is not a TextViewEx.
        this.statusText = (TextViewEx) view.findViewById(R.id.tv_content_status);
    }
}
