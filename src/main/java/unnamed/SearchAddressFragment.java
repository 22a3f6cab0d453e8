/*
 * Lets the user search for an address and returns the picked place to the calling activity.
 * Pressing the keyboard's search action sends the typed text to the presenter. Predictions
 * arriving through showPredictions become tappable items, and a tap goes to the presenter.
 * selectPrediction geocodes the chosen description asynchronously. On success, the description,
 * coordinates and district id are set as the activity result and the activity finishes; on
 * failure, a toast shows the error. Loading hides the keyboard and shows a shimmer placeholder.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.maps.Prediction;
import lozi.loship_merchant.widget.ActionBarMerchant;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;

public final class SearchAddressFragment
        extends BaseCollectionFragment<PlacePredictionView>
        implements SearchAddressView {

    public static final Companion Companion = new Companion(null);

    /**
     * Only the search action is handled, and only when the input holds more than 5 characters, so
     * 5 characters do nothing and 6 are sent. Returning false leaves the event unconsumed, so the
     * default handling still runs.
     */
    public static final boolean onEditorAction(SearchAddressFragment this$0, TextView v, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            View view = this$0.getView();
            if (((EditText) (view == null ? null : view.findViewById(R.id.searchInput)))
                    .getText().length() > 5) {
                PlacePredictionView predictionView = this$0.presenter;
                View view2 = this$0.getView();
                predictionView.showAddressText(((EditText) ((view2 == null ? null : view2.findViewById(R.id.searchInput)))).getText().toString());
            }
        }
        return false;
    }

    /**
     * Gives the local click class access to the presenter field.
     */
    public static final PlacePredictionView access$getPresenter$p(SearchAddressFragment this$0) {
        return this$0.presenter;
    }

    /**
     * The description and district come from the prediction, while latitude and longitude come
     * from the geocoded Address.
     */
    public static final void onAddressResolved(Prediction $prediction, SearchAddressFragment this$0, Address it) {
        Intrinsics.checkNotNullParameter($prediction, "$prediction");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent();
        intent.putExtra("ADDRESS_FULL", $prediction.getDescription());
        intent.putExtra("LAT", it.getLatitude());
        intent.putExtra("LON", it.getLongitude());
        intent.putExtra("DISTRICT", $prediction.getDistrictId());
        Activity activity = this$0.getActivity();
        if (activity != null) {
            // The caller reads the ADDRESS_FULL, LAT, LON and DISTRICT
            // extras.
            activity.setResult(Activity.RESULT_OK, intent);
        }

        // The activity is looked up again and finished after the result is set, so the caller sees
        // the result; a detached fragment does neither.
        activity = this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    /**
     * Prints the stack trace and shows a toast made of the string resource followed by the
     * throwable's message.
     */
    public static final void onAddressError(SearchAddressFragment this$0, Throwable t) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        t.printStackTrace();
        this$0.showToast(Intrinsics.stringPlus(this$0.getString(R.string.fragment_orders_readyToPickUpError), t.getMessage()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_address;
    }

    @Override
    public void initAdapter() {
        this.addItem(PredictionItem.class);
    }

    @Override
    public PlacePredictionView createPresenter() {
        return new PlacesSearchPresenter(this);
    }

    @Override
    public void showPredictions(List<? extends Prediction> ls) {
        Intrinsics.checkNotNullParameter(ls, "ls");

        new ArrayList<>();
        // Capacity is the size of the predictions list, and each prediction gets its own click
        // action.
        ArrayList<AdapterItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ls, 10));
        Iterator<? extends Prediction> iterator = ls.iterator();

        while (iterator.hasNext()) {
            Prediction prediction = iterator.next();

            // One-argument function given to each PredictionItem; invoke forwards the tapped
            // prediction to the presenter and returns Unit.
            final class OnPredictionClickAction extends Lambda implements ValueCallback<Prediction, Unit> {
                @Override
                public Unit invoke(Prediction o) {
                    select(o);
                    return Unit.INSTANCE;
                }

                public final void select(Prediction it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    access$getPresenter$p(SearchAddressFragment.this).showPrediction(it);
                }

                public OnPredictionClickAction() {
                    super(1);
                }
            }

            items.add(new PredictionItem(prediction, new OnPredictionClickAction()));
        }

        // Replaces all items in the PredictionItem section with the new predictions.
        this.adapter.setItems(PredictionItem.class, items);
    }

    @Override
    public void onNoResults() {
    }

    @Override
    public void selectPrediction(Prediction prediction) {
        Intrinsics.checkNotNullParameter(prediction, "prediction");
        // Geocoding uses the prediction's description text, not any stored coordinates.
        Observable<Address> observable = Geocoder2.findAddress(getActivity(),
                prediction.getDescription()
        );

        SchedulerProvider provider = SchedulerProvider.instance;
        final SearchAddressFragment fragment = this;
        // The subscription is handed to addDisposable. Success routes to onAddressResolved with
        // the captured prediction, and errors go to onAddressError.
        this.addDisposable(observable.compose(SchedulerProvider.applySchedulers()).subscribe(address -> SearchAddressFragment.onAddressResolved(prediction, fragment, address), e ->
                SearchAddressFragment.onAddressError(fragment, e)));
    }

    @Override
    public void showError(String sb) {
        // sb is appended after the generic error string resource.
        String message = Intrinsics.stringPlus(this.getString(R.string.message_error), sb);
        this.showToast(message != null ? message : "");
    }

    @Override
    public void showLoading() {
        // Hides the keyboard, starts the shimmer animation, then makes the placeholder visible; a
        // missing view throws at the not-null check.
        KeyboardUtils.hideKeyboard(this.getActivity(), this.getView());
        View view = this.getView();
        View loadingView = null;
        ((ShimmerFrameLayout) (view == null ? null : view.findViewById(R.id.viewLoading))).startShimmer();
        View root = this.getView();
        if (root != null) {
            loadingView = root.findViewById(R.id.viewLoading);
        }
        Intrinsics.checkNotNullExpressionValue(loadingView, "viewLoading");
        ViewUtils.visible(loadingView);
    }

    @Override
    public void hideLoading() {
        // Mirror of showLoading: stops the shimmer and removes the placeholder from the layout
        // with gone.
        View view = this.getView();
        View loadingView = null;
        ((ShimmerFrameLayout) (view == null ? null : view.findViewById(R.id.viewLoading))).stopShimmer();
        View root = this.getView();
        if (root != null) {
            loadingView = root.findViewById(R.id.viewLoading);
        }
        Intrinsics.checkNotNullExpressionValue(loadingView, "viewLoading");
        ViewUtils.gone(loadingView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = this.getView();

        // No-argument function for the action bar's back button; it finishes the host activity if
        // one is attached.
        final class OnBackAction extends Lambda<Unit> implements Function0<Unit> {
            public final void run() {
                Activity activity = SearchAddressFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public OnBackAction() {
                super(0);
            }
        }

        ((ActionBarMerchant) (view == null ? null : view.findViewById(R.id.actionBar))).setBackListener(new OnBackAction());
        View searchRoot = this.getView();

        // Editor actions from the search input go to the static onEditorAction, together with this
        // fragment.
        final SearchAddressFragment fragment = this;
        ((EditText) (searchRoot == null ? null : searchRoot.findViewById(R.id.searchInput))).setOnEditorActionListener((v, actionId, event) ->
                onEditorAction(fragment, v, actionId, event));
    }

    /**
     * Factory holder: newInstance creates a fresh fragment, and the marker constructor delegates
     * to the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public final SearchAddressFragment newInstance() {
            return new SearchAddressFragment();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
