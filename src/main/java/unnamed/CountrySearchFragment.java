/*
 * Country picker fragment that slides its overlay up, focuses the search field and opens the
 * keyboard after a short delay. It lists countries from a CountryPickerPresenter as
 * CountryItemBinder rows. The presenter gets queries when they are submitted or cleared, and sends
 * results back through showCountries, appendCountries and scrollToCountry. A tapped row reaches
 * onCountrySelected, which passes the country to the listener given to setCallback and removes the
 * fragment. Tapping the container or pressing back also removes it. closeFragment only finds the
 * fragment if it was added with its class name as tag.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import lozi.loship_merchant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lozi.ship.model.phone.CountryModel;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CountrySearchFragment extends BaseListFragment<CountryPickerContract>
        implements CountryListView, SearchView.OnQueryTextListener, CountrySelectListener, View.OnClickListener, View.OnKeyListener {
    public View overlay;
    public View clearButton;
    public CountrySelectListener listener;
    public CompositeDisposable disposables;
    public SearchView searchView;
    public LinearLayout container;

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void onCountrySelected(CountryModel countryModel) {
        CountrySelectListener listener = this.listener;
        // With no listener set, the fragment also stays open, because closeFragment is skipped
        // too.
        if (listener == null) {
            return;
        }
        listener.onCountrySelected(countryModel);
        closeFragment();
    }

    @Override
    public CountryPickerContract createPresenter() {
        return new CountryPickerPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container is created here, before onViewCreated adds the delayed keyboard
        // subscription to it.
        disposables = new CompositeDisposable();
    }

    @Override
    public void initPresenter() {
        // Registers the row type that showCountries, appendCountries and scrollToCountry fill.
        addItem(CountryItemBinder.class);
    }

    public static CountrySearchFragment newInstance(CountryModel countryModel) {
        // The country is stored under COUNTRY_CODE; onViewCreated reads the same key back from getArguments() and
        // passes it on when present.
        Bundle bundle = new Bundle();
        CountrySearchFragment fragment = new CountrySearchFragment();
        bundle.putSerializable("COUNTRY_CODE", countryModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_country_search;
    }

    @Override
    public void onViewInflated(View view, ViewGroup widget, Bundle savedInstanceState) {
        super.onViewInflated(view, widget, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Installed on each resume on the root view, so back presses are caught only while that
        // view gets key events.
        getView().setOnKeyListener(this::onBackKey);

    }

    private boolean onBackKey(View view, int keyCode, KeyEvent event) {
        // Consumes every back key event with no check of the action, so the fragment closes
        // instead of the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeFragment();
            return true;
        }
        return false;
    }

    public final void bindViews(View itemView) {
        container = itemView.findViewById(R.id.container);
        container.setOnClickListener(this);
        overlay = itemView.findViewById(R.id.overlay);
        clearButton = itemView.findViewById(R.id.clear_button);
        clearButton.setOnClickListener(null);
        searchView = itemView.findViewById(R.id.search_view);
        searchView.requestFocus();
        setupSearch();

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        overlay.startAnimation(animation);

    }

    /**
     * The Integer is the value emitted by the delayed Observable and is ignored. toggleSoftInput
     * switches the keyboard's current state, and focus is then put back on the search view.
     */
    private void showKeyboard(Integer isShow) throws Exception {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
        searchView.requestFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opens the keyboard shortly after the view is created.
        Disposable disposable = Observable.just(123).delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showKeyboard, Throwable::printStackTrace);
        // Added to the same disposables that onDestroy disposes.
        disposables.add(disposable);

        // Reads the key set by newInstance. A null country leaves the presenter's selection as it
        // is.
        if (getArguments().getSerializable("COUNTRY_CODE") != null) {
            presenter.setSelectedCountry((CountryModel) getArguments().getSerializable("COUNTRY_CODE"));
        }
    }


    public final List<RecyclerItemBinder> toCountryItems(List<CountryModel> countries) {
        List<RecyclerItemBinder> itemBinders = new ArrayList<>();
        for (CountryModel item : countries) {
            // Each row starts unselected and uses this fragment as its listener, so a tap calls
            // onCountrySelected.
            itemBinders.add(new CountryItemBinder(item, false, this)
            );
        }
        return itemBinders;
    }

    @Override
    public void showCountries(List<CountryModel> countries) {
        List<RecyclerItemBinder> viewBinders = toCountryItems(countries);
        // Replaces all existing CountryItemBinder rows with the new list, unlike appendCountries,
        // which adds to the end.
        adapter.replaceItems(CountryItemBinder.class, viewBinders);
    }

    @Override
    public void appendCountries(List<CountryModel> country) {
        adapter.appendItems(CountryItemBinder.class, toCountryItems(country));
    }

    @Override
    public void scrollToCountry(CountryModel item, int index) {
        // Inserts a new row marked selected at index. No existing row is moved or removed.
        adapter.insertItem(CountryItemBinder.class, index, new CountryItemBinder(item, true, this));
    }

    @Override
    public void showLoading() {
        // While loading, the list shows the base class's empty state.
        super.showEmpty();
    }

    public final void setupSearch() {
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // A cleared search is never submitted, so it brings the full list back here.
        if (TextUtils.isEmpty(newText)) {
            presenter.filterCountries(newText);
        }
        // Returning false lets the SearchView keep its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        presenter.filterCountries(query);
        return false;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }


    @Override
    public void onLoadCompleted() {
        super.onLoadCompleted();
        // The presenter is asked to schedule its config load only after the base class finishes
        // its own load handling.
        presenter.scheduleLoadConfigs();
    }

    public void setCallback(CountrySelectListener callback) {
        listener = callback;
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(getActivity(), getView());
    }

    public final void closeFragment() {
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(CountrySearchFragment.class.getName());
        // Nothing happens when findFragmentByTag returns null for this class name.
        if (fragment != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }

    }

    @Override
    public void onDestroy() {
        // Disposing here stops a pending keyboard toggle from running on a destroyed view.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Focus is cleared before the keyboard is hidden, so the search view does not ask for the
        // keyboard again.
        searchView.clearFocus();
        KeyboardUtils.hideKeyboard(getContext(), searchView);
    }

    @Override
    public void onClick(View v) {
        // Only the outer container closes the picker. The clear button's listener is set to null
        // in bindViews.
        if (v.getId() == R.id.container) {
            closeFragment();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Reacts only to ACTION_DOWN, so one back press closes the fragment once. onResume
        // installs onBackKey, not this method.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    closeFragment();
                    return true;
            }
        }
        return false;
    }


}
