/*
 * Drives the merchant landing screen as the view half of an MVP pair: it creates a
 * CityDatePresenter on itself, asks it to load data, and renders what it is given (cities, the
 * eatery income ranking, the cover image and the selected city). The view binding is built lazily
 * on first access and shared by every render method. Taps on the ranking widget's city and time
 * controls, the sale button and the learn-more link open another activity, a web page or a date
 * picker, and a newly picked date is sent back to the presenter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.City;
import lozi.loship_merchant.models.eatery.EateryIncome;
import lozi.loship_merchant.screens.landing.cities.CitiesActivity;
import lozi.loship_merchant.screens.login.activity.LoginActivity;
import lozi.loship_merchant.screens.web.WebPageActivity;
import lozi.loship_merchant.widget.eatery.RankEateryIncomesView;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;
import kotlin.LazyKt;

public final class LandingMerchantFragment extends BaseMvpFragment<ItemRangeListener> implements CityDateView {
    /**
     * Built on the first getValue through BindingProvider, which casts the base class's binding();
     * Kotlin's default lazy is synchronized, so every later read returns that same object.
     */
    public final Lazy lazyBinding = LazyKt.lazy(new BindingProvider());

    private final class BindingProvider extends Lambda<LandingMerchantBinding> implements Function0<LandingMerchantBinding> {
        BindingProvider() {
            super(0);
        }

        @Override
        public final LandingMerchantBinding invoke() {
            return (LandingMerchantBinding) binding();
        }
    }

    private final class CitiesNavigationAction extends Lambda<Unit> implements Function0<Unit> {
        CitiesNavigationAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            openCities();
            return Unit.INSTANCE;
        }

        public final void openCities() {
            // getActivity returns null once the fragment is detached, and the navigation is then
            // skipped without error.
            Activity activity = LandingMerchantFragment.this.getActivity();
            if (activity != null) {
                LandingMerchantFragment.this.startActivity(CitiesActivity.Companion.createIntent(activity));
                // This must follow startActivity, because the transition applies to the activity
                // just started, which slides in from the right as the current one slides out to
                // the left.
                activity.overridePendingTransition(lozi.loship_merchant.R.anim.slide_from_right, lozi.loship_merchant.R.anim.slide_to_left);
            }
        }
    }

    private final class LoginNavigationAction extends Lambda<Unit> implements Function0<Unit> {
        LoginNavigationAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            openLogin();
            return Unit.INSTANCE;
        }

        public final void openLogin() {
            Activity activity = LandingMerchantFragment.this.getActivity();
            if (activity != null) {
                // Unlike the cities action, this starts the login screen through the host activity
                // rather than through the fragment.
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        }
    }

    /**
     * Takes the clicked view and text in the shape the span click callback supplies, and opens
     * WebPageActivity on a fixed landing URL when the fragment is still attached.
     */
    public static final void openPartnerPolicy(LandingMerchantFragment fragment, View view, String text) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.startActivity(WebPageActivity.newLandingIntent(activity, "https://merchant.example/doi-tac/quyen-loi"));
        }
    }

    @Override
    public void initViewModel() {
        TextView textView = getLandingBinding().tvLearnMore;
        textView.setClickable(true);
        // Without LinkMovementMethod the TextView does not pass touches on to the clickable span
        // set up below.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String string = getString(R.string.landing_header_hint_learn_more);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        final SpannableFormatter formatter = SpannableFormatter.of(spannableStringBuilder);
        // The hint string holds a %s placeholder that receives the learn-more text; the formatter
        // is then given a color, the app typeface and a click handler.
        formatter.replace("%s", getString(R.string.landing_text_learn_more));
        formatter.color(ResourceUtils2.getColor(R.color.blue_08));
        formatter.typeface(FontProvider.INSTANCE.getTypeface(ResourceUtils2.getContext()));
        final LandingMerchantFragment fragment = this;
        formatter.onClick((view, text) -> openPartnerPolicy(fragment, view, text));
        formatter.apply();
        // setText runs only after apply(), so the view receives the builder once the formatter has
        // finished with it.
        textView.setText(spannableStringBuilder);
    }

    @Override
    public void initData() {
        // Delegates the initial load to the presenter made in createPresenter.
        presenter.initData();
    }

    @Override
    public void initObservers() {
        LandingMerchantBinding landingBinding = getLandingBinding();
        final RankEateryIncomesView rankEateryIncomesView = landingBinding.viewRankEateryIncomes;
        rankEateryIncomesView.setOnClickCity(new CitiesNavigationAction());
        // The date action gets both the widget and this fragment, so it can change the widget's
        // shown date and notify this fragment's presenter.
        rankEateryIncomesView.setOnClickTime(new ShowDatePickerAction(rankEateryIncomesView, this));
        // A tap on the sale button opens the login screen.
        ViewUtils.setOnClick(landingBinding.tvSaleOnLoship, 0, new LoginNavigationAction(), 1, null);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        // The raw cast widens the binding-specific function to the ViewBinding return type the
        // base class asks for; the one shared INSTANCE serves every fragment.
        return (Function3) LandingMerchantBindingInflater.INSTANCE;
    }

    @Override
    public void showCities(List<City> cities, int selectedCityId) {
        // Hands the full city list and the id to mark as selected to the ranking widget.
        getLandingBinding().viewRankEateryIncomes.updateCities(true, cities, selectedCityId);
    }

    @Override
    public CityDatePresenter createPresenter() {
        // The presenter receives this fragment as its view.
        return new CityDatePresenter(this);
    }

    public final LandingMerchantBinding getLandingBinding() {
        // Every render method goes through here, so the first call triggers binding() and each
        // later call reuses that result.
        return (LandingMerchantBinding) this.lazyBinding.getValue();
    }

    @Override
    public void finish() {
        // Finishes the whole host activity, not only this fragment, and does nothing when
        // detached.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void showCoverImageUrl(String url) {
        // The landing banner drawable is passed to the loader along with the URL and the cover
        // ImageView.
        ImageLoader.loadImageWithErrorLog(url, getLandingBinding().ivLandingCover, R.drawable.landing_merchant_banner);
    }

    @Override
    public void showEateryRank(List<EateryIncome> list) {
        getLandingBinding().viewRankEateryIncomes.updateEateries(list);
    }

    @Override
    public void setTimeRank(int cityId) {
        // The argument is a city id and is forwarded to showSelectedCity.
        getLandingBinding().viewRankEateryIncomes.showSelectedCity(cityId);
    }
}
