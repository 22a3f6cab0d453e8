/*
 * View holder for the take-photo tile, which calls its listener when tapped.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class TakePhotoViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout layoutTakePhoto;

    public PhotoAdapter.OnTakePhotoListener listener;

    public TakePhotoViewHolder(View itemView) {
        super(itemView);
        this.layoutTakePhoto = itemView.findViewById(R.id.lnl_take_photo);
        // The listener is read at tap time, so callers may assign it after construction. Taps
        // before that are ignored.
        this.layoutTakePhoto.setOnClickListener(this::onTakePhotoClicked);
    }

    private void onTakePhotoClicked(View view) {
        if (listener != null) {
            listener.onTakePhotoClick();
        }
    }
}
