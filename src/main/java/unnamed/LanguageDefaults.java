/*
 * Lists the two supported languages, Vietnamese first and then English, with ids 1 and 2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.language.LanguageType;
import lozi.loship_merchant.models.language.LanguagesModel;

/**
 * The languages the app offers; Vietnamese is the default.
 */
public class LanguageDefaults {
    public static final LanguagesModel DEFAULT = new LanguagesModel(1, LanguageType.VI, "Tiếng Việt");

    public static List<LanguagesModel> getSupportedLanguages() {
        // Each call builds a new list, so callers may change it; DEFAULT stays the one shared
        // instance.
        List<LanguagesModel> languages = new ArrayList<>();
        languages.add(DEFAULT);
        languages.add(new LanguagesModel(2, LanguageType.EN, "English"));
        return languages;
    }
}
