/*
 * Fills the quote preview screen when a quote is selected. It builds a description in which the
 * community name is colored and set in a custom font. It then shows an address preview for the
 * stored eatery and the selected quote. Finally it shows a route preview with the same eatery and
 * quote and two sample reviews. The samples use fixed resource strings for names, eatery name,
 * comment and time, plus small photo lists of three and two entries.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.profile.ProfileName;
import lozi.loship_merchant.models.quote.QuoteItem;

public final class QuotePreviewPresenter extends BasePresenter3<FeeDisplayView> implements QuoteSelectionListener {
    public QuotePreviewPresenter(FeeDisplayView feeDisplayView) {
        super(feeDisplayView);
    }

    @Override
    public void onQuoteSelected(QuoteItem item) {
        // requireInstance supplies the eatery that both QuotePreviewItem instances use.
        EateryModel eateryModel = LoshipPreferences.requireInstance().getEatery();
        String community = ResourceUtils2.getString(R.string.community_loship);
        String description = ResourceUtils2.getFormattedString(R.string.quote_preview_ads_community_header_description, community);
        SpannableStringBuilder sbLabel = new SpannableStringBuilder(description);
        SpanBuilder from = SpanBuilder.from(sbLabel);
        // The span covers the first occurrence of the community name. For a description "Join X
        // now" with community "X", start is 5 and end is 6. The format string is expected to
        // contain the name.
        from.setStart(StringsKt.indexOf(sbLabel, community, 0, false));
        from.setEnd(StringsKt.indexOf(sbLabel, community, 0, false) + community.length());
        from.setColor(ResourceUtils2.getColor(R.color.black_33));
        from.setTypeface(KeyboardUtils.instance.getFont(ResourceUtils2.getContext()));
        from.build();
        FeeDisplayView feeDisplayView = view;
        feeDisplayView.showDescription(sbLabel);
        // Both preview items wrap the same eatery and quote and differ only in the boolean flag,
        // false here and true for the route preview.
        feeDisplayView.showAddressModel(new QuotePreviewItem(eateryModel, item, false));
        FeeDisplayView feeDisplayView2 = view;
        QuotePreviewItem quotePreviewItem = new QuotePreviewItem(eateryModel, item, true);
        ProfileModel profileModel = new ProfileModel();
        ProfileName profileName = new ProfileName();
        profileName.full = ResourceUtils2.getString(R.string.quote_preview_ads_community_customer_name_fist);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        profileModel.setName(profileName);
        profileModel.setAvatar("");
        String eateryName = ResourceUtils2.getString(R.string.quote_preview_ads_community_eatery_name_default);
        String comment = ResourceUtils2.getString(R.string.quote_preview_ads_community_comment_default);
        // The first sample review gets three photo entries and the "just now" time.
        ArrayList arrayList = CollectionsKt.arrayListOf("1", "2", "3");
        String time = ResourceUtils2.getString(R.string.item_quote_preview_ads_community_just_now);
        ReviewPreviewAdapter reviewPreviewAdapter = new ReviewPreviewAdapter(profileModel, eateryName, comment, arrayList, time);
        ProfileModel secondProfileModel = new ProfileModel();
        ProfileName secondProfileName = new ProfileName();
        secondProfileName.full = ResourceUtils2.getString(R.string.quote_preview_ads_community_customer_name_second);
        secondProfileModel.setName(secondProfileName);
        secondProfileModel.setAvatar("");
        String secondEateryName = ResourceUtils2.getString(R.string.quote_preview_ads_community_eatery_name_default);
        String secondComment = ResourceUtils2.getString(R.string.quote_preview_ads_community_comment_default);
        // The second sample review gets two photo entries and the "one hour ago" time.
        ArrayList secondPhotos = CollectionsKt.arrayListOf("1", "2");
        String secondTime = ResourceUtils2.getString(R.string.item_quote_preview_ads_community_one_hour_ago);
        ReviewPreviewAdapter secondReviewAdapter = new ReviewPreviewAdapter(secondProfileModel, secondEateryName, secondComment, secondPhotos, secondTime);
        // The route preview receives the flagged item and both sample reviews, in
        // first-then-second order.
        feeDisplayView2.showRoute(quotePreviewItem, reviewPreviewAdapter, secondReviewAdapter);
    }
}
