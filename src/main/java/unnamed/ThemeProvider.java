/*
 * Supplies RxJava schedulers: the light palette is the Android main-thread scheduler and the dark
 * palette comes from Schedulers.b().
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ThemeProvider implements PaletteProvider {
    @Override
    public Scheduler getLightPalette() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getDarkPalette() {
        return Schedulers.b();
    }
}
