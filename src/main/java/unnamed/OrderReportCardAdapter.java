/*
 * Binds one order report card into a list row, choosing the title text from the card's type,
 * formatting its creation time and loading one image into the row's icon. The image comes from the
 * first report image for an eatery-closed report and from the first photo for the two photo types;
 * in every other case it is empty. Tapping the icon passes a one-item list holding that image to
 * the callback given to the constructor. ViewHolder only wraps the generated row binding.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.order_report_card.Image;
import lozi.loship_merchant.models.order_report_card.OrderReportCard;
import lozi.loship_merchant.models.order_report_card.OrderReportCardType;

public final class OrderReportCardAdapter extends AdapterItem<OrderReportCardAdapter.ViewHolder> {

    public final OrderReportCard orderReportCard;
    /**
     * Called with the list of image URLs to show whenever the row's icon is tapped.
     */
    public final Function1<ArrayList<String>, Unit> onImageClicked;

    public OrderReportCardAdapter(OrderReportCard orderReportCard, Function1<? super ArrayList<String>, Unit> onImageClicked) {
        super();
        this.orderReportCard = orderReportCard;
        // The cast only narrows the wildcard type so the field can be invoked with an
        // ArrayList<String>.
        this.onImageClicked = (Function1<ArrayList<String>, Unit>) onImageClicked;
    }

    /**
     * Wraps the single image, which may be empty, in a new ArrayList before handing it to the
     * adapter's callback; the clicked view is not used.
     */
    public static final void onImageClick(final String image, OrderReportCardAdapter adapter, View view) {
        ArrayList list;
        Function1<ArrayList<String>, Unit> fun_list;

        list = CollectionsKt.arrayListOf(new String[]{image});
        fun_list = adapter.onImageClicked;

        fun_list.invoke(list);
    }

    @Override
    public void bindViewHolder(OrderReportCardAdapter.ViewHolder viewHolder) {
        String image;
        TextView titleView;
        TextView timeView;
        ImageView reportIcon;
        ItemOrderReportCardBinding binding;
        OrderReportCardAdapter adapter2;
        String tmp;

        binding = viewHolder.getBinding();
        titleView = binding.titleView;
        // Types other than the three listed get an empty title.
        switch (orderReportCard.getType()) {
            case SHIPPER_REPORT_EATERY_CLOSED:
                tmp = ResourceUtils2.getString(R.string.merchant_closed_report);
                break;
            case SHIPPER_UPDATE_BILL_PHOTO:
                tmp = ResourceUtils2.getString(R.string.order_items_taken);
                break;
            case SHIPPER_UPDATE_EATERY_CONTRIBUTE_REQUEST_PHOTO:
                tmp = ResourceUtils2.getString(R.string.merchant_image_taken);
                break;
            default:
                tmp = "";
        }
        titleView.setText(tmp);
        timeView = binding.timeView;
        // An empty creation time leaves the time text empty instead of parsing it.
        timeView.setText(!StringHelper.isEmpty(orderReportCard.getCreatedAt())
                ? DateHelper.formatMillis(DateHelper.parseIsoMillis(orderReportCard.getCreatedAt()), "dd/MM/yyyy HH:mm")
                : "");
        reportIcon = binding.reportIcon;
        // The report branch checks only that its image list is not empty before reading the first
        // element; the photo branch falls back to an empty string when there are no photos.
        if (orderReportCard.getType() == OrderReportCardType.SHIPPER_REPORT_EATERY_CLOSED
                && !orderReportCard.getShipperOrderReport().getImages().isEmpty()) {
            image = ((Image) (orderReportCard.getShipperOrderReport()).getImages().get(0)).getUrl();
        } else {
            image = (orderReportCard.getType() == OrderReportCardType.SHIPPER_UPDATE_BILL_PHOTO
                    || orderReportCard.getType() == OrderReportCardType.SHIPPER_UPDATE_EATERY_CONTRIBUTE_REQUEST_PHOTO)
                    && !orderReportCard.getPhotos().isEmpty()
                    ? (String) orderReportCard.getPhotos().get(0)
                    : "";
        }

        ImageHelper.loadImageWithErrorLog(image, reportIcon, R.color.white);
        {
            // A final copy is captured so the click lambda opens the same image that was loaded
            // for this bind.
            final String finalImage = image;
            adapter2 = this;
            reportIcon.setOnClickListener(view -> onImageClick(finalImage, adapter2, view));
        }
    }

    @Override
    public OrderReportCardAdapter.ViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and no attaching, so the root becomes the holder's item view.
        ItemOrderReportCardBinding binding = ItemOrderReportCardBinding.inflate(inflater, null, false);
        return new OrderReportCardAdapter.ViewHolder(binding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemOrderReportCardBinding binding;

        public ViewHolder(ItemOrderReportCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemOrderReportCardBinding getBinding() {
            return binding;
        }
    }
}
