/*
 * Screen for choosing dish groups that hands loading, searching, selection and confirmation to an
 * IGroupDishPresenter. It draws whatever the presenter sends back into a sectioned ItemAdapter.
 * The section keyed by CategoryAdapter holds four items: a title, the group list, a formatted note
 * and a spacer. The section keyed by SelectableItem holds one row per group. Row taps go to the
 * presenter, text returned through onResult becomes a presenter search, confirm goes to the
 * presenter, and back pops the back stack.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.selectable.SelectableModel;
import lozi.loship_merchant.widget.ActionBarMerchant;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;

public final class CreatePromotionGroupsFragment extends BaseCollectionFragment<IGroupDishPresenter> implements GroupDishView, ResultCallback, OnItemSelectedListener<SelectableModel<GroupDishModel>>
{
  public static final Companion Companion = new Companion(null);
  
  /**
   * Static bridge that lets the local click classes reach the inherited presenter field.
   */
  public static final IGroupDishPresenter accessPresenter(CreatePromotionGroupsFragment fragment) {
    return fragment.presenter;
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.fragment_create_promotion_campaign_select_category;
  }
  
  @Override
  public IGroupDishPresenter createPresenter()
  {
    // Each call builds a new GroupDishPresenter with this fragment as its view.
    return new GroupDishPresenter(this);
  }
  
  @Override
  public void initAdapter()
  {
    // Registers the two sections that later setItems and setItem calls address by class.
    addItem(Reflection.getOrCreateKotlinClass(CategoryAdapter.class));
    addItem(Reflection.getOrCreateKotlinClass(SelectableItem.class));
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    
    setupListeners(view);
  }
  
  /**
   * Both buttons are found through getView(), not through the view parameter.
   */
  public final void setupListeners(View view) {
    View root = getView();
    final class OnConfirmClick extends Lambda<Unit> implements Function0<Unit> {
      @Override
      public Unit invoke() {
        onClick();
        return Unit.INSTANCE;
      }
      
      public final void onClick() {
        // Whether to finish is left to the presenter; the fragment does not close itself here.
        CreatePromotionGroupsFragment.accessPresenter(CreatePromotionGroupsFragment.this).onConfirm();
      }
      
      public OnConfirmClick() {
        super(0);
      }
    }
    // If the confirm button is missing, null is passed to setOnSafeClick.
    ViewUtils.setOnSafeClick(root == null ? null : root.findViewById(R.id.confirmButton), ViewUtils.SAFE_CLICK_INTERVAL, new OnConfirmClick());
    
    // Unlike the confirm lookup, the result here is cast and used directly, so the root view and
    // the action bar must both exist when this runs.
    View actionBarRoot = getView();
    final class OnBackClick extends Lambda<Unit> implements Function0<Unit> {
      @Override
      public Unit invoke() {
        onClick();
        return Unit.INSTANCE;
      }
      
      public final void onClick() {
        // finishSelection pops the back stack, so back leaves this screen.
        CreatePromotionGroupsFragment.this.finishSelection();
      }
      
      public OnBackClick() {
        super(0);
      }
    }
    ((ActionBarMerchant) (actionBarRoot != null ? actionBarRoot.findViewById(R.id.actionBar) : null)).setBackListener(new OnBackClick());
  }
  
  @Override
  public void showDishGroups(List<SelectableModel<GroupDishModel>> groupsDish)
  {
    // Rows are rebuilt from scratch: a null list leaves the current rows as they are, while an
    // empty list clears them.
    List<AdapterItem> items = new ArrayList<>();
    if (groupsDish != null) {
      Iterator<SelectableModel<GroupDishModel>> it = groupsDish.iterator();
      while (it.hasNext()) {
        SelectableModel<GroupDishModel> model = it.next();
        // Each row shows the group's name and reports taps back to this fragment through
        // onItemSelected.
        items.add(new SelectableItem(model, model.getModel().getName(), this));
      }
      adapter.setItems(Reflection.getOrCreateKotlinClass(SelectableItem.class), items);
    }
  }
  
  @Override
  public void showSelectedDishes(List<SelectableModel<GroupDishModel>> groupsDish)
  {
    Intrinsics.checkNotNullParameter(groupsDish, "groupsDish");
    // Replaces the group list only if slot 1 of the CategoryAdapter section already exists, which
    // showDishGroupsWithMessage creates; before that call this does nothing.
    if (this.adapter.hasItemAt(Reflection.getOrCreateKotlinClass(CategoryAdapter.class), 1))
    {
      ItemAdapter adapter = this.adapter;
      KClass itemClass = Reflection.getOrCreateKotlinClass(CategoryAdapter.class);
      Context context = getContext();
      // getContext() is null while the fragment is not attached, so ResourceUtils2 supplies the
      // context used to build the adapter.
      if (context == null) {
        context = ResourceUtils2.getContext();
      }
      
      Intrinsics.checkNotNullExpressionValue(context, "context\n                    ?: Resources.getContext()");
      adapter.setItem(itemClass, 1, new CategoryAdapter(context, groupsDish, this));
    }
  }
  
  @Override
  public void showDishGroupsWithMessage(List<SelectableModel<GroupDishModel>> groupsDish, String minimumRangeDayChanges)
  {
    Intrinsics.checkNotNullParameter(groupsDish, "groupsDish");
    Intrinsics.checkNotNullParameter(minimumRangeDayChanges, "minimumRangeDayChanges");
    // The section is built as exactly four items, with the group list at index 1, the slot that
    // showSelectedDishes replaces.
    AdapterItem[] items = new AdapterItem[4];
    String title = getResources().getString(R.string.fragment_create_promotion_campaign_select_groups_title);
    Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.fragment_create_promotion_campaign_select_groups_title)");
    items[0] = new TextItem(title, true);
    Context context = getContext();
    if (context == null) {
      context = ResourceUtils2.getContext();
    }
    Intrinsics.checkNotNullExpressionValue(context, "context ?: Resources.getContext()");
    items[1] = new CategoryAdapter(context, groupsDish, this);
    String noteFormat = getResources().getString(R.string.fragment_create_promotion_campaign_select_category_note);
    Intrinsics.checkNotNullExpressionValue(noteFormat, "resources.getString(R.string.fragment_create_promotion_campaign_select_category_note)");
    // minimumRangeDayChanges is the only argument given to the note's format string.
    String note = String.format(noteFormat, Arrays.copyOf(new Object[] { minimumRangeDayChanges }, 1));
    Intrinsics.checkNotNullExpressionValue(note, "format(format, *args)");
    int noteColor = ResourceUtils2.getColor(R.color.gray_9c);
    items[2] = new TextItem(note, noteColor);
    int spacingColor = ResourceUtils2.getColor(R.color.main_app);
    // A spacer built with size 8 and the main app color closes the section.
    items[3] = new SpacingAdapter(8, spacingColor);
    List list = CollectionsKt.listOf(items);
    adapter.setItems(Reflection.getOrCreateKotlinClass(CategoryAdapter.class), list);
  }
  
  @Override
  public void updateDishSelection(int index, SelectableModel<GroupDishModel> grDishModel)
  {
    Intrinsics.checkNotNullParameter(grDishModel, "grDishModel");
    
    SelectableItem item = new SelectableItem(grDishModel, grDishModel.getModel().getName(), this);
    
    adapter.setItem(Reflection.getOrCreateKotlinClass(SelectableItem.class), index, item);
  }
  
  @Override
  public void finishSelection()
  {
    // The fragment manager is null when the fragment is not attached, and then nothing is popped.
    FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager != null) {
      FragmentNavigator3.popBackStack(fragmentManager);
    }
  }
  
  @Override
  public void showLoading()
  {
    super.showLoading();
  }
  
  @Override
  public void onItemSelected(SelectableModel<GroupDishModel> grDishModel) {
    // Taps on null or disabled groups are ignored; only enabled groups reach the presenter.
    if (grDishModel != null && grDishModel.isEnable()) {
      presenter.selectGroupDish(grDishModel);
    }
  }
  
  @Override
  public void onResult(String groupDishName) {
    Intrinsics.checkNotNullParameter(groupDishName, "groupDishName");
    presenter.searchGroupDish(groupDishName);
  }
  
  public static final class Companion
  {
    public Companion() {}
    
    /**
     * Creates the fragment without arguments; all of its data comes from the presenter.
     */
    public final CreatePromotionGroupsFragment newInstance()
    {
      return new CreatePromotionGroupsFragment();
    }
    
    /**
     * Constructor in the Kotlin synthetic style; the marker argument is ignored.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
