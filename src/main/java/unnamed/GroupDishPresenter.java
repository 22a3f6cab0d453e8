package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.selectable.SelectableModel;
import kotlin.Lazy;
import io.reactivex.Observable;
import kotlin.LazyKt;

/**
* Presentation logic for a group dish, which is responsible for retrieving and displaying dish
* groups.
*/
public final class GroupDishPresenter extends BasePresenter3<GroupDishView> implements IGroupDishPresenter {

  /**
   * The use case is resolved on the first getViewModel call, then reused by this presenter.
   */
  public final Lazy viewModel;

  public GroupDishPresenter(GroupDishView view) {
    super(view);
    viewModel = LazyKt.lazy(ViewModelCreator.INSTANCE);
  }

  /**
  * Subscribes to updates from the viewModel to update the UI accordingly.
  * Logs errors if errors occur.
  */
  @Override
  public void subscribe() {
    Observable<List<SelectableModel<GroupDishModel>>> eateryGroupDishSubject = getViewModel()
        .getEateryGroupDishSubject();
    // Both streams switch to the main thread before touching the view. Errors are only printed,
    // and they end that subscription.
    addDisposable(eateryGroupDishSubject.observeOn(SchedulerProvider.mainThread())
        .subscribe(selectedGroupDishes -> {
      GroupDishView groupDishView = view;
      groupDishView.showSelectedDishes(selectedGroupDishes);
    }, error -> {
      error.printStackTrace();
    }));
    addDisposable(getViewModel()
        .getGroupDishSelectSubject()
        .observeOn(SchedulerProvider.mainThread())
        .subscribe(selectedItem -> {
      // Null selections are ignored. Otherwise the view updates the row at the current selected
      // index, and then the use case publishes the selected groups.
      if (selectedItem != null) {
        view.updateDishSelection(getViewModel()
            .getSelectedIndex(), selectedItem);
        getViewModel()
            .notifySelectedGroupDishes();
      }
    }, error -> {
      error.printStackTrace();
    }));
  }

  public final PromotionCampaignUseCase getViewModel() {
    return (PromotionCampaignUseCase) viewModel.getValue();
  }

  /**
  * Searches for a group of dishes with the given name
  * @param groupDishName The name of the dish to be searched for
  */
  @Override
  public void searchGroupDish(String groupDishName) {
    getViewModel().selectGroupDishByName(groupDishName);
  }

  /**
  * Toggle the selection of the given group dish model
  * @param groupDishSelected The group dish model to be selected or deselected
  */
  @Override
  public void selectGroupDish(SelectableModel<GroupDishModel> groupDishSelected) {
    getViewModel().toggleGroupDishSelection(groupDishSelected);
  }

  /**
  * Loads group dishes and displays them on the view
  */
  @Override
  public void loadGroups() {
    // The eatery id and the minimum change range are read once per load, before the request.
    final int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
    final String minimumRangeDayChanges = DurationFormatter.INSTANCE
        .formatDuration(LoshipPreferences.requireInstance()
            .getEaterySoju().getFixedPriceCampaignGroupDishPriceChangeMinimumRange());
    BaseView baseView = (BaseView) this.view;
    if (baseView != null) {
      baseView.showLoading();
    }
    addDisposable(getViewModel().getMenuGroups(eateryId)
        .subscribe(groupDishes -> {
      BaseView loadedView = (BaseView) view;
      if (loadedView != null) {
        loadedView.hideLoading();
      }
      // A null or empty result only hides loading and leaves the shown lists as they were.
      if (groupDishes != null && !groupDishes.isEmpty()) {
        GroupDishView groupDishView = view;
        if (groupDishView != null) {
          // only the groups already selected are passed along with the message
          ArrayList selectedGroupDishes = new ArrayList<>();
          for (Object groupDish : groupDishes) {
            if (((SelectableModel) groupDish).isSelected()) {
              selectedGroupDishes.add(groupDish);
            }
          }
          // The message with the selected groups is sent before the full list is shown.
          groupDishView.showDishGroupsWithMessage(selectedGroupDishes, minimumRangeDayChanges);
        }

        groupDishView = view;
        if (groupDishView != null) {
          groupDishView.showDishGroups(groupDishes);
        }
      }
    }, error -> {
      // A failure also hides loading, so the indicator does not stay on screen.
      error.printStackTrace();
      BaseView failedView = (BaseView) view;
      if (failedView != null) {
        failedView.hideLoading();
      }
    }));
  }

  /**
  * Notifies the view model that the user has confirmed their selection,
  * then lets the view finish the selection.
  */
  @Override
  public void onConfirm() {
    // The value is published before the view is told to finish.
    getViewModel().notifyPromotionCampaignValue();
    GroupDishView groupDishView = this.view;
    if (groupDishView != null) {
      groupDishView.finishSelection();
    }
  }
}
