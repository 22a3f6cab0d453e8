package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.language.LanguagesModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class LanguagePresenter extends BasePresenter<LanguageView> implements LanguageContract {
    public final LoshipPreferences preferences;
    public List<? extends LanguagesModel> languages;
    public LanguagesModel selectedLanguage;

    {
        // The initializer runs before the constructor body, so both fields are set before
        // super(view) returns.
        preferences = LoshipPreferences.requireInstance();
        languages = new ArrayList<>();
    }

    public LanguagePresenter(LanguageView view) {
        super(view);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadLanguages() {
        // This local hides the field, so loading never sets the field. Only onLanguageSelected
        // does, and save() before any selection shows the save error.
        LanguagesModel selectedLanguage = LanguageDefaults.DEFAULT;
        languages = LanguageDefaults.getSupportedLanguages();

        // A stored language replaces DEFAULT.
        if (preferences.getLanguage() != null) {
            selectedLanguage = preferences.getLanguage();
        }
        // All view calls are skipped while AddressViewHelper is null.
        if (AddressViewHelper != null) {
            if (selectedLanguage == null) {
                return;
            }
            AddressViewHelper.showLanguages(languages, selectedLanguage);
        }
    }

    @Override
    public void save() {
        if (selectedLanguage == null) {
            if (AddressViewHelper != null) {
                AddressViewHelper.showSaveError();
            }
            return;
        }
        if (AddressViewHelper != null) {
            // Loading is shown only after a selection exists. The save ends in onSaveSuccess or
            // onSaveError.
            AddressViewHelper.showLoading();
        }

        // The subscription goes to addDisposable so it can be tracked with the presenter's other
        // work.
        addDisposable(Observable.just(selectedLanguage).flatMap(languagesModel -> createSelectedObservable(LanguagePresenter.this, languagesModel))
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> onSaveSuccess(LanguagePresenter.this, item),
                        throwable -> onSaveError(LanguagePresenter.this, throwable)));
    }

    @Override
    public void onLanguageSelected(LanguagesModel languagesModel) {
        Intrinsics.checkNotNullParameter(languagesModel, "languagesModel");
        selectedLanguage = languagesModel;
        if (AddressViewHelper != null) {
            AddressViewHelper.showSelectedLanguage(languagesModel, languages);
        }
    }

    public static final Source createSelectedObservable(LanguagePresenter languagePresenter, LanguagesModel languagesModel) {
        Intrinsics.checkNotNullParameter(languagePresenter, "this$0");
        Intrinsics.checkNotNullParameter(languagesModel, "it");

        // The mapped value is ignored. The field selectedLanguage is what gets converted.
        return ResourceUtils2.toObservable(languagePresenter.selectedLanguage);
    }

    public static final void onSaveSuccess(LanguagePresenter languagePresenter, LanguagesModel languagesModel) {
        Intrinsics.checkNotNullParameter(languagePresenter, "this$0");
        if (unnamed.AddressViewHelper != null) {
            unnamed.AddressViewHelper.showSaveSuccess();
        }
    }

    public static final void onSaveError(LanguagePresenter languagePresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(languagePresenter, "this$0");
        if (unnamed.AddressViewHelper != null) {
            unnamed.AddressViewHelper.showSaveError();
        }
    }
}
