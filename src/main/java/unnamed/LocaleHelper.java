/*
 * Resolves the app's display locale and applies it to Android resources. The static language field
 * starts as the device's default language and can be replaced with setLanguage; wrapContext turns
 * it into a locale and returns a new context configured with it, while applyLocale reads the saved
 * preference instead and updates resources in place. Both pass the code through normalizeLocale
 * first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleHelper {
    public static final LocaleHelper INSTANCE = new LocaleHelper();
    /**
     * Read on every wrapContext call, so setLanguage only affects contexts wrapped afterwards.
     */
    public static String language;

    static {
        String defaultLanguage = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(defaultLanguage, "getDefault().language");
        language = defaultLanguage;
    }

    /**
     * Example: new Locale("en_US") stores the language as "en_us", so toString has length 5 and
     * becomes language "en" with country "US"; "vi" has length 2 and is returned unchanged. Only a
     * plain "zh" is expanded, to TW when the device country is TW and to CN otherwise.
     */
    public final Locale normalizeLocale(Locale localeLanguage) {
        Locale ret;
        String langString = localeLanguage.toString();

        Intrinsics.checkNotNullExpressionValue(langString, "localeLanguage.toString()");
        if (langString.length() == 5) {
            String languageCode = langString.substring(0, 2);
            Intrinsics.checkNotNullExpressionValue(languageCode, "this as java.lang.String\u2026ing(startIndex, endIndex)");

            String countryCode = langString.substring(3, 5);
            Intrinsics.checkNotNullExpressionValue(countryCode, "this as java.lang.String\u2026ing(startIndex, endIndex)");

            Locale defaultLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault()");

            String upperCountryCode = countryCode.toUpperCase(defaultLocale);
            Intrinsics.checkNotNullExpressionValue(upperCountryCode, "this as java.lang.String).toUpperCase(locale)");
            ret = new Locale(languageCode, upperCountryCode);
        } else if (Intrinsics.areEqual(langString, "zh")) {
            String country = Locale.getDefault().getCountry();
            if (Intrinsics.areEqual(country, "TW")) {
                ret = new Locale("zh", "TW");
            } else {
                ret = new Locale("zh", "CN");
            }
        } else {
            ret = localeLanguage;
        }
        return ret;
    }

    public final void setLanguage(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        language = value;
    }

    public final Context wrapContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Locale ret = this.normalizeLocale(new Locale(language));
        // Also sets the process-wide default locale, so later Locale.getDefault calls, including
        // the zh check in normalizeLocale, see the chosen locale.
        Locale.setDefault(ret);
        Resources resources = context.getResources();
        Configuration currentConfig = resources.getConfiguration();
        Configuration config = new Configuration(currentConfig);
        config.setLocale(ret);
        // The passed context's own resources stay unchanged; callers must use the returned context
        // to get localized strings.
        Context resultContext = context.createConfigurationContext(config);
        Intrinsics.checkNotNullExpressionValue(resultContext, "resultContext.createConfigurationContext(config)");
        return resultContext;
    }

    /**
     * Sets the language the merchant chose (Settings → Languages; Vietnamese until one is picked)
     * on the context's resources and the application's, whatever the device's language.
     */
    public static void applyLocale(Context context) {
        Locale locale = INSTANCE.normalizeLocale(new Locale(LoshipPreferences.requireInstance().getLanguage().getLanguageType().getValue()));
        // Updates both the given context's and the application's resources in place, so strings
        // loaded through either follow the chosen locale; unlike wrapContext it neither changes
        // the default Locale nor reads the language field.
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration config = new Configuration(resources.getConfiguration());
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
