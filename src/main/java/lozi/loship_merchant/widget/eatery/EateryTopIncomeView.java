package lozi.loship_merchant.widget.eatery;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import lozi.loship_merchant.R;
import unnamed.CurrencyFormatter;
import unnamed.EateryTopIncomeBinding;
import unnamed.ImageLoader;
import unnamed.LoshipLauncher;
import unnamed.ViewUtils;

/**
 * One eatery of the income ranking: photo, rank badge, name, income and successful orders. A
 * click opens the eatery's page by its user name, else by its slug, as TopAdsEateryView does.
 */
public class EateryTopIncomeView extends LinearLayout {
    private final EateryTopIncomeBinding binding;
    private String userName = "";
    private String slug = "";

    public EateryTopIncomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = EateryTopIncomeBinding.inflate(LayoutInflater.from(context), this);
        setOnClickListener(v -> {
            if (!TextUtils.isEmpty(userName)) {
                LoshipLauncher.openUserPageInApp(getContext(), userName);
            } else if (!TextUtils.isEmpty(slug)) {
                LoshipLauncher.openSlugPage(getContext(), slug);
            }
        });
    }

    /** rank is 1-based; 0 or less hides the badge. */
    public final void bindData(String image, String name, double income, int orders, String userName, String slug, int rank) {
        this.userName = userName;
        this.slug = slug;
        ImageLoader.loadImageWithErrorLog(image, binding.ivEatery, R.drawable.ic_loship_placeholder);
        binding.tvName.setText(name);
        binding.tvIncomeValue.setText(CurrencyFormatter.formatPrice(income));
        binding.tvSuccessOrderValue.setText(CurrencyFormatter.formatInteger(orders));
        binding.tvTop.setText(String.valueOf(rank));
        ViewUtils.setVisible(binding.tvTop, rank > 0, false, 2, null);
    }
}
