/*
 * Lets the user choose the app language, with selectedLanguage as the state shared by every step.
 * loadLanguages fills the supported list and the current choice and shows them, onLanguageSelected
 * replaces the choice, and save stores it off the main thread and then either moves on or closes
 * the screen. If save runs before anything has set selectedLanguage, it only closes the screen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.language.LanguagesModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class LanguagePresenter extends BasePresenter<LanguagesView> implements LanguageContract {
    public final LoshipPreferences preferences;
    public List<LanguagesModel> languages;
    public LanguagesModel selectedLanguage;

    {
        preferences = LoshipPreferences.requireInstance();
        languages = new ArrayList<>();
    }

    public LanguagePresenter(LanguagesView view) {
        super(view);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadLanguages() {
        // Loading sets the field, so save() before any selection stores the loaded language.
        // onLanguageSelected replaces it.
        selectedLanguage = LanguageDefaults.DEFAULT;
        languages = LanguageDefaults.getSupportedLanguages();

        // A stored language, when there is one, takes precedence over the default.
        if (preferences.getLanguage() != null) {
            selectedLanguage = preferences.getLanguage();
        }
        // All view calls are skipped while the view is null.
        if (view != null) {
            // Without a choice, neither the list nor the content is shown.
            if (selectedLanguage == null) {
                return;
            }
            view.showLanguages(languages, selectedLanguage);
            view.showContent();
        }
    }

    @Override
    public void save() {
        // With nothing chosen there is nothing to store, so the screen simply closes.
        if (selectedLanguage == null) {
            if (view != null) {
                view.closeScreen();
            }
            return;
        }
        if (view != null) {
            view.showLoading();
        }

        // The store step runs on Schedulers.io() and both result callbacks run on the main thread,
        // where the view can be touched.
        addDisposable(Observable.just(selectedLanguage).flatMap(languagesModel -> createSelectedObservable(LanguagePresenter.this, languagesModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> onSaveSuccess(LanguagePresenter.this, item),
                        throwable -> onSaveError(LanguagePresenter.this, throwable)));
    }

    @Override
    public void onLanguageSelected(LanguagesModel languagesModel) {
        Intrinsics.checkNotNullParameter(languagesModel, "languagesModel");
        // Only remembers the choice; nothing is stored until save is called.
        selectedLanguage = languagesModel;
        if (view != null) {
            view.bindLanguages(languagesModel, languages);
        }
    }

    public static final Observable<LanguagesModel> createSelectedObservable(LanguagePresenter languagePresenter, LanguagesModel languagesModel) {
        Intrinsics.checkNotNullParameter(languagePresenter, "this$0");
        Intrinsics.checkNotNullParameter(languagesModel, "it");

        // The mapped value is ignored. The field selectedLanguage is what is stored: the app's
        // texts (LocaleHelper) and the X-Language header of later calls take its code.
        return Observable.fromCallable(() -> {
            LanguagesModel selected = languagePresenter.selectedLanguage;
            // Stores first, then sets the locale, then sets the API language; if any step throws,
            // the later ones are skipped and onSaveError runs.
            languagePresenter.preferences.saveLanguage(selected);
            LocaleHelper.INSTANCE.setLanguage(selected.getLanguageType().getValue());
            ApiClient2.setLanguage(selected.getLanguageType().getValue());
            return selected;
        });
    }

    /**
     * Runs on the main thread after storing succeeds; the emitted model itself is not used.
     */
    public static final void onSaveSuccess(LanguagePresenter languagePresenter, LanguagesModel languagesModel) {
        Intrinsics.checkNotNullParameter(languagePresenter, "this$0");
        if (languagePresenter.view != null) {
            languagePresenter.view.hideLoading();
            languagePresenter.view.navigateToTarget();
        }
    }

    /**
     * Any failure in the store step ends here; the error is dropped and the screen closes without
     * navigating.
     */
    public static final void onSaveError(LanguagePresenter languagePresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(languagePresenter, "this$0");
        if (languagePresenter.view != null) {
            languagePresenter.view.hideLoading();
            languagePresenter.view.closeScreen();
        }
    }
}
