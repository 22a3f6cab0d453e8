/*
 * Binds one notification into a list row: image, text, date and a click action chosen from the
 * notification's action string. bindViewHolder runs the four bind steps. bindAction switches on
 * the action, checks the model fields that action needs, and installs a click handler. That
 * handler forwards ids or codes from the notification's models to the ListScreenView listener.
 * When a required field is missing, the row is left with no click handler. Most handlers read the
 * notification's models again at click time rather than capturing them at bind time.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.notification.EateryNotiModel;
import lozi.loship_merchant.models.notification.NotificationModel;
import lozi.loship_merchant.models.notification.OrderNotiModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Adapter item for a single notification row; it binds whichever PhotoViewHolder3 it is given from
 * the notification supplied at construction.
 */
public class NotificationAdapter extends AdapterItem<PhotoViewHolder3>{
    public NotificationModel notification;
    public ListScreenView listener;
    /**
     * Fallback text for the description and date views when the notification has no content or
     * creation time; it is public, so callers may change it before binding.
     */
    public String defaultText = "";

    public NotificationAdapter(NotificationModel notification, ListScreenView listener) {
        this.notification = notification;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflating with a null parent means the layout root's layout_ attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_notification_layout, null);
        return new PhotoViewHolder3(view);
    }

    @Override
    public void bindViewHolder(PhotoViewHolder3 holder) {
        bindImage(holder);
        bindContent(holder);
        bindCreatedAt(holder);
        bindAction(holder);
    }

    public final void bindAction(PhotoViewHolder3 holder) {
        // Clears any handler left from an earlier bind of this recycled holder, so every early
        // return below leaves the row unclickable rather than opening another notification.
        holder.itemView.setOnClickListener(null);
        if (!TextUtils.isEmpty(notification.getAction())) {
            // TextUtils.isEmpty has already excluded a null action, so this return is taken when
            // getModels() is null; every handler below can therefore rely on models having been
            // present at bind time.
            if (notification.getAction() == null || notification.getModels() == null) return;
            // Each case checks only the model fields its handler reads. Cases with no check here
            // either read no model field or do their own checks inside the handler.
            switch (notification.getAction()) {
                case "order_created":
                case "order_accepted":
                case "order_purchased":
                case "order_hanged":
                case "order_recovered":
                case "order_done":
                case "order_removed_line":
                case "order_replace_order_line":
                case "order_change_quantity_order_line":
                case "order_reset_line":
                case "order_add_new_order_line":
                case "order_cancel_by_admin":
                case "order_cancel_by_user":
                case "order_update_price":
                    // mở chi tiết đơn hàng
                    if (notification.getModels().getOrder() == null || notification.getModels().getEatery() == null)
                        return;

                    // Order and eatery were both checked above and are captured now, so the click
                    // uses the objects present at bind time.
                    OrderNotiModel order = notification.getModels().getOrder();
                    EateryNotiModel eatery = notification.getModels().getEatery();
                    // LoSupply orders are opened by order code plus eatery id; other orders are
                    // opened by order id alone.
                    if (order.isLoSupplyOrder()) {

                        // mở đơn hàng losupply
                        holder.itemView.setOnClickListener(view -> openLoSupplyOrder(order, eatery, view));
                    }
                    // mở chức năng xem đơn hàng bthg
                    else{
                        holder.itemView.setOnClickListener(view -> openOrder(order, view));
                    }
                    break;
                case "open_user_eatery":
                    // mở quán theo username
                    if (notification.getModels().getEatery() == null ||
                            notification.getModels().getEatery().getUsername() == null ||
                            notification.getModels().getEatery().getUsername().isEmpty())
                        return;

                    // Requires a non-null, non-empty eatery username, because openUserEatery
                    // passes it to the launcher.
                    holder.itemView.setOnClickListener(view -> openUserEatery(view));
                    break;
                case "assigned_eatery_manager":
                    // mở quán cho manager
                    if (notification.getModels().getEatery() == null)
                        return;
                    // The eatery is checked above because openAssignedEatery reads its id at click
                    // time without a check of its own.
                    holder.itemView.setOnClickListener(this::openAssignedEatery);
                    break;
                case "open_losupply_eatery":
                    // mở quán cho session losupply
                    if (notification.getModels().getEatery() == null)
                        return;
                    holder.itemView.setOnClickListener(view -> openLoSupplyEatery(view));
                    break;
                case "losupply_send_viral_message":
                    // gửi tin viral session losupply
                    holder.itemView.setOnClickListener(view -> sendLoSupplyViralMessage(view));
                    break;
                case "send_viral_message":
                    // gửi tin viral cho khách hàng của quán
                    holder.itemView.setOnClickListener(view -> sendViralMessage(view));
                    break;
                // All three withdraw outcomes share one handler, and that handler uses no
                // notification data.
                case "merchant_withdraw_request_cancel":
                case "merchant_withdraw_request_done":
                case "merchant_withdraw_request_passed":
                    // mở chi tiết gd rút tiền
                    holder.itemView.setOnClickListener(view -> openWithdrawRequest(view));
                    break;
                case "update_eatery_info":
                    // mở trang cập nhật thông tin quán
                    if (notification.getModels().getEatery() == null)
                        return;
                    holder.itemView.setOnClickListener(view -> updateEateryInfo(view));
                    break;
                case "open_app_store":
                    // mở app store
                    holder.itemView.setOnClickListener(view -> openAppStore(view));
                    break;
                case "open_notification_list":
                    // mở danh sách thông báo
                    holder.itemView.setOnClickListener(view -> openNotificationList(view));
                    break;
                // Both action names lead to the same eatery handler.
                case "open_eatery_profile":
                case "open_eatery":
                	// mở chi tiết quán
                    if (notification.getModels().getEatery() == null)
                        return;
                    holder.itemView.setOnClickListener(view -> openEatery(view));
                    break;
                case "open_review_list":
                    // mở danh sách review quán
                    if (notification.getModels().getEatery() == null)
                        return;
                    holder.itemView.setOnClickListener(view -> openReviewList(view));
                    break;
                case "send_viral_event":
                    // mở tin viral của quán
                    holder.itemView.setOnClickListener(view -> sendViralEvent(view));
                    break;
                case "open_promotion_detail":
                    // mở chi tiết km
                    holder.itemView.setOnClickListener(view -> openPromotionDetail(view));
                    break;
                case "viral_message":
                    // nhận tin viral, nhưng chưa có action gì -> để empty
                    holder.itemView.setOnClickListener(null);
                    break;
                case "open_eatery_and_supply_item":
                    // mở thông tin quán và mặt hàng của quán
                    holder.itemView.setOnClickListener(view -> openEateryAndSupplyItem(view));
                    break;
                case "open_same_eatery_supply_item":
                    // mở list mặt hàng cùng quán
                    holder.itemView.setOnClickListener(view -> openSameEellarySupplyItem(view));
                    break;
                case "open_ad_extend":
                    // mở gia hạn quảng cáo
                    if (notification.getModels().getEatery() == null)
                        return;
                    holder.itemView.setOnClickListener(view-> openAdExtend(view));
                    break;
                case "open_ad_user":
                    // mở section quảng cáo
                    holder.itemView.setOnClickListener(view -> openAdSection(view));
                    break;
                default:
                    // Unknown actions keep the row unclickable.
                    holder.itemView.setOnClickListener(null);
                    break;
            }
        }
    }

    public final void bindContent(PhotoViewHolder3 holder) {
        // hiển thị nội dung thông báo
        if (notification != null && !TextUtils.isEmpty(this.notification.getContent())) {
            holder.descriptionView.setText(notification.getContent());
        } else {
            holder.descriptionView.setText(defaultText);
        }
    }

    public final void bindImage(PhotoViewHolder3 holder){
        // An image exists when the notification has its own image, or when its models carry an
        // event with a non-empty image.
        if (notification != null && (!TextUtils.isEmpty(this.notification.getImage()) || (notification.getModels() != null && !notification.getModels().getEvent().getImage().isEmpty()))) {
            // The event image is preferred: with event image "b.jpg" and notification image
            // "a.jpg" the row loads "b.jpg", and with an empty event image it loads "a.jpg". The
            // image is drawn with 5 dp rounded corners converted to pixels, and a placeholder
            // shows while it loads.
            RequestManager requestBuilder = Glide.with(holder.imageView.getContext());
            // ưu tiên ảnh của sự kiện, nếu không có thì dùng ảnh của thông báo
            requestBuilder.load(this.notification.getModels() != null && !this.notification.getModels().getEvent().getImage().isEmpty() ? this.notification.getModels().getEvent().getImage() : notification.getImage())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dpToPx(5))).placeholder(R.drawable.ic_noti_placeholder))
                    .into(holder.imageView);
        } else {
            // With neither image, a bundled default icon is shown rounded, replacing whatever
            // image a recycled holder had.
            ImageLoader.loadRoundedResource(R.drawable.ic_noti_default, holder.imageView);
        }
    }

    public final void bindCreatedAt(PhotoViewHolder3 holder) {
        // A null or empty createdAt falls back to defaultText instead of being parsed.
        if (!TextUtils.isEmpty(this.notification.getCreatedAt())) {
            String createdAt = DateUtils.formatDdMmYyyy(DateUtils.parseIsoMillis(notification.getCreatedAt()));
            holder.dateView.setText(createdAt);
        } else {
            holder.dateView.setText(defaultText);
        }
    }

    /**
     * Passes the eatery id to the listener's setTabIndex; the eatery was checked for null when
     * this handler was installed.
     */
    private void openAssignedEatery(View view) {
        this.listener.setTabIndex(notification.getModels().getEatery().getId());
    }

    private void openUserEatery(View view) {
        String username = notification.getModels().getEatery().getUsername();
        try {
            // If DeviceUtils.isAppInstalled reports true, the eatery is opened by username;
            // otherwise LoshipLauncher.launchApp is called. Any exception is printed and
            // swallowed, so a failed click does not crash the list.
            if (DeviceUtils.isAppInstalled(ResourceUtils2.getContext())) {
                LoshipLauncher.openByUsername(ResourceUtils2.getContext(), username);
            } else {
                LoshipLauncher.launchApp(ResourceUtils2.getContext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openLoSupplyEatery(View view) {
        // setTabIndex receives the eatery id before showLoading is called.
        this.listener.setTabIndex(notification.getModels().getEatery().getId());
        this.listener.showLoading();
    }

    private void sendLoSupplyViralMessage(View view) {
        // Reads no notification data and makes a single listener call.
        this.listener.showLoading();
    }

    private void sendViralMessage(View view) {
        this.listener.onRetry();
    }

    private void openWithdrawRequest(View view) {
        // Uses no withdraw request data; only the listener's refreshList is called.
        this.listener.refreshList();
    }

    private void updateEateryInfo(View view) {

        // Passes the eatery id to showErrorAt; the eatery was checked at bind time.
        this.listener.showErrorAt(notification.getModels().getEatery().getId());
    }

    private void openAppStore(View view) {
        this.listener.dismissDialog();
    }

    private void openNotificationList(View view) {
        this.listener.hideKeyboard();
    }

    private void openEatery(View view) {
        // Passes the eatery id to showMessageRes; the eatery was checked at bind time.
        this.listener.showMessageRes(notification.getModels().getEatery().getId());
    }

    private void openReviewList(View view) {
        // Passes the eatery id to scrollToPosition; the eatery was checked at bind time.
        this.listener.scrollToPosition(notification.getModels().getEatery().getId());
    }

    private void sendViralEvent(View view) {
        // The call is skipped when the listener or models are null or the event id is 0, so id 0
        // counts as no event.
        if (this.listener != null && notification.getModels() != null && notification.getModels().getEvent().getId() != 0) {
            this.listener.highlightItem(notification.getModels().getEvent().getId());
        }
    }

    private void openOrder(OrderNotiModel order, View view) {

        // Forwards the order id captured at bind time to the listener's setProgress.
        this.listener.setProgress(order.getId());

    }


    private void openPromotionDetail(View view) {
        // Requires a promotion whose id and eatery id are both non-zero. Models are not checked
        // here because bindAction installs this handler only after models were found non-null.
        if (this.listener != null && notification.getModels().getPromotion() != null && notification.getModels().getPromotion().getId() != 0 &&
                notification.getModels().getPromotion().getEateryId() != 0) {

            int assignedEateryId = notification.getModels().getPromotion().getEateryId();
            int promotionId = notification.getModels().getPromotion().getId();

            // Arguments go in the order promotion id first, then eatery id.
            this.listener.setRange(promotionId, assignedEateryId);
        }
    }

    private void openEateryAndSupplyItem(View view) {
        // Requires a non-zero eatery id and dish id; for example, eatery 12 and dish 34 result in
        // updateSize(12, 34).
        if (this.listener != null && notification.getModels().getEatery() != null && notification.getModels().getEatery().getId() != 0 &&
                notification.getModels().getDish() != null && notification.getModels().getDish().getId() != 0) {
            int assignedEateryId = notification.getModels().getEatery().getId();
            int itemId = notification.getModels().getDish().getId();

            this.listener.updateSize(assignedEateryId, itemId);
        }
    }

    private void openSameEellarySupplyItem(View view) {
        // Same checks and arguments as openEateryAndSupplyItem, but the listener's setPadding
        // receives them.
        if (this.listener != null && notification.getModels().getEatery() != null && notification.getModels().getEatery().getId() != 0 &&
                notification.getModels().getDish() != null && notification.getModels().getDish().getId() != 0) {
            int assignedEateryId = notification.getModels().getEatery().getId();
            int itemId = notification.getModels().getDish().getId();

            this.listener.setPadding(assignedEateryId, itemId);
        }
    }

    private void openLoSupplyOrder(OrderNotiModel order, EateryNotiModel eatery, View view) {
        // Uses the order and eatery captured at bind time, passing the order code and the eatery
        // id.
        this.listener.showMessage(order.getCode(), eatery.getId());
    }

    private void openAdExtend(View view) {

        // The eatery was checked at bind time, so only the listener is checked here.
        if (this.listener != null){
            this.listener.setCount(notification.getModels().getEatery().getId());
        }
    }

    private void openAdSection(View view) {

        // No call is made when the notification has no ad or the listener is null.
        if (notification.getModels().getAd() != null) {

            if(this.listener != null) {
                this.listener.selectItem(notification.getModels().getAd().getSectionId());
            }
        }
    }
}
