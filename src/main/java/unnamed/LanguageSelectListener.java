package unnamed;

import lozi.loship_merchant.models.language.LanguagesModel;

/** A tap on a row of the language picker (LanguageAdapterItem). */
public interface LanguageSelectListener {
    void selectLanguage(LanguagesModel model);
}
