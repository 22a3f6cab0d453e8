/*
 * Fragment that lists the menu's dishes, grouped under title headers, for one advertisement
 * package. onViewCreated reads the package from the arguments that Factory.newInstance stored and
 * hands it to the AdsDishPresenter made in createPresenter. That presenter calls back through
 * DishMenuView3: showGroupedDishes rebuilds the adapter list and a parallel items list, swapDishes
 * rebuilds single rows, and refreshDishes enables the OK button. Every dish row click and the OK
 * click go back to the presenter, as onDishSelected and onDataChanged. swapDishes only works after
 * showGroupedDishes has filled items in step with the adapter.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.widget.ActionbarUser;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class MenuPickerFragment
        extends BaseCollectionFragment<AdvertisementDishCallback>
        implements DishMenuView3 {

    /**
     * Shared factory; building the fragment through it stores the package under the key that
     * onViewCreated reads.
     */
    public static final Factory Companion = new Factory();

    /**
     * Mirrors the adapter list position for position. It holds the raw DishModel where the adapter
     * holds a DishPickerItem, and the same header and spacer objects elsewhere. swapDishes turns a
     * position here into an adapter position.
     */
    public List<Object> items = new ArrayList<>();

    @Override
    public void showLoading() {
        // Shows the dish-not-selected string as a toast.
        String message = ResourceUtils2.getString(R.string.dish_not_selected);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dish_not_selected)");
        showToast(message);
    }

    /**
     * Click handler for the row of the newly selected dish. All three handler classes forward the
     * dish to presenter.onDishSelected, so they differ only by class.
     */
    public final class DishSelectHandler
            extends Lambda<Unit> implements Function1<DishModel, Unit> {
        public final void handleSelect(DishModel it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MenuPickerFragment.this.presenter.onDishSelected(it);
        }

        @Override
        public Unit invoke(DishModel itemToRender) {
            this.handleSelect(itemToRender);
            return Unit.INSTANCE;
        }

        public DishSelectHandler() {
            super(1);
        }
    }

    /**
     * Click handler for the row of the dish that was just unselected.
     */
    public final class DishUpdateHandler
            extends Lambda<Unit> implements Function1<DishModel, Unit> {
        public final void handleUpdate(DishModel it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MenuPickerFragment.this.presenter.onDishSelected(it);
        }

        @Override
        public Unit invoke(DishModel itemToRender) {
            this.handleUpdate(itemToRender);
            return Unit.INSTANCE;
        }

        public DishUpdateHandler() {
            super(1);
        }
    }

    /**
     * Click handler given to every dish row when showGroupedDishes builds the list.
     */
    public final class DishItemClickHandler
            extends Lambda<Unit> implements Function1<DishModel, Unit> {
        public final void handleItemClick(DishModel it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MenuPickerFragment.this.presenter
                    .onDishSelected(it);
        }

        @Override
        public Unit invoke(DishModel itemToRender) {
            this.handleItemClick(itemToRender);
            return Unit.INSTANCE;
        }

        public DishItemClickHandler() {
            super(1);
        }
    }

    @Override
    public void swapDishes(DishModel dishSelected, DishModel dishUnSelected) {
        Intrinsics.checkNotNullParameter(dishSelected, "dishSelected");
        // Uses a manual index because the adapter is updated by position. Only DishModel entries
        // are matched by id, so headers and spacers are skipped but still counted.
        int index = 0;
        for (Object item : this.items) {
            int nextIndex = index + 1;
            // index overflow guard
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                // throwIndexOverflow always throws, so this line is never reached. The check trips
                // only if index wraps past Integer.MAX_VALUE.
                throw null;
            }
            if (item instanceof DishModel) {
                DishModel dishModel = (DishModel) item;
                if (dishModel.getId() == dishSelected.getId()) {
                    Function1<DishModel, Unit> itemClickHandler = new DishSelectHandler();
                    DishPickerItem dishPickerItem =
                            new DishPickerItem(dishSelected, itemClickHandler);
                    // Rebuilds the row with the new dish model, so its bound state follows the
                    // selection the presenter passed in.
                    adapter.updateItem(Reflection.getOrCreateKotlinClass(DishPickerItem.class), index, dishPickerItem);
                }
                // dishUnSelected may be null, and then only the selected row is rebuilt. If both
                // dishes share an id, this second update overwrites the first at the same index.
                Integer unSelectedId = dishUnSelected == null ? null : dishUnSelected.getId();
                if (unSelectedId != null && dishModel.getId() == unSelectedId) {
                    Function1<DishModel, Unit> itemClickHandler = new DishUpdateHandler();
                    DishPickerItem dishPickerItem =
                            new DishPickerItem(dishUnSelected, itemClickHandler);
                    adapter.updateItem(Reflection.getOrCreateKotlinClass(DishPickerItem.class), index, dishPickerItem);
                }
            }
            index = nextIndex;
        }
    }

    @Override
    public void showGroupedDishes(List<GroupDishModel> groupDish, String sectionName) {
        Intrinsics.checkNotNullParameter(groupDish, "groupDish");
        Intrinsics.checkNotNullParameter(sectionName, "sectionName");
        List<AdapterItem> mDishList = new ArrayList();
        this.items = new ArrayList();
        mDishList.add(new TitleHeaderItem(sectionName));
        this.items.add(new TitleHeaderItem(sectionName));
        for (GroupDishModel group : groupDish) {
            Intrinsics.checkNotNullExpressionValue(this.itemSpace10, "itemSpace10");
            // The same spacer instance is added once before each group and once at the end.
            mDishList.add(this.itemSpace10);
            Intrinsics.checkNotNullExpressionValue(this.itemSpace10, "itemSpace10");
            this.items.add(this.itemSpace10);
            String name = group.getName();
            Intrinsics.checkNotNullExpressionValue(name, "group.name");
            mDishList.add(new TitleHeaderItem(name));
            List<Object> list = this.items;
            String name2 = group.getName();
            Intrinsics.checkNotNullExpressionValue(name2, "group.name");
            list.add(new TitleHeaderItem(name2));
            List<DishModel> dishes = group.getDishes();
            // A group whose dish list is null still keeps its spacer and header.
            if (dishes == null) {
                continue;
            }
            Iterator iterator = dishes.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                DishModel dish = (DishModel) element;
                Intrinsics.checkNotNullExpressionValue(dish, "dish");
                Function1<DishModel, Unit> itemClickHandler = new DishItemClickHandler();
                DishPickerItem dishItem = new DishPickerItem(dish, itemClickHandler);
                mDishList.add(dishItem);
                this.items.add(dish);
            }
        }
        Intrinsics.checkNotNullExpressionValue(this.itemSpace10, "itemSpace10");
        mDishList.add(this.itemSpace10);
        Intrinsics.checkNotNullExpressionValue(this.itemSpace10, "itemSpace10");
        this.items.add(this.itemSpace10);
        // Replaces the whole adapter content, and the new items list already matches it.
        adapter.replaceItems(DishPickerItem.class, mDishList);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AdvertisementModel advertisementModel = null;

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();

        // The key matches the one written in Factory.newInstance. A missing bundle or a value of
        // another type leaves the presenter without a package.
        Serializable serializable =
                bundle == null ? null : bundle.getSerializable("ADS_PACKAGE");
        if (serializable instanceof AdvertisementModel) {
            advertisementModel = (AdvertisementModel) serializable;
        }

        if (advertisementModel != null) {
            presenter.onAdvertisementSelected(advertisementModel);
        }

        View rootView = getView();
        View okButton = null;
        if (rootView != null) {
            okButton = rootView.findViewById(R.id.tv_btn_ok);
        }

        // Confirm handler for the OK button; it asks the presenter to act on the current
        // selection.
        final class
                ConfirmClickHandler extends Lambda<Unit>
                implements Function0<Unit> {
            public final void handleClick() {
                MenuPickerFragment.this.presenter.onDataChanged();
            }

            @Override
            public Unit invoke() {
                this.handleClick();
                return Unit.INSTANCE;
            }

            public ConfirmClickHandler() {
                super(0);
            }
        }

        ViewUtils.setOnClick(okButton, new ConfirmClickHandler());
    }

    @Override
    public AdvertisementDishCallback createPresenter() {
        // The presenter gets this fragment as its view and calls back into the DishMenuView3
        // methods here.
        return new AdsDishPresenter(this);
    }

    @Override
    public void refreshDishes() {
        // Enables the OK button that onViewCreated wired to presenter.onDataChanged.
        View rootView = getView();
        ((TextViewEx) (rootView == null ? null :
                rootView.findViewById(R.id.tv_btn_ok))).setEnabled(true);
    }

    @Override
    public void initAdapter() {
        // Registers DishPickerItem with the adapter before any list is shown.
        addItem(DishPickerItem.class);
    }

    @Override
    public void showError() {
        // Pops the back stack to the entry tagged with AdsBuyFragment's simple class name.
        AdsNavigator adsNavigator = AdsNavigator.INSTANCE;
        String name = AdsBuyFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(name, "MerchantAdsReviewOrderFragment::class.java.simpleName");
        AdsNavigator.popToTag(name);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View rootView = this.getView();
        View actionbar = null;
        if (rootView != null) {
            actionbar = rootView.findViewById(R.id.actionbar);
        }

        ((ActionbarUser) actionbar).setBackListener(() -> {
            // The back arrow behaves like the system back button; nothing happens if the fragment
            // is detached.
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    public static final class Factory {

        public Factory() {
        }

        /**
         * The package is required and is passed to the fragment only through its arguments bundle.
         */
        public final MenuPickerFragment newInstance(AdvertisementModel packageSelected) {
            Intrinsics.checkNotNullParameter(packageSelected, "packageSelected");
            MenuPickerFragment menuPickerFragment =
                    new MenuPickerFragment();

            Bundle args = new Bundle();
            // This key must match the one read back in onViewCreated.
            args.putSerializable("ADS_PACKAGE", packageSelected);

            menuPickerFragment.setArguments(args);
            return menuPickerFragment;
        }

    }

    @Override
    public int getLayoutId() {
        // Layout must contain tv_btn_ok and actionbar, which are looked up by id above.
        return R.layout.fragment_dish_picker;
    }
}
