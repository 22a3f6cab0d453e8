/*
 * Pairs a language enum constant with a display string and a numeric id. It has one constructor
 * for a new entry and one that also sets the id, plus getters and setters for each field.
 */
package lozi.loship_merchant.models.language;

public class LanguagesModel {
    private int id;
    private LanguageType languageType;
    private String language;

    /**
     * The id stays 0 until setId is called or the three-argument constructor is used instead.
     */
    public LanguagesModel(LanguageType languageType, String language) {
        this.languageType = languageType;
        this.language = language;
    }

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public LanguageType getLanguageType() {
        return languageType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageType(LanguageType languageType) {
        this.languageType = languageType;
    }

    /**
     * Full constructor, for entries whose id is already known.
     */
    public LanguagesModel(int id, LanguageType languageType, String language) {
        this.id = id;
        this.languageType = languageType;
        this.language = language;
    }
}
