/*
 * Loads the current eatery's industries into an IndustryView and reloads them whenever the eatery
 * update stream emits. onActivityCreated must run before any updates arrive. Each reload shows
 * loading, then either the industries or an empty state. Load errors show both an empty state and
 * an error.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.response.BaseResponse;

public class EateryListPresenter extends BasePresenter3<IndustryView> implements IndustryPresenter {

    public final DataRepository repository = DataRepository.getInstanceFromCompanion();

    public EateryListPresenter(IndustryView baseView) {
        super(baseView);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The subscription is added to the presenter's disposables so it is managed with them, and
        // errors on the update stream are only printed.
        addDisposable(EateryUseCase.getSharedInstance()
                                           .getEaterySojuUpdateSubjectAlias()
                                           .subscribeOn(SchedulerProvider.io())
                                           .subscribe(this::handleModel, Throwable::printStackTrace));
    }

    @Override
    public void setPath(String path) {
        super.setPath(path);
        StringBuilder sb = new StringBuilder("https://api.merchant.example/v7.1/");
        sb.append(path);

    }

    private void handleModel(EaterySojuModel eaterySojuModel) throws Exception {
        reload();
    }

    @Override
    public void reload() {
        // With no stored eatery nothing is requested and the loading indicator stays hidden.
        if (LoshipPreferences.requireInstance().getEatery() == null) {
            return;
        }
        view.showLoading();
        loadEateries();
    }

    public final void loadEateries() {
        subscribe(repository.getIndustriesOfEatery(), this::handleResponse, this::handleError);
    }

    private void handleError(Throwable th) throws Exception {
        view.hideLoading();
        view.showEmptyState();
        view.showError();
    }

    private void handleResponse(BaseResponse response) throws Exception {
        view.hideLoading();
        // A null response, null data and an empty list all fall through to the empty state; a
        // non-empty list also resets the shown count to zero.
        if(response != null && response.getData() != null && ((List) response.getData()).size() != 0) {
            view.hideEmpty();
            view.showIndustries((List) response.getData());
            view.showCount2(0);
        } else {
            view.showEmptyState();
        }
    }
}
