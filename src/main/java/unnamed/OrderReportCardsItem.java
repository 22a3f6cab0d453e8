/*
 * Lists an order's report cards inside one adapter row. Each binding clears the LinearLayout and
 * inflates one text row per card, titled by titleOf and followed by the card's creation time.
 * Tapping a row hands a new ArrayList copy of that card's photos to the onPhotos function.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.order_report_card.OrderReportCard;
import lozi.loship_merchant.models.order_report_card.OrderReportCardType;

/**
 * The shipper's reports on an order (bill photo, photos for the eatery, eatery closed), one row
 * each with its time; a tap on a row opens its photos.
 */
public final class OrderReportCardsItem extends AdapterItem<OrderReportCardsItem.ViewHolder> {
    public final List<OrderReportCard> cards;
    public final Function1<ArrayList, Unit> onPhotos;

    public OrderReportCardsItem(List<OrderReportCard> cards, Function1<ArrayList, Unit> onPhotos) {
        this.cards = cards;
        this.onPhotos = onPhotos;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_report_cards_layout, null));
    }

    /**
     * Maps a card type to its title string. Any type other than the three listed gets the generic
     * "other" title.
     */
    public static int titleOf(OrderReportCardType type) {
        switch (type) {
            case SHIPPER_UPDATE_BILL_PHOTO:
                return R.string.order_report_card_bill_photo;
            case SHIPPER_UPDATE_EATERY_CONTRIBUTE_REQUEST_PHOTO:
                return R.string.order_report_card_eatery_photo;
            case SHIPPER_REPORT_EATERY_CLOSED:
                return R.string.order_report_card_eatery_closed;
            default:
                return R.string.order_report_card_other;
        }
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        // Clearing first stops a reused holder from stacking rows left from an earlier binding. An
        // empty card list leaves the container empty.
        holder.cardsView.removeAllViews();
        for (OrderReportCard card : cards) {
            TextView row = (TextView) LayoutInflater.from(holder.itemView.getContext())
                    .inflate(R.layout.item_order_report_card_row, holder.cardsView, false);
            row.setText(ResourceUtils2.getString(titleOf(card.getType())) + " · " + card.getCreatedAt());
            // The photos are copied into a new ArrayList, so the receiver can change its list
            // without touching the card's.
            row.setOnClickListener(v -> onPhotos.invoke(new ArrayList<>(card.getPhotos())));
            holder.cardsView.addView(row);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout cardsView;

        public ViewHolder(android.view.View itemView) {
            super(itemView);
            cardsView = itemView.findViewById(R.id.ll_report_cards);
        }
    }
}
