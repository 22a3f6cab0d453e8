package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lozi.loship_merchant.models.MerchantRegisterModel;
import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.models.profile.ProfileInfoModel;
import lozi.loship_merchant.models.profile.ProfileModel;

/**
 * The new merchant's category step, driven by CategorySelectFragment through CategoryView:
 * updateItemCount loads the categories of the chosen service in the chosen city, showCategory
 * toggles one, showMessage drops a picked one by its value (its chip's remove), showError filters
 * the list by the search text, showLoading submits the picked categories into the stored
 * registration and opens the preview, hideLoading opens the suggestion form for the account's phone.
 */
public class CategorySelectPresenter extends BasePresenter<CategoryView2> implements CategoryView {

    public final List<CategoryModel> categories = new ArrayList<>();
    public List<CategoryModel> shown = new ArrayList<>();
    public String query = "";

    public CategorySelectPresenter(CategoryView2 view) {
        super(view);
    }

    @Override
    public void updateItemCount(String serviceName, int cityId) {
        view.showProgress();
        EateryService service = ApiClient2.createService(EateryService.class);
        subscribe(service.getServiceCategories(serviceName, cityId), response -> {
            view.hideProgress();
            categories.clear();
            categories.addAll(response.getData());
            // Categories stored by an earlier visit to this step come back picked.
            List<Integer> stored = LoshipPreferences.requireInstance().getNewMerchantRegister().getCategoryIds();
            for (CategoryModel category : categories) {
                category.setSelected(stored != null && stored.contains(category.getId()));
            }
            if (categories.isEmpty()) {
                view.showEmptyState();
            }
            filter();
            showPicked();
        }, throwable -> {
            view.hideProgress();
            view.showError10(throwable.getMessage());
        });
    }

    @Override
    public void showCategory(CategoryModel model) {
        model.setSelected(!model.isSelected());
        int position = shown.indexOf(model);
        if (position >= 0) {
            view.selectCategory(model, position);
        }
        showPicked();
    }

    @Override
    public void showMessage(String value) {
        for (CategoryModel category : categories) {
            if (category.isSelected() && value.equals(category.getValue())) {
                showCategory(category);
                return;
            }
        }
    }

    @Override
    public void showError(String text) {
        query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        filter();
    }

    @Override
    public void showLoading() {
        List<CategoryModel> picked = picked();
        if (picked.isEmpty()) {
            return;
        }
        List<Integer> ids = new ArrayList<>();
        for (CategoryModel category : picked) {
            ids.add(category.getId());
        }
        LoshipPreferences preferences = LoshipPreferences.requireInstance();
        MerchantRegisterModel.MerchantRegisterBuilder merchant = preferences.getNewMerchantRegister();
        merchant.setCategoryIds(ids);
        preferences.saveNewMerchantRegister(merchant);
        view.showCategories(picked);
    }

    @Override
    public void hideLoading() {
        ProfileModel profile = LoshipPreferences.requireInstance().getProfileModel();
        ProfileInfoModel info = profile == null ? null : profile.getProfile();
        if (info != null) {
            view.showConfirmDialog(info.getPhoneNumber(), info.getCountryCode());
        }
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

    /** The chips of the picked categories; the step goes on once at least one is picked. */
    public final void showPicked() {
        List<CategoryModel> picked = picked();
        view.appendCategories(picked);
        view.setCategories(picked, !picked.isEmpty());
    }

    public final void filter() {
        shown = new ArrayList<>();
        for (CategoryModel category : categories) {
            String value = category.getValue();
            if (query.isEmpty() || (value != null && value.toLowerCase(Locale.ROOT).contains(query))) {
                shown.add(category);
            }
        }
        view.updateCategories(shown);
    }
}
