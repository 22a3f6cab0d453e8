/*
 * Declares the screen callbacks for an IndustryModel list: loading, list, empty, error and a count
 * update, on top of BaseView.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.losupply.IndustryModel;

public interface IndustryView extends BaseView {

	void showLoading();

	void hideLoading();

	void showIndustries(List<IndustryModel> listIndustry);

	void showEmptyState();

	void showError();

	void hideEmpty();

	void showCount2(int position);
}
