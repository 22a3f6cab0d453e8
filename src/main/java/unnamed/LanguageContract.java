package unnamed;

import lozi.loship_merchant.models.language.LanguagesModel;

/**
 * What the language picker (LanguagesFragment) asks of its presenter (LanguagePresenter).
 */
public interface LanguageContract extends BaseView2 {
    void loadLanguages();

    void save();

    void onLanguageSelected(LanguagesModel languagesModel);
}
