package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.request.MerchantInfoCategoriesParam;

/**
 * The signed-in eatery's categories, driven by SelectCategoryFragment through CategoryView3: once
 * the screen is up it loads the session eatery, then the categories of the eatery's service in its city, the ones the
 * eatery holds come picked; a tap toggles one, a chip's remove drops it, the search text filters
 * the list, the suggestion link opens the form for the eatery's name and phone, and confirm saves
 * the picked ones on the eatery (PUT eateries/{id}), then leaves the screen.
 */
public class SelectCategoryPresenterImpl extends BasePresenter<CategoryView3> implements SelectCategoryPresenter {

    public final List<CategoryModel> categories = new ArrayList<>();
    public List<CategoryModel> shown = new ArrayList<>();
    public List<CategoryModel> held = new ArrayList<>();
    public String query = "";
    public EaterySojuModel eatery;

    public SelectCategoryPresenterImpl(CategoryView3 view) {
        super(view);
    }

    @Override
    public void setCategories(ArrayList<CategoryModel> categories) {
        held = categories;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        EateryService service = ApiClient2.createService(EateryService.class);
        subscribe(EateryUseCase.companion.getInstance().getEaterySoju().flatMap(eatery -> {
            this.eatery = eatery;
            return service.getServiceCategories(eatery.isLomart() ? "lomart" : "loship", eatery.getCityId());
        }), response -> {
            categories.clear();
            categories.addAll(response.getData());
            for (CategoryModel category : categories) {
                category.setSelected(holds(category));
            }
            filter();
            showPicked();
        }, throwable -> view.showError6(throwable.getMessage()));
    }

    public final boolean holds(CategoryModel category) {
        for (CategoryModel model : held) {
            if (model.getId() == category.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showCategory(CategoryModel categoryModel) {
        categoryModel.setSelected(!categoryModel.isSelected());
        int position = shown.indexOf(categoryModel);
        if (position >= 0) {
            view.showCategorySelected(categoryModel, position);
        }
        showPicked();
    }

    @Override
    public void searchCategory(String text) {
        query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        filter();
    }

    @Override
    public void removeCategory(String value) {
        for (CategoryModel category : categories) {
            if (category.isSelected() && value.equals(category.getValue())) {
                showCategory(category);
                return;
            }
        }
    }

    @Override
    public void suggestCategory() {
        if (eatery == null) {
            return;
        }
        view.showMerchantInfo(eatery.getName(), eatery.getPhone());
    }

    @Override
    public void confirmCategories() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (CategoryModel category : picked()) {
            ids.add(category.getId());
        }
        if (ids.isEmpty()) {
            view.showLoading();
            return;
        }
        EateryService service = ApiClient2.createService(EateryService.class);
        subscribe(service.updateEateryCategories(eatery.getId(), new MerchantInfoCategoriesParam(ids)), response -> {
            EateryUseCase.companion.getInstance().updateEatery(response.getData());
            view.hideLoading();
        }, throwable -> view.showError6(throwable.getMessage()));
    }

    public final List<CategoryModel> picked() {
        List<CategoryModel> picked = new ArrayList<>();
        for (CategoryModel category : categories) {
            if (category.isSelected()) {
                picked.add(category);
            }
        }
        return picked;
    }

    /** The chips of the picked categories; confirm is open once at least one is picked. */
    public final void showPicked() {
        List<CategoryModel> picked = picked();
        view.appendCategories(picked);
        view.showCategories(picked, !picked.isEmpty());
    }

    public final void filter() {
        shown = new ArrayList<>();
        for (CategoryModel category : categories) {
            String value = category.getValue();
            if (query.isEmpty() || (value != null && value.toLowerCase(Locale.ROOT).contains(query))) {
                shown.add(category);
            }
        }
        view.showCategoryList(shown);
    }
}
