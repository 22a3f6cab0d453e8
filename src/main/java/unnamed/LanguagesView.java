package unnamed;

import java.util.List;

import lozi.loship_merchant.models.language.LanguagesModel;

/**
 * The language picker as LanguagePresenter drives it (LanguagesFragment).
 */
public interface LanguagesView extends BaseView {
    void showLanguages(List<LanguagesModel> listLanguageModels, LanguagesModel languageCurrent);

    void bindLanguages(LanguagesModel languageCurrent, List<LanguagesModel> languagesModels);

    /** The chosen language is saved: the app restarts on the screen it was opened for. */
    void navigateToTarget();

    void closeScreen();

    /** The list is shown: the action bar with its done button comes up. */
    void showContent();
}
