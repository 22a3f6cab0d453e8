/*
 * Lets a view pick one dish to attach to an advertisement package. When a package is chosen, the
 * grouped dish menu is loaded asynchronously, the dish already attached to the package is marked
 * selected, and the groups go to the view under the package's section name. Picking a dish clears
 * any earlier selection across all groups. On data change, the chosen dish is set on the package
 * and passed to the advertisement service.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdsDishPresenter extends BasePresenter<DishMenuView3> implements AdvertisementDishCallback {
    /**
     * The service is fetched through MenuServiceFactory only when getMenuService is first called,
     * then reused.
     */
    public final Lazy menuService$delegate = LazyKt.lazy(MenuServiceFactory.INSTANCE);
    /**
     * Starts empty so onDishSelected can iterate before a load finishes; onDishesLoaded replaces
     * the whole list.
     */
    public List<GroupDishModel> groupDishes;
    public final Lazy adsService$delegate = LazyKt.lazy(AdsServiceFactory.INSTANCE);
    public AdvertisementModel selectedAds;
    public DishModel selectedDish;

    public AdsDishPresenter(DishMenuView3 view) {
        super(view);
        this.groupDishes = new ArrayList();
    }

    public final EateryUseCase getMenuService() {
        return (EateryUseCase)this.menuService$delegate.getValue();
    }

    public final AdvertisementUsecase getAdsService() {
        return (AdvertisementUsecase)this.adsService$delegate.getValue();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onAdvertisementSelected(AdvertisementModel adsPackageSelected) {
        this.selectedAds = adsPackageSelected;
        // The subscription is registered through addDisposable for the base presenter to track;
        // results go to onDishesLoaded and errors only print a stack trace.
        this.addDisposable(this.getMenuService().getGroupDishes().compose(SchedulerProvider.getScheduler()).subscribe(
                list -> AdsDishPresenter.onDishesLoaded(this, adsPackageSelected, ((List)list)),
                error -> AdsDishPresenter.onLoadError(error)));
    }

    @Override
    public void onDishSelected(DishModel dish) {
        // Choosing a dish that is already selected returns early, so nothing is swapped or
        // refreshed.
        if(dish.getSelected()) {
            return;
        }
        Iterator groupIterator = this.groupDishes.iterator();
        DishModel selectedOldDish = null;
        // The exit branch runs once every group has been scanned; selectedOldDish then holds the
        // last selected dish found, or null if there was none.
        while(true) {
            if(!groupIterator.hasNext()) {
                dish.setSelected(true);
                // The view receives the new dish together with the old one, which may be null.
                this.view.swapDishes(dish, selectedOldDish);
                this.selectedDish = dish;
                this.view.refreshDishes();
                return;
            }
            Iterable dishes = ((GroupDishModel)groupIterator.next()).getDishes();
            if(dishes == null) {
                continue;
            }
            // Deselect the previously selected dish and remember it
            Iterator dishIterator = dishes.iterator();
            while(dishIterator.hasNext()) {
                DishModel dishInGroup = (DishModel)dishIterator.next();
                if(dishInGroup.getSelected()) {
                    selectedOldDish = dishInGroup;
                    selectedOldDish.setSelected(false);
                }
            }
        }
    }

    @Override
    public void onDataChanged() {
        DishModel selectedDish = this.selectedDish;
        // Until a dish is chosen the view shows loading, and no package is sent to the service.
        if(selectedDish == null) {
            this.view.showLoading();
            return;
        }
        if(this.selectedAds == null) {
            return;
        }
        AdvertisementModel ads = this.selectedAds;
        // The package object is changed in place, so selectedAds carries the dish from here on.
        ads.setDish(selectedDish);
        this.getAdsService().selectPackage(ads);
        this.view.showError();
    }

    public static final void onDishesLoaded(AdsDishPresenter this$0, AdvertisementModel adsPackageSelected, List it) {
        this$0.groupDishes = it;
        if(adsPackageSelected.getDish() != null) {
            Iterator groupIterator = this$0.groupDishes.iterator();
            while(groupIterator.hasNext()) {
                Iterable dishes = ((GroupDishModel)groupIterator.next()).getDishes();
                if(dishes == null) {
                    continue;
                }
                // Mark the dish already attached to the advertisement as selected
                Iterator dishIterator = dishes.iterator();
                while(dishIterator.hasNext()) {
                    DishModel dish = (DishModel)dishIterator.next();
                    int id = dish.getId();
                    DishModel adsDish = adsPackageSelected.getDish();
                    Integer dishId = adsDish == null ? null : adsDish.getId();
                    // Checking dishId for null first avoids unboxing a null; for example, an
                    // attached dish with id 7 marks every dish with id 7, in any group.
                    if(dishId != null && id == ((int)dishId)) {
                        dish.setSelected(true);
                    }
                }
            }
        }
        DishMenuView3 view = this$0.view;
        List groupDishes = this$0.groupDishes;
        String sectionName = adsPackageSelected.getSectionName();
        // A missing section name becomes an empty string, so the view always receives a non-null
        // name.
        if(sectionName == null) {
            sectionName = "";
        }
        view.showGroupedDishes(groupDishes, sectionName);
    }

    public static final void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
