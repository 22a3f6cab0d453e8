/*
 * Lets a merchant choose eatery categories in a searchable grid, with the chosen ones shown as
 * removable chips in a flexbox panel. The fragment is created with a JSON category list in its
 * arguments, parses it in onViewCreated and gives it to the presenter. From then on it forwards
 * user actions (search text, selection, chip removal, confirm, suggest link) to the presenter. It
 * redraws itself through the view callbacks: showCategoryList, appendCategories, showCategories
 * and showCategorySelected. The scroll listener and showCategoryList share countCategory to decide
 * when the note panel above the list collapses.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.screens.web.WebPageActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.widget.category.CategoryItemView;

public final class SelectCategoryFragment extends BaseCollectionFragment<SelectCategoryPresenter> implements CategoryView3, OnCategorySelectListener {
    public static final Companion Companion = new Companion();

    /**
     * max row caategory show
     */
    private static final int NUM_ROW_SHOW = 3;

    /**
     * count of all category
     */
    private int countCategory;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_category;
    }

    @Override
    public void showLoading() {
        // Shows the category-select title string as a toast; no progress indicator is involved.
        showToast(getString(R.string.profile_category_select_title));
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            view.setFocusableInTouchMode(true);
        }
    }

    @Override
    public SelectCategoryPresenter createPresenter() {
        return new SelectCategoryPresenterImpl(this);
    }

    @Override
    public void hideLoading() {
        // Hides the keyboard before leaving, so it does not stay open over the previous screen.
        KeyboardUtils.hideKeyboard(requireActivity());
        requireActivity().onBackPressed();
    }

    @Override
    public void showCategories(List<CategoryModel> categoriesIsSeleted, boolean enableButton) {
        // Clickability, background and listener change together: when disabled, the listener is
        // also removed, so a tap does nothing.
        if (enableButton) {
            ((Button) getView().findViewById(R.id.btn_cod)).setClickable(true);
            ((Button) getView().findViewById(R.id.btn_cod)).setBackgroundResource(R.drawable.sl_red_radius);
            getView().findViewById(R.id.btn_cod).setOnClickListener(this::onConfirmClick);
        } else {
            ((Button) getView().findViewById(R.id.btn_cod)).setClickable(false);
            ((Button) getView().findViewById(R.id.btn_cod)).setBackgroundResource(R.drawable.bg_gray_radius);
            getView().findViewById(R.id.btn_cod).setOnClickListener(null);
        }
    }

    @Override
    public void onCategorySelected(final CategoryModel categoryModel) {
        // Only forwards the tapped category to the presenter; the row itself is not redrawn here.
        presenter.showCategory(categoryModel);
    }

    @Override
    public void showCategorySelected(final CategoryModel categoryModel, final int position) {
        // Replaces the row at position with a new item built from the model's current isSelected
        // flag, so position must be that category's adapter index.
        adapter.updateItem(CategoryItemModel.class, position,
                new CategoryItemModel(categoryModel.isSelected(), this, categoryModel));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // A missing key yields "" through the default, and a missing bundle yields null; the check
        // below skips parsing in both cases.
        String json = bundle == null ? null : bundle.getString("EATERY_CATEGORY", "");
        // Objects.equals against true is true only for a non-null, non-empty string: null gives
        // null and "" gives false.
        if (Objects.equals(json == null ? null : json.length() > 0, true)) {
            // parse list
            Type listType = new CategoryListTypeToken().getType();
            // Gson uses the token's full generic type to build CategoryModel elements; malformed
            // JSON makes fromJson throw.
            ArrayList<CategoryModel> categories = new Gson().fromJson(json, listType);
            presenter.setCategories(categories);
        }

        // back
        ((ActionBarMerchant) getView().findViewById(R.id.action_bar)).setBackListener(() -> {
            // Same order as hideLoading: keyboard first, then back navigation.
            KeyboardUtils.hideKeyboard(requireActivity());
            requireActivity().onBackPressed();
            return Unit.INSTANCE;
        });

        // clear focus of search box
        getView().findViewById(R.id.edt_search_keyword).clearFocus();

        // clear
        ViewUtils.setOnClick(getView().findViewById(R.id.img_clear_search_text), () -> {
            ((EditText) getView().findViewById(R.id.edt_search_keyword)).setText("");
            return Unit.INSTANCE;
        });

        // search text change
        EditText edtSearch = (EditText) getView().findViewById(R.id.edt_search_keyword);
        if (edtSearch != null) {
            // Each text change toggles the clear icon by whether the text is non-empty and sends
            // the text to presenter.searchCategory; the subscription is held in disposables.
            ViewUtils.observeTextChanges(edtSearch, disposables, 0, 0, it -> {
                // show/hide clear search text
                ViewUtils.setVisible(getView().findViewById(R.id.img_clear_search_text), it.length() > 0, false);

                // text change
                presenter.searchCategory(it);
                return Unit.INSTANCE;
            }, 2, null);
        }

        // on recycler scroll
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers the note panel's state so collapse and expand run only when the threshold
            // is crossed, not on every scroll event.
            private boolean isCollapsed;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int countVisibleItems = gridLayoutManager.findLastVisibleItemPosition();
                // Integer division sets the threshold. For example, 10 categories with
                // NUM_ROW_SHOW 3 collapse the note once the last visible row is 3 or more. Before
                // showCategoryList runs, countCategory is 0, so the threshold is 0.
                if (countVisibleItems >= countCategory / NUM_ROW_SHOW) {
                    if (!isCollapsed) {
                        // collapse
                        View root = getView();
                        // getView() can be null if the view is gone, so the panel lookup is
                        // guarded.
                        LinearLayout noteLayout = (LinearLayout) (root != null ? root.findViewById(R.id.ll_note_category) : null);
                        if (noteLayout != null) {
                            ViewUtils.collapse(noteLayout);
                        }
                        isCollapsed = true;
                    }
                } else {
                    if (isCollapsed) {
                        // expand
                        View root = getView();
                        LinearLayout noteLayout = (LinearLayout) (root != null ? root.findViewById(R.id.ll_note_category) : null);
                        if (noteLayout != null) {
                            ViewUtils.expand(noteLayout);
                        }
                        isCollapsed = false;
                    }
                }
            }
        });

        // view suggest category
        TextView txtSuggestCategory = (TextViewEx) getView().findViewById(R.id.txt_suggest_category);
        // The trailing space separates the plain first part from the clickable second part once
        // they are joined.
        String strFirstText = ResourceUtils2.getString(R.string.suggest_category_text_1) + " ";
        String strSecondText = ResourceUtils2.getString(R.string.suggest_category_text_2);
        SpannableStringBuilder builder_one = new SpannableStringBuilder(strFirstText);
        SpannableStringBuilder builder_second = new SpannableStringBuilder(strSecondText);
        // Styles the whole first string with the default typeface and black_33 colour.
        SpanBuilder one = SpanBuilder.with(builder_one);
        one.setStart(0);
        one.setEnd(strFirstText.length());
        one.setTextColor(ResourceUtils2.getColor(R.color.black_33));
        one.setTypeface(Typeface.DEFAULT);
        one.build();
        SpanBuilder two = SpanBuilder.with(builder_second);
        two.setStart(0);
        two.setEnd(strSecondText.length());
        // Only the second string carries the click handler, so only that part of the sentence
        // responds to taps.
        two.setClickListener((widget, text) -> onSuggestTextClick(widget, text));
        two.setTextColor(ResourceUtils2.getColor(R.color.blue_08));
        two.build();
        // LinkMovementMethod is what lets the clickable span in the text receive taps.
        txtSuggestCategory.setMovementMethod(LinkMovementMethod.getInstance());
        // append modifies builder_one, which then holds both styled parts.
        txtSuggestCategory.setText(builder_one.append(builder_second));
    }

    /**
     * click suggest category click
     */
    private void onSuggestTextClick(View widget, String text) {
        // widget and text are not used; every tap just asks the presenter for the suggest flow.
        presenter.suggestCategory();
    }

    @Override
    public void showError6(String message) {
        // Null messages are dropped instead of showing an empty toast.
        if (message != null) {
            showToast(message);
        }
    }

    /**
     * click vào xác nhận
     */
    public void onConfirmClick(View view) {
        presenter.confirmCategories();
    }

    @Override
    public void initAdapter() {
        addItem(CategoryItemModel.class);
    }

    @Override
    public void appendCategories(List<? extends CategoryModel> categories) {
        ((FlexboxLayout) getView().findViewById(R.id.flexbox_panel)).removeAllViewsInLayout();
        for (final CategoryModel categoryModel : categories) {
            Context context = getContext();
            CategoryItemView item = null;
            if (context != null) {
                item = new CategoryItemView(context);
                item.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                // Each chip gets a freshly generated view ID; its remove callback hands the chip's
                // value to presenter.removeCategory.
                item.bindRemovable(ViewCompat.generateViewId(), categoryModel.getValue(), true, it -> {
                    presenter.removeCategory(it);
                    return Unit.INSTANCE;
                });
            }
            ((FlexboxLayout) getView().findViewById(R.id.flexbox_panel)).addView(item);
        }
    }

    @Override
    public void showMerchantInfo(String eateryName, String eateryPhone) {
        // Uri.encode escapes the eatery name and phone, so characters such as spaces or & cannot
        // break the query string; for example, "A&B" becomes "A%26B".
        String url = "https://merchant.example/cskh/de-xuat-the-loai" + "?cpn=" + Uri.encode(eateryName);
        url += "&cc=" + Uri.encode(eateryPhone);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The page opens only while the fragment is attached to an activity.
            startActivity(WebPageActivity.newIntent(activity,
                    ResourceUtils2.getString(R.string.suggest_category_title), url));
        }
    }

    @Override
    public void showCategoryList(List<? extends CategoryModel> categories) {
        List<AdapterItem> items = new ArrayList<>();
        // A null list returns before the adapter or countCategory change, leaving the previous
        // list shown.
        if (categories == null) {
            return;
        }
        for (CategoryModel categoryModel : categories) {
            items.add(new CategoryItemModel(categoryModel.isSelected(), this, categoryModel));
        }

        // footer spacing with the height of the note panel
        View root = getView();
        LinearLayout noteLayout = (LinearLayout) (root == null ? null : root.findViewById(R.id.ll_note_category));
        // The spacer matches the note panel height converted from pixels; if the panel is missing
        // or not yet laid out, the height is 0.
        int heightBottomBtn = CurrencyFormatter.pxToDp(noteLayout == null ? 0 : noteLayout.getHeight());
        items.add(new SpacingAdapter(heightBottomBtn,
                ResourceUtils2.getColor(R.color.white)));

        // count category
        countCategory = categories.size();

        // add data
        adapter.replaceAll(CategoryItemModel.class, items);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * create instance of fragment
         *
         * @param categoriesJSON category list
         * @return instance
         */
        public final SelectCategoryFragment newInstance(String categoriesJSON) {
            // The JSON is stored under "EATERY_CATEGORY", the key onViewCreated reads; both must
            // stay the same.
            SelectCategoryFragment fragment = new SelectCategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EATERY_CATEGORY", categoriesJSON);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
