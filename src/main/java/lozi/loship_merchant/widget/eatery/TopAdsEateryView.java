/*
 * Draws a clickable card for one eatery in a top ranking: image, name, address, count of
 * successful orders and an optional rank badge. The constructor inflates the layout into this view
 * and posts setupView, which sets padding, background and the click listener. bindData stores
 * userName and slug at once, but posts the rest to bindContent. bindContent fills the texts, picks
 * the background tint from the disabled, highlighted or rank state, and styles the badge from
 * Rank. A click runs performAction, which opens the user's page outside or inside the app, or else
 * the slug page.
 */
package lozi.loship_merchant.widget.eatery;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_merchant.R;

import unnamed.CurrencyFormatter;
import unnamed.DeviceUtils;
import unnamed.SpanAlignment;
import unnamed.ImageLoader;
import unnamed.ItemEateryTopAdsBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import android.util.Log;
import unnamed.LoshipLauncher;
import unnamed.ResourceUtils2;
import unnamed.SpanBuilder;
import kotlin.text.StringsKt;
import androidx.core.view.ViewCompat;
import unnamed.ViewUtils;
import androidx.core.content.ContextCompat;

public final class TopAdsEateryView extends ConstraintLayout {
    public final ItemEateryTopAdsBinding binding;
    /**
     * Empty defaults mean a click before bindData does nothing, since performAction skips empty
     * values.
     */
    public String userName = "";
    public String slug = "";
    /**
     * Both lazies compute once, on the first getPadding or getSpannableTextSize call.
     */
    public final Lazy paddingLazy = LazyKt.lazy(DefaultPaddingProvider.INSTANCE);
    public final Lazy textSizeLazy = LazyKt.lazy(TextSizeProvider.INSTANCE);

    public TopAdsEateryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = ItemEateryTopAdsBinding.inflate(LayoutInflater.from(context), this);
        // Posted runnables run later on the UI thread in the order they were posted, so setupView
        // runs before a bindContent posted afterwards.
        this.post(new Runnable() {
            @Override
            public void run() {
                setupView();
            }
        });
    }

    public TopAdsEateryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int getPadding() {
        return ((Number) paddingLazy.getValue()).intValue();
    }

    private int getSpannableTextSize() {
        return ((Number) textSizeLazy.getValue()).intValue();
    }

    private void setupView() {
        // Uses the same 10 dp on all four sides.
        setPadding(getPadding(), getPadding(), getPadding(), getPadding());
        setBackgroundResource(R.drawable.bg_eatery_top_ads);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClick(view);
            }
        });
    }

    private void onViewClick(View view) {
        performAction();
    }

    /**
     * Bind dữ liệu quán ăn vào widget.
     *
     * @param image          Ảnh quán ăn.
     * @param name           Tên quán ăn.
     * @param address        Địa chỉ quán ăn.
     * @param orderCount     Số đơn hàng thành công.
     * @param userName       Tên người dùng, dùng khi nhấn vào widget.
     * @param slug           Đường liên kết đặc trưng của quán ăn, dùng khi không có tên người dùng.
     * @param rank           Thứ hạng quán ăn.
     * @param isDisabled     Nếu có thì nền màu xám.
     * @param isHighlighted  Nếu có thì nền màu cam nhạt.
     */
    public final void bindData(
            final @NonNull String image,
            final @NonNull String name,
            final @NonNull String address,
            final int orderCount,
            final @NonNull String userName,
            final @NonNull String slug,
            final @NonNull Rank rank,
            boolean isDisabled,
            boolean isHighlighted
    ) {
        this.userName = userName;
        this.slug = slug;
        // userName and slug are set right away, so a click that comes before the posted content is
        // drawn still opens the new target.
        this.post(new Runnable() {
            @Override
            public void run() {
                bindContent(image, name, address, orderCount, rank, isDisabled, isHighlighted);
            }
        });
    }

    private void bindContent(String image, String name, String address, int orderCount,
                             Rank rank, boolean isDisabled, boolean isHighlighted) {
        ImageLoader.loadImageWithErrorLog(image, binding.ivEatery, R.drawable.ic_loship_placeholder);
        binding.tvName.setText(name);
        binding.tvAddress.setText(address);
        String textSuccessfulOrder = CurrencyFormatter.formatInteger(orderCount);
        // Your own eatery with zero orders shows a fixed message with 4 dp top padding in place of
        // the styled count.
        if (rank == Rank.YOUR_EATERY && orderCount == 0) {
            binding.tvSuccessOrder.setText(ResourceUtils2.getString(R.string.your_eatery_empty_order_success));
            binding.tvSuccessOrder.setPadding(0, CurrencyFormatter.dpToPx(4), 0, 0);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(ResourceUtils2.getFormattedString(R.string.success_order, textSuccessfulOrder));
            SpanBuilder formatter = SpanBuilder.from(builder);
            // Styles the first match of the count text. For example, if the count text has 5
            // characters and first appears at index 10, red, bold, medium-size text covers indexes
            // 10 to 15. A match earlier in the template would be styled in its place.
            formatter.setStart(StringsKt.indexOf(builder, textSuccessfulOrder, 0, false));
            formatter.setEnd(StringsKt.indexOf(builder, textSuccessfulOrder, 0, false) + textSuccessfulOrder.length());
            formatter.setColor(ResourceUtils2.getColor(R.color.red_f7));
            formatter.setTypeface(SpanAlignment.BOLD);
            formatter.setTextSize(getSpannableTextSize());
            formatter.apply();
            binding.tvSuccessOrder.setText(builder);
        }
        // Priority is disabled gray, then highlighted orange, then the rank's own background
        // color.
        if (isDisabled) {
            applyBackgroundTint(R.color.gray_f6);
        } else if (isHighlighted) {
            applyBackgroundTint(R.color.orange_f5_opacity_30);
        } else {
            applyBackgroundTint(rank.getBackgroundColorRes());
        }
        // OTHER and YOUR_EATERY have empty labels, so the badge is hidden; FIRST to FIFTH show
        // their number.
        if (TextUtils.isEmpty(rank.getRankLabel())) {
            ViewUtils.hide(binding.tvTop);
        } else {
            ViewUtils.show(binding.tvTop);
            // The badge background and its text get the same color.
            applyTextColor(rank.getTextColorRes());
            binding.tvTop.setText(rank.getRankLabel());
        }
    }

    public final void applyBackgroundTint(int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundTintList(ContextCompat.getColorStateList(getContext(), colorRes));
        } else {
            ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(getContext(), colorRes));
        }
    }

    public final void applyTextColor(int colorRes) {
        final int targetColor = ResourceUtils2.getColor(colorRes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Requires tvTop to have a background drawable, because it is tinted directly.
            binding.tvTop.getBackground().setTint(targetColor);
        } else {
            binding.tvTop.getBackground().setColorFilter(targetColor, PorterDuff.Mode.MULTIPLY);
        }
        binding.tvTop.setTextColor(targetColor);
    }

    public final void performAction() {
        final Class<TopAdsEateryView> thisClass = TopAdsEateryView.class;
        try {
            // Order: with a userName, it opens the external user page when
            // DeviceUtils.isAppInstalled returns false, and the in-app page otherwise. Without a
            // userName it falls back to the slug. If both are empty, nothing happens.
            if (!DeviceUtils.isAppInstalled(ResourceUtils2.getContext()) && !TextUtils.isEmpty(userName)) {
                LoshipLauncher.openUserPage(
                        ResourceUtils2.getContext(),
                        userName
                );
            } else if (!TextUtils.isEmpty(userName)) {
                LoshipLauncher.openUserPageInApp(
                        ResourceUtils2.getContext(),
                        userName
                );
            } else if (!TextUtils.isEmpty(slug)) {
                LoshipLauncher.openSlugPage(
                        ResourceUtils2.getContext(),
                        slug
                );
            }
        } catch (Throwable throwable) {
            // Any throwable is logged under the class's simple name; String.valueOf turns a null
            // message into the text "null".
            final String message = throwable.getMessage();
            final String tag = thisClass.getSimpleName();
            Log.e(tag, String.valueOf(message), throwable);
        }
    }

    /**
     * Each rank carries a badge label, a card background color and a badge color. FOURTH and FIFTH
     * share colors, and the two unlabeled ranks show no badge.
     */
    public enum Rank {
        FIRST("1", R.color.orange_f5_opacity_30, R.color.red_f7),
        SECOND("2", R.color.orange_f5_opacity_20, R.color.orange_f5),
        THIRD("3", R.color.orange_f5_opacity_10, R.color.green_7e),
        FOURTH("4", R.color.gray_f6, R.color.gray_9c),
        FIFTH("5", R.color.gray_f6, R.color.gray_9c),
        OTHER("", R.color.gray_f7, R.color.gray_9c),
        YOUR_EATERY("", R.color.orange_f5_opacity_30, R.color.gray_9c);
        public final int backgroundColorRes;
        public final int textColorRes;
        public final String rankLabel;

        public final int getBackgroundColorRes() {
            return backgroundColorRes;
        }

        public final int getTextColorRes() {
            return textColorRes;
        }

        public final String getRankLabel() {
            return rankLabel;
        }

        Rank(String rankLabel, int backgroundColorRes, int textColorRes) {
            this.rankLabel = rankLabel;
            this.backgroundColorRes = backgroundColorRes;
            this.textColorRes = textColorRes;
        }
    }
}
