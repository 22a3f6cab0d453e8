package unnamed;

import lozi.loship_merchant.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;
    public ProgressBar progressBar;

    public LoadingViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");

        // Neither lookup is null-checked, so a layout without tv_loading or pb_loading leaves that
        // field null.
        this.textView = view.findViewById(R.id.tv_loading);
        this.progressBar = view.findViewById(R.id.pb_loading);
    }

    public final TextView getTextView() {
        return this.textView;
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }
}
