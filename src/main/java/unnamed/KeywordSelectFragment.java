/*
 * Fragment for choosing ad keywords from an advertisement passed in its arguments. newInstance
 * stores the model under "ADS_PACKAGE", and onViewCreated reads it back to start loading
 * categories in AdsKeywordPresenter. The presenter answers through the view methods here, which
 * rebuild one adapter section at a time and show or hide the keyboard and the selected-keywords
 * panel. User actions go back to the presenter through small Kotlin-style callback classes:
 * confirm submits, typing adds a keyword, tapping a category toggles it, and tapping a selected
 * keyword removes it.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.widget.ActionbarUser;
import lozi.loship_merchant.widget.EditTextEx;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

/**
 * Screen for choosing ad keywords. The list is built from four sections (header, add-keyword,
 * suggested categories, selected keywords), each replaced as a whole through adapter.
 */
public final class KeywordSelectFragment extends BaseCollectionFragment<AdsCategoryView> implements KeywordSelectView {
  public static final Companion companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    /**
     * The model travels as a Serializable under "ADS_PACKAGE", the same key onViewCreated reads.
     */
    public final KeywordSelectFragment newInstance(AdvertisementModel advertisementModel) {
      KeywordSelectFragment fragment = new KeywordSelectFragment();
      Bundle args = new Bundle();
      args.putSerializable("ADS_PACKAGE", advertisementModel);
      fragment.setArguments(args);
      return fragment;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_keyword_select;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The ternaries only guard the lookup, and the setter is still called on the result, so these
    // calls rely on the view existing and holding actionbar and tv_confirm.
    View titleRoot = getView();
    ((ActionbarUser) (titleRoot == null ? null : titleRoot.findViewById(R.id.actionbar)))
        .setTitle(R.string.ads_package_select_keyword_title);
    View backRoot = getView();
    ((ActionbarUser) (backRoot == null ? null : backRoot.findViewById(R.id.actionbar)))
        .setBackListener(() -> goBack(this));
    View confirmRoot = getView();
    ((TextViewEx) (confirmRoot == null ? null : confirmRoot.findViewById(R.id.tv_confirm)))
        .setText(ResourceUtils2.getString(R.string.ads_keyword_tv_confirm));
  }

  /**
   * Static so that the back-listener lambda can call it; when the fragment is detached and has no
   * activity, nothing happens.
   */
  public static final void goBack(KeywordSelectFragment fragment) {
    ComponentActivity activity = fragment.getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.onDetach();
    AdvertisementModel advertisementModel = null;
    Bundle args = getArguments();
    // The instanceof check treats missing arguments and a value of another type the same way: no
    // model, so no categories are requested.
    Serializable serializable = args == null ? null :
        args.getSerializable("ADS_PACKAGE");
    if (serializable instanceof AdvertisementModel) {
      advertisementModel = ((AdvertisementModel) serializable);
    }
    if (advertisementModel != null) {
      presenter.loadCategories(advertisementModel);
    }
    View root = getView();
    // Zero-arity callback for ViewUtils.setOnClick; each tap on tv_confirm reaches
    // presenter.onSubmit.
    final class SubmitCallback extends Lambda<Unit> implements Function0<Unit> {
      @Override
      public Unit invoke() {
        handleClick();
        return Unit.INSTANCE;
      }

      public final void handleClick() {
        KeywordSelectFragment.getPresenter(KeywordSelectFragment.this).onSubmit();
      }

      public SubmitCallback() {
        super(0);
      }
    }
    ViewUtils.setOnClick(root != null ? root.findViewById(R.id.tv_confirm) : null, new SubmitCallback());
  }

  @Override
  public void initAdapter() {
    // Each class registered here is a section key that the show methods below fill through
    // replaceItems or replaceItem.
    addItem(HeaderItem.class);
    addItem(KeywordAdapter.class);
    addItem(KeywordCategoryAdapter.class);
    addItem(KeywordSelectedAdapter.class);
  }

  @Override
  public void addHeaderItems() {
    List<AdapterItem> headerItems = new ArrayList<>();
    headerItems.add(new HeaderItem());
    headerItems.add(itemSpace10);
    adapter.replaceItems(HeaderItem.class, headerItems);
  }

  @Override
  public AdsCategoryView createPresenter() {
    return new AdsKeywordPresenter(this);
  }

  @Override
  public void updateDescription(String description) {
    // The description is shown as a toast, not placed in the list.
    showToast(description);
  }

  @Override
  public void trackScreenView(AdvertisementModel advertisementModel) {
    // The back-stack tag is the simple class name of AdsBuyFragment, the review-order screen.
    String fragmentTag = AdsBuyFragment.class.getSimpleName();
    // This navigates rather than tracking: it pops the back stack down to the entry with that tag.
    AdsNavigator.popToTag(fragmentTag);
  }

  @Override
  public void showAddKeywordItem() {
    List<AdapterItem> items = new ArrayList<>();
    String suggestedTitle = getString(R.string.ads_add_keyword);
    items.add(new TitleHeaderItem(suggestedTitle));
    // Arity-one callback: the text typed into the add-keyword item is passed to
    // presenter.addKeyword.
    final class AddKeywordCallback extends Lambda<Unit> implements Function1<String, Unit>, ValueCallback<String, Unit> {
      @Override
      public Unit invoke(String keyword) {
        handleAdd(keyword);
        return Unit.INSTANCE;
      }

      public final void handleAdd(String it) {
        KeywordSelectFragment.getPresenter(KeywordSelectFragment.this).addKeyword(it);
      }

      public AddKeywordCallback() {
        super(1);
      }
    }
    items.add(new KeywordAdapter(new AddKeywordCallback()));
    items.add(itemSpace10);
    adapter.replaceItems(KeywordAdapter.class, items);
  }

  @Override
  public void showSuggestedCategories(List<CategoryModel> categories) {
    // An empty list still replaces the section, here with a single footerDecoration, so categories
    // shown earlier do not stay on screen.
    if (categories.isEmpty()) {
      adapter.replaceItem(KeywordCategoryAdapter.class, footerDecoration);
      return;
    }
    List<AdapterItem> items = new ArrayList<>();
    String suggestedTitle = getString(R.string.ads_keyword_suggested);
    items.add(new TitleHeaderItem(suggestedTitle));
    // Each tap passes the tapped CategoryModel to presenter.toggleCategory, so selecting and
    // deselecting share one path.
    final class CategoryCallback extends Lambda<Unit> implements Function1<CategoryModel, Unit> {
      @Override
      public Unit invoke(CategoryModel category) {
        handleSelect(category);
        return Unit.INSTANCE;
      }

      public final void handleSelect(CategoryModel it) {
        KeywordSelectFragment.getPresenter(KeywordSelectFragment.this).toggleCategory(it);
      }

      public CategoryCallback() {
        super(1);
      }
    }
    items.add(new KeywordCategoryAdapter(categories, new CategoryCallback()));
    items.add(itemSpace10);
    adapter.replaceItems(KeywordCategoryAdapter.class, items);
  }

  /**
   * Shows the ll_selected panel; showKeywordResults calls it whenever at least one keyword is
   * selected.
   */
  public void showSelectedSection() {
    View root = getView();
    ((LinearLayout) (root == null ? null : root.findViewById(R.id.ll_selected))).setVisibility(View.VISIBLE);
  }

  @Override
  public void showKeywordResults(String[] keywords) {
    // With no keywords, the panel is hidden and the section is reduced to a footer, matching the
    // empty case for categories.
    if (keywords.length == 0) {
      hideSelectedSection();
      adapter.replaceItem(KeywordSelectedAdapter.class, footerDecoration);
      return;
    }

    List<AdapterItem> items = new ArrayList<>();
    showSelectedSection();
    // The title is formatted with the count; for three selected keywords, 3 is the format
    // argument.
    String suggestedTitle = ResourceUtils2.getString(R.string.ads_keyword_selected, keywords.length);
    items.add(new TitleHeaderItem(suggestedTitle));
    final class RemoveKeywordCallback extends Lambda<Unit> implements Function1<String, Unit> {
      @Override
      public Unit invoke(String keyword) {
        handleSelect(keyword);
        return Unit.INSTANCE;
      }

      public final void handleSelect(String it) {
        KeywordSelectFragment.getPresenter(KeywordSelectFragment.this).removeKeyword(it);
      }

      public RemoveKeywordCallback() {
        super(1);
      }
    }
    items.add(new KeywordSelectedAdapter(keywords, false, new RemoveKeywordCallback()));
    adapter.replaceItems(KeywordSelectedAdapter.class, items);
    // Scrolls to the last adapter position, for example position 11 when the list holds 12 items,
    // so the newly rebuilt selected section comes into view.
    scrollTo(adapter.getAdapter().getItemCount() - 1);
  }

  @Override
  public void hideKeyboard() {
    View textRoot = getView();
    // The text is cleared before focus is dropped, so the input is emptied each time the keyboard
    // is hidden.
    Editable text = ((EditTextEx) (textRoot == null ? null : textRoot.findViewById(R.id.et_input))).getText();
    if (text != null) {
      text.clear();
    }
    View focusRoot = getView();
    ((EditTextEx) (focusRoot == null ? null : focusRoot.findViewById(R.id.et_input))).clearFocus();
    View keyboardRoot = getView();
    // The keyboard is hidden against et_input itself, the same view that lost focus above.
    KeyboardUtils.hideKeyboard(getContext(), keyboardRoot != null ? keyboardRoot.findViewById(R.id.et_input) : null);
  }

  /**
   * GONE, unlike INVISIBLE, also frees the layout space the panel took.
   */
  public void hideSelectedSection() {
    View root = getView();
    ((LinearLayout) (root == null ? null : root.findViewById(R.id.ll_selected))).setVisibility(View.GONE);
  }

  @Override
  public void showKeyboard() {
    // Focus is requested before showing the keyboard so that input goes to the add-keyword field (et_input).
    View focusRoot = getView();
    ((EditTextEx) (focusRoot == null ? null : focusRoot.findViewById(R.id.et_input))).requestFocus();
    View keyboardRoot = getView();
    KeyboardUtils.showKeyboard(getContext(), keyboardRoot != null ? keyboardRoot.findViewById(R.id.et_input) : null);
  }

  // Gives the callback classes above access to the presenter.
  public static final AdsCategoryView getPresenter(KeywordSelectFragment fragment) {
    // Static so that the local callback classes reach the presenter through an explicit fragment
    // argument.
    return fragment.presenter;
  }
}
