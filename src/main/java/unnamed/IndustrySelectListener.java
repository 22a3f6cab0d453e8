package unnamed;

import lozi.loship_merchant.models.losupply.IndustryModel;

/**
 * Callback for an industry choice. It receives the chosen IndustryModel.
 */
public interface IndustrySelectListener {
    /**
     * Called when an industry is selected.
     * @param selectedIndustry    the selected industry
     */
    void onIndustrySelected(IndustryModel selectedIndustry);
}
