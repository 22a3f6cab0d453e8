/*
 * Lets the user pick categories for one service and city from a scrolling grid, with search,
 * removable chips for the chosen items and a submit button. Factory.newInstance stores the service
 * name, city id, auto-push flag and redirect info as arguments, which the lazy delegates read once
 * and cache. initArgs passes the service name and city id to the presenter's updateItemCount. The
 * view callbacks then fill the grid and set categoryCount (updateCategories), redraw the chips
 * (appendCategories), toggle submit (setCategories) and open the preview screen (showCategories).
 * Taps, searches and chip removals go back to the presenter, and the static helpers let nested and
 * local classes reach the fragment's members.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.databinding.FragmentNewMerchantCategoryBinding;
import lozi.loship_merchant.models.department.DepartmentModel;
import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.screens.merchant_new.activity.NewMerchantPreviewInfoActivity;
import lozi.loship_merchant.screens.web.WebPageActivity;
import lozi.loship_merchant.widget.category.CategoryItemView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class CategorySelectFragment extends BaseCollectionFragment<CategoryView> implements CategoryView2, OnCategorySelectListener {

    /**
     * Shared Factory for building configured instances; using it instead of the bare constructor
     * ensures the argument keys read by the lazy delegates are present.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Each delegate computes its value on the first getValue call and returns the cached value
     * afterwards, so the arguments and the binding are read only once per fragment instance.
     */
    public final Lazy serviceName$delegate;
    public final Lazy cityId$delegate;
    public final Lazy isAutoPush$delegate;
    public final Lazy binding$delegate;
    public final Lazy redirectInfo$delegate;

    /**
     * Number of real categories from the last updateCategories call, excluding the trailing spacer
     * item; the scroll listener compares the last visible position against a third of it. It stays
     * 0 until the first update.
     */
    public int categoryCount;

    public CategorySelectFragment() {
        serviceName$delegate = LazyKt.lazy(new serviceName(this));
        cityId$delegate = LazyKt.lazy(new cityId(this));
        binding$delegate = LazyKt.lazy(new binding(this));
        isAutoPush$delegate = LazyKt.lazy(new isAutoPush(this));
        redirectInfo$delegate = LazyKt.lazy(new redirectInfo(this));
    }

    /**
     * Shows only a toast with the selection title; the grid and chips are left as they are.
     */
    @Override
    public void showEmptyState() {
        showToast(getString(R.string.profile_category_select_title));
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        getViewBinding().getRoot().setFocusableInTouchMode(true);
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    private boolean suggestShown;

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                        super.onScrolled(recyclerView, dx, dy);

                        // The row shows once the last visible row reaches a third of categoryCount, using integer
                        // division: 30 categories give a threshold of 10, and 0 categories give 0.
                        // suggestShown makes show and hide run only on a change, not on every
                        // scroll event.
                        if (CategorySelectFragment.gridLayoutManagerOf(CategorySelectFragment.this).findLastVisibleItemPosition() >= (CategorySelectFragment.categoryCountOf(CategorySelectFragment.this) / 3)) {
                            if (!suggestShown) {
                                LinearLayout lnlSuggestCategory = CategorySelectFragment.categoryBindingOf(CategorySelectFragment.this).lnlSuggestCategory;
                                Intrinsics.checkNotNullExpressionValue(lnlSuggestCategory, "viewBinding.lnlSuggestCategory");
                                ViewUtils.show(lnlSuggestCategory);
                                suggestShown = true;
                            }
                        } else {
                            if (suggestShown) {
                                LinearLayout lnlSuggestCategory = CategorySelectFragment.categoryBindingOf(CategorySelectFragment.this).lnlSuggestCategory;
                                Intrinsics.checkNotNullExpressionValue(lnlSuggestCategory, "viewBinding.lnlSuggestCategory");
                                ViewUtils.hide(lnlSuggestCategory);
                                suggestShown = false;
                            }
                        }
                    }
                });
        CategorySelectFragment fragment = this;
        FragmentNewMerchantCategoryBinding binding = getViewBinding();
        // LinkMovementMethod is what lets the clickable span built below receive taps on this text
        // view.
        binding.tvSuggestCategory.setMovementMethod(LinkMovementMethod.getInstance());
        // The hint text has two parts: a lead-in with a trailing space in black_33 and the default
        // typeface, and a clickable tail in blue_08 whose click goes to onSuggestionClick.
        SpannableStringBuilder ssb = new SpannableStringBuilder(Intrinsics.stringPlus(ResourceUtils2.getString(R.string.suggest_category_text_1), " "));
        SpannableStringBuilder ssb2 = new SpannableStringBuilder(ResourceUtils2.getString(R.string.suggest_category_text_2));
        SpanBuilder presetColor = SpanBuilder.of(ssb);
        presetColor.setStart(0);
        presetColor.setEnd(ssb.length());
        presetColor.setColor(ResourceUtils2.getColor(R.color.black_33));
        presetColor.setTypeface(Typeface.DEFAULT);
        presetColor.build();
        presetColor = SpanBuilder.of(ssb2);
        presetColor.setStart(0);
        presetColor.setEnd(0 + ssb2.length());
        presetColor.setClickListener((view, text) -> onSuggestionClick(fragment, view, text));
        presetColor.setColor(ResourceUtils2.getColor(R.color.blue_08));
        presetColor.build();
        // append puts the second part after the first inside ssb, so the text shown is text_1, a
        // space, then text_2.
        binding.tvSuggestCategory.setText(ssb.append(ssb2));
        Button departmentButton = binding.departmentButton;
        Object match = null;
        Iterable departments = DepartmentModel.departments;
        Intrinsics.checkNotNullExpressionValue(departments, "departments");

        // Picks the first department whose service name equals this fragment's, using null-safe
        // equality, so a null service name only matches a department whose name is also null.
        for (Object element : departments) {
            if (Intrinsics.areEqual(getServiceName(), ((DepartmentModel) element).getServiceName())) {
                match = element;
                break;
            }
        }

        DepartmentModel department = (DepartmentModel) match;
        // Without a matching department, 0 is passed as the resource id for the button label.
        departmentButton.setText(ResourceUtils2.getString(department != null ? department.getTitleId() : 0));
    }

    @Override
    public void showCategories(List<? extends CategoryModel> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        // Joins the category values with commas and no prefix, suffix or limit, so values A and B
        // give A,B and an empty list gives an empty string.
        String categoriesString = CollectionsKt.joinToString(categories, ",", "", "", -1, "...", CategoryValueMapper.INSTANCE);
        // The joined string, the auto-push flag and the redirect info all go into the intent for
        // the preview activity, started from this fragment.
        startActivity(NewMerchantPreviewInfoActivity.companion.newIntent(requireContext(), categoriesString, isAutoPush(), getRedirectInfo()));
    }

    @Override
    public void initObservers() {
        super.initObservers();
        CategorySelectFragment fragment = this;
        FragmentNewMerchantCategoryBinding binding = getViewBinding();
        // The back listener only hides the keyboard through onBackClick; nothing here pops or
        // closes the screen.
        binding.actionBar.setBackListener(() -> onBackClick(fragment));
        // Click action for the department button: it adds DepartmentFragment as a child of this
        // fragment, forwarding the auto-push flag and redirect info read from this fragment's
        // arguments.
        class departmentButton extends Lambda<Unit> implements Function0<Unit> {

            CategorySelectFragment fragment;

            public departmentButton(CategorySelectFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }

            private void execute() {
                addChildFragmentOf(fragment, fragment, DepartmentFragment.Companion.newInstance(autoPushOf(fragment), redirectInfoOf(fragment)));
            }
        }

        ViewUtils.setOnClick(binding.departmentButton, new departmentButton(fragment));
        binding.edtSearch.clearFocus();
        EditText edtSearch = binding.edtSearch;
        Intrinsics.checkNotNullExpressionValue(edtSearch, "edtSearch");
        // Text changes are observed with the fragment's disposables composite, which ties the
        // subscription to it. Each new text goes to SearchChangeListener, which toggles the clear
        // icon and hands the text to the presenter.
        CompositeDisposable mComposite = disposables;
        Intrinsics.checkNotNullExpressionValue(mComposite, "mComposite");
        ViewUtils.observeTextChanges(edtSearch, mComposite, 0L, 0L, new SearchChangeListener(binding, fragment), 2, null);
        ViewUtils.setOnClick(binding.imgClearSearch, new ClearSearchAction(binding));
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        return (Function3) NewMerchantCategoryBindingInflater.INSTANCE;
    }

    /**
     * The service name falls back to an empty string when it is null (no arguments). The city id,
     * null without arguments, goes through NumberUtils.toInt before both reach updateItemCount.
     */
    @Override
    public void initArgs() {
        super.initArgs();
        CategoryView categoryView = presenter;
        String serviceName = getServiceName();
        categoryView.updateItemCount(serviceName == null ? "" : serviceName, NumberUtils.toInt(getCityId()));
    }

    /**
     * Only hasFoodOrFinancial decides the button state: true makes it red, clickable and wired to
     * onSubmitClick; false makes it gray, unclickable and clears its listener.
     */
    @Override
    public void setCategories(List<CategoryModel> categoriesIsSeleted, boolean hasFoodOrFinancial) {
        Intrinsics.checkNotNullParameter(categoriesIsSeleted, "categoriesIsSeleted");
        Button submitButton = getViewBinding().submitButton;
        if (hasFoodOrFinancial) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.sl_red_radius);
            CategorySelectFragment fragment = this;
            submitButton.setOnClickListener(view -> onSubmitClick(fragment, view));
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.bg_gray_radius);
            submitButton.setOnClickListener(null);
        }
    }

    /**
     * Builds a new presenter with this fragment as its view.
     */
    @Override
    public CategorySelectPresenter createPresenter() {
        return new CategorySelectPresenter(CategorySelectFragment.this);
    }

    /**
     * CategoryItemModel entries are built with this fragment as their listener; the category
     * passed here goes to the presenter's showCategory.
     */
    @Override
    public void onCategorySelected(CategoryModel category) {
        presenter.showCategory(category);
    }

    /**
     * Replaces the adapter entry at position with a fresh CategoryItemModel built from the
     * category's current selected flag; position must index the CategoryItemModel list given to
     * setItems.
     */
    @Override
    public void selectCategory(CategoryModel checkedCategory, int position) {
        Intrinsics.checkNotNullParameter(checkedCategory, "checkedCategory");
        adapter.updateItem(CategoryItemModel.class, position, new CategoryItemModel(checkedCategory.isSelected(), this, checkedCategory));
    }

    /**
     * Disabling the submit button and making it unclickable while loading keeps it from taking
     * further taps; hideProgress turns both back on.
     */
    @Override
    public void showProgress() {
        Button submitButton = getViewBinding().submitButton;
        submitButton.setClickable(false);
        submitButton.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        Button submitButton = getViewBinding().submitButton;
        submitButton.setClickable(true);
        submitButton.setEnabled(true);
    }

    /**
     * A null error is ignored rather than shown as a toast.
     */
    @Override
    public void showError10(String error) {
        if (error != null) {
            showToast(error);
        }
    }

    /**
     * CategoryItemModel is the same class key that setItems and updateItem use below.
     */
    @Override
    public void initAdapter() {
        addItem(CategoryItemModel.class);
    }

    /**
     * Rebuilds the chip row from scratch: previous chips are removed, the hint shows only for an
     * empty list, and each category becomes a wrap-content CategoryItemView with a fresh view id,
     * its value as label and a remove action.
     */
    @Override
    public void appendCategories(List<? extends CategoryModel> branch) {
        Intrinsics.checkNotNullParameter(branch, "branch");
        // removeAllViewsInLayout skips the layout request; the addView calls below request one.
        getViewBinding().categoryContainer.removeAllViewsInLayout();
        TextView tvSelectCategoryHint = getViewBinding().tvSelectCategoryHint;
        Intrinsics.checkNotNullExpressionValue(tvSelectCategoryHint, "viewBinding.tvSelectCategoryHint");
        ViewUtils.setVisible(tvSelectCategoryHint, branch.isEmpty(), 0, 2, null);

        int index = 0;
        for (Object element : branch) {
            int nextIndex = index + 1;
            // index only goes negative after more than Integer.MAX_VALUE elements, and then this
            // throws instead of continuing.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else {
                CategoryModel categoryModel = (CategoryModel) element;
                Context context = getContext();
                CategoryItemView view2 = null;
                if (context != null) {
                    CategoryItemView categoryItemView = new CategoryItemView(context);
                    categoryItemView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    int viewId = ViewCompat.generateViewId();
                    String value = categoryModel.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "categoryModel.value");
                    // Removing a chip passes the category name it was bound with to the
                    // presenter's showMessage.
                    class onCategoryRemoved extends Lambda<Unit> implements Function1<String, Unit> {

                        CategorySelectFragment fragment;

                        onCategoryRemoved(CategorySelectFragment fragment) {
                            super(1);
                            this.fragment = fragment;
                        }

                        @Override
                        public Unit invoke(String o) {
                            onCategoryRemoved(o);
                            return Unit.INSTANCE;
                        }

                        public void onCategoryRemoved(String categoryName) {
                            Intrinsics.checkNotNullParameter(categoryName, "it");
                            presenterOf(fragment).showMessage(categoryName);
                        }
                    }
                    categoryItemView.bindRemovable(viewId, value, true, new onCategoryRemoved(this));
                    view2 = categoryItemView;
                }
                getViewBinding().categoryContainer.addView(view2);
            }
            index = nextIndex;
        }
    }

    /**
     * Builds the suggestion page address with the phone number and country code as query values,
     * then opens it in WebPageActivity under the suggestion title; with no attached activity,
     * nothing happens.
     */
    @Override
    public void showConfirmDialog(String phoneNumber, String countryCode) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        String url = "https://merchant-portal.example/cskh/de-xuat-the-loai?cpn=" + phoneNumber + "&cc=" + countryCode;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        startActivity(WebPageActivity.newIntent(activity, ResourceUtils2.getString(R.string.suggest_category_title), url));
    }

    /**
     * These static click handlers take the fragment captured by the lambdas: submit calls the
     * presenter's showLoading and the suggestion link calls its hideLoading.
     */
    public static final void onSubmitClick(CategorySelectFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.presenter.showLoading();
    }

    public static final void onSuggestionClick(CategorySelectFragment fragment, View view, String text) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.presenter.hideLoading();
    }

    /**
     * Only hides the host activity's soft keyboard; requireActivity throws if the fragment is
     * detached.
     */
    public static final void onBackClick(CategorySelectFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        KeyboardUtils.hideKeyboard(this$0.requireActivity());
    }

    /**
     * Null when the fragment has no arguments, and an empty string when the arguments lack
     * SERVICE_NAME.
     */
    public final String getServiceName() {
        return (String) this.serviceName$delegate.getValue();
    }

    /**
     * Null without arguments, and 0 when CITY_ID is absent.
     */
    public final Integer getCityId() {
        return (Integer) this.cityId$delegate.getValue();
    }

    /**
     * The base class binding cast to this screen's type, cached on first access.
     */
    public final FragmentNewMerchantCategoryBinding getViewBinding() {
        return (FragmentNewMerchantCategoryBinding) binding$delegate.getValue();
    }

    /**
     * False when IS_AUTO_PUSH is absent from the arguments.
     */
    public final boolean isAutoPush() {
        return ((Boolean) isAutoPush$delegate.getValue()).booleanValue();
    }

    /**
     * Null when there are no arguments, no REDIRECT_INFO entry, or the stored value is not a
     * RedirectInfo.
     */
    public final RedirectInfo getRedirectInfo() {
        return (RedirectInfo) redirectInfo$delegate.getValue();
    }

    /**
     * Builds one CategoryItemModel per category plus a trailing spacer item, so three categories
     * give four adapter items while categoryCount becomes 3.
     */
    @Override
    public void updateCategories(List<? extends CategoryModel> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        ArrayList<AdapterItem> borrowedList = new ArrayList<>();

        for (Object item : categories) {
            CategoryModel categoryModel = (CategoryModel) item;
            borrowedList.add(new CategoryItemModel(categoryModel.isSelected(), this, categoryModel));
        }

        // The spacer height is the section layout's height converted from px to dp. It is 0 when
        // the view or section layout is missing or not yet laid out.
        View rootView = getView();
        LinearLayout sectionLayout = rootView == null ? null : (LinearLayout) rootView.findViewById(R.id.section_layout);
        int sectionHeight = 0;
        if (sectionLayout != null) {
            sectionHeight = sectionLayout.getHeight();
        }

        borrowedList.add(new SpacingAdapter(CurrencyFormatter.pxToDp(sectionHeight), ResourceUtils2.getColor(R.color.white)));
        // categoryCount has to be updated here so the scroll listener's threshold follows the new
        // list.
        categoryCount = categories.size();
        adapter.setItems(CategoryItemModel.class, borrowedList);
    }

    /**
     * Static accessors for the nested classes, local classes and lambdas above; each one just
     * returns the matching member.
     */
    public static final CategoryView presenterOf(CategorySelectFragment fragment) {
        return fragment.presenter;
    }

    public static final boolean autoPushOf(CategorySelectFragment fragment) {
        return fragment.isAutoPush();
    }

    public static final ViewBinding rootOf(CategorySelectFragment fragment) {
        return fragment.getBinding();
    }

    public static final int categoryCountOf(CategorySelectFragment fragment) {
        return fragment.categoryCount;
    }

    public static final GridLayoutManager gridLayoutManagerOf(CategorySelectFragment fragment) {
        return fragment.gridLayoutManager;
    }

    public static final FragmentNewMerchantCategoryBinding categoryBindingOf(CategorySelectFragment fragment) {
        return fragment.getViewBinding();
    }

    public static final RedirectInfo redirectInfoOf(CategorySelectFragment fragment) {
        return fragment.getRedirectInfo();
    }

    public static final void addChildFragmentOf(CategorySelectFragment fragment, Fragment parentFragment, Fragment childFragment) {
        fragment.addChildFragment(parentFragment, childFragment);
    }

    /**
     * Lazy reader for IS_AUTO_PUSH: Bundle.getBoolean yields false for an absent key, and a
     * missing Bundle yields null, which is passed to DateStrings.orFalse.
     */
    private static final class isAutoPush extends Lambda<Boolean> implements Function0<Boolean> {

        CategorySelectFragment fragment;

        isAutoPush(CategorySelectFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Boolean invoke() {
            return this.isAutoPushValue();
        }

        public final boolean isAutoPushValue() {
            DateStrings util = DateStrings.instance;
            Bundle bundle = fragment.getArguments();
            return util.orFalse(bundle == null ? null : Boolean.valueOf(bundle.getBoolean("IS_AUTO_PUSH", false)));
        }
    }

    /**
     * Lazy reader that casts the base class binding to this screen's binding type on the first
     * getViewBinding call.
     */
    private static final class binding extends Lambda<FragmentNewMerchantCategoryBinding> implements Function0<FragmentNewMerchantCategoryBinding> {

        CategorySelectFragment fragment;

        public binding(CategorySelectFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final FragmentNewMerchantCategoryBinding invoke() {
            return (FragmentNewMerchantCategoryBinding) rootOf(fragment);
        }
    }

    private static final class serviceName extends Lambda<String> implements Function0<String> {

        CategorySelectFragment fragment;

        public serviceName(CategorySelectFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final String invoke() {
            Bundle bundle = fragment.getArguments();
            return bundle == null ? null : bundle.getString("SERVICE_NAME", "");
        }
    }

    private static final class cityId extends Lambda<Integer> implements Function0<Integer> {

        CategorySelectFragment fragment;

        public cityId(CategorySelectFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Integer invoke() {
            Bundle bundle = fragment.getArguments();
            return bundle == null ? null : Integer.valueOf(bundle.getInt("CITY_ID", 0));
        }
    }

    private static final class redirectInfo extends Lambda<RedirectInfo> implements Function0<RedirectInfo> {

        CategorySelectFragment fragment;

        redirectInfo(CategorySelectFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final RedirectInfo invoke() {
            Serializable serializable;
            Bundle bundle = fragment.getArguments();
            if (bundle == null) {
                serializable = null;
            } else {
                serializable = bundle.getSerializable("REDIRECT_INFO");
            }

            // The instanceof check returns null for a missing key or a value of another type,
            // instead of throwing ClassCastException.
            return serializable instanceof RedirectInfo ? (RedirectInfo) serializable : null;
        }
    }

    public static final class Factory {

        public Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * serviceName must be non-null or checkNotNullParameter throws. The four keys written here
         * must match the ones the lazy readers look up, and a null redirectInfo is stored as a
         * null entry.
         */
        public final CategorySelectFragment newInstance(String serviceName, int cityId, boolean isAutoPush, RedirectInfo redirectInfo) {
            Intrinsics.checkNotNullParameter(serviceName, "serviceName");
            CategorySelectFragment fragment = new CategorySelectFragment();
            Bundle bundle = new Bundle();
            bundle.putString("SERVICE_NAME", serviceName);
            bundle.putInt("CITY_ID", cityId);
            bundle.putBoolean("IS_AUTO_PUSH", isAutoPush);
            bundle.putSerializable("REDIRECT_INFO", redirectInfo);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
