/*
 * Rebuilds the merchant's chosen locale from preferences on each configuration change. It sets
 * that locale as the default and writes it into the new configuration and the resources, so a
 * system language change does not replace it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the language the merchant chose when the system configuration changes.
 */
public class ConfigurationHelper {

    public static void onConfigurationChanged(Context context, Configuration newConfig) {
        Locale locale = new Locale(LoshipPreferences.requireInstance().getLanguage().getLanguageType().getValue());
        Locale.setDefault(locale);
        newConfig.setLocale(locale);
        context.getResources().updateConfiguration(newConfig, context.getResources().getDisplayMetrics());
    }
}
