package unnamed;

import kotlin.jvm.internal.Lambda;

// Supplies the shared preferences instance when it is first needed.
public final class PreferencesInitializer extends Lambda<LoshipPreferences> implements kotlin.jvm.functions.Function0<LoshipPreferences> {
    /**
     * One shared supplier, reused by every lazy holder that asks for preferences.
     */
    public static final PreferencesInitializer instance = new PreferencesInitializer();

    @Override
    public final LoshipPreferences invoke() {
        return LoshipPreferences.requireInstance();
    }

    public PreferencesInitializer() {
        super(0);
    }
}
