/*
 * Binds a collected order's shipper into a recycler row: avatar, name, a COVID-tested badge,
 * vehicle text and status-driven action buttons. The item is itself the click listener for the
 * call, rating, map and avatar views, and onClick dispatches on the view id to the section
 * listener. The avatar URL is saved during bind so the avatar click can pass it on.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.CollectedOrder;
import lozi.loship_merchant.models.ads.ShipperModel;

public class ShipperInfoItem extends AdapterItem<ShipperInfoViewHolder> implements View.OnClickListener {
  public SectionListener listener;
  public CollectedOrder order;
  /**
   * Set on bind and read by the avatar click; it stays empty until a bind finds a shipper.
   */
  public String avatarUrl = "";
  public ShipperInfoItem(CollectedOrder order, SectionListener listener, Context context, boolean isOnWorking) {
    this.order = order;
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    return new ShipperInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shipper_info, null));
  }

  @Override
  public void bindViewHolder(ShipperInfoViewHolder holder) {
    ShipperModel shipperModel = order.getShipper();
    // With no shipper the bind stops here and leaves the holder's views and click handlers as they
    // were.
    if (shipperModel == null) return;
    avatarUrl = shipperModel.getAvatar();
    ImageLoader.loadImageWithoutLoading(shipperModel.getAvatar(), holder.avatarView);

    if (shipperModel.isCovid19Tested()) {
      holder.covidView.setVisibility(View.VISIBLE);
    } else {
      holder.covidView.setVisibility(View.GONE);
    }

    holder.callContainer.setOnClickListener(this);
    holder.ratingContainer.setOnClickListener(this);

    holder.nameView.setText(shipperModel.getName());

    holder.mapView.setOnClickListener(this);

    holder.avatarView.setOnClickListener(this);

    bindShippingVehicle(holder);

    // Statuses not listed here leave the three views at their previous visibility; the map view is
    // hidden in every listed status, and call and rating show only while delivering.
    switch (order.getStatus()) {
      case ORDERED:
      case ASSIGNING:
      case PRE_ORDER:
      case PURCHASING:
      case DONE:
      case CANCEL:
      case RETURN:
        holder.callContainer.setVisibility(View.GONE);
        holder.mapView.setVisibility(View.GONE);
        holder.ratingContainer.setVisibility(View.GONE);
        break;
      case DELIVERYING:
        holder.callContainer.setVisibility(View.VISIBLE);
        holder.mapView.setVisibility(View.GONE);
        holder.ratingContainer.setVisibility(View.VISIBLE);
        break;
    }

    // Extra and footer views are hidden on every bind that reaches this point.
    holder.extraView.setVisibility(View.GONE);
    holder.footerView.setVisibility(View.GONE);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_call_container:
        // The call is made only when the shipper exists and has a non-empty phone, so a null
        // shipper yields an empty phone and no call.
        String phone = order.getShipper() != null ? order.getShipper().getPhone() : "";
        if (!TextUtils.isEmpty(phone) && listener != null) {
          listener.onCallClick(order.getShipper().getPhone());
        }
        break;
      case R.id.lnl_view_map:
        // Every listener call checks for a null listener first, so a row built without one ignores
        // taps.
        if (listener != null) {
          listener.onViewMapClick(order);
        }
        break;
      case R.id.img_circle:
        if (listener != null) {
          listener.onAvatarClick(avatarUrl);
        }
        break;
      case R.id.ll_rating_container:
        if (listener != null) {
          listener.onRatingClick(order);
        }
        break;
    }
  }

  public final void bindShippingVehicle(ShipperInfoViewHolder holder) {
      // A missing vehicle hides the vehicle view entirely instead of showing empty text.
      if(order.getShippingVehicle() == null) {
          holder.vehicleView.setVisibility(View.GONE);
          return;
      }
      // When every part is not empty, plate "59X1", brand "B" and model "M" give "59X1 • B - M".
      // Without the plate the text starts with " • ".
      String vehicleText = "";
      if (!TextUtils.isEmpty(order.getShippingVehicle().getNumberPlate())) {
          vehicleText = vehicleText + order.getShippingVehicle().getNumberPlate();
      }
      if (!TextUtils.isEmpty(order.getShippingVehicle().getBrand())) {
          vehicleText = vehicleText + " • " + order.getShippingVehicle().getBrand();
      }
      if (!TextUtils.isEmpty(order.getShippingVehicle().getModel())) {
          // The model is appended with " - " even when the brand is empty, so plate "59X1" and
          // model "M" give "59X1 - M".
          vehicleText = vehicleText + " - " + order.getShippingVehicle().getModel();

      }
      holder.vehicleView.setVisibility(View.VISIBLE);
      holder.vehicleView.setText(vehicleText);
  }
}
