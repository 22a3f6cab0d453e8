/*
 * Holds the views of an order history row: code, status and time texts, plus a container with a
 * cancellation label and content. Each view is looked up by id once, in the constructor, so later
 * binding reads the public fields directly.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class OrderHistoryViewHolder extends RecyclerView.ViewHolder{
    public TextView codeText;
    public TextView statusText;
    public TextView timeText;

    public LinearLayout cancelContainer;
    public TextView cancelContentText;
    public TextView cancelLabelText;
    public OrderHistoryViewHolder(View view){
        super(view);
        codeText = view.findViewById(R.id.code);
        statusText = view.findViewById(R.id.status);
        timeText = view.findViewById(R.id.tv_time);
        cancelContainer = view.findViewById(R.id.ll_container_destroy_order);
        cancelContentText = view.findViewById(R.id.tv_Content_Cancle);
        cancelLabelText = view.findViewById(R.id.tv_Lable_Cancle);


    }
}
