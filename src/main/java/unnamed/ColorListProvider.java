/*
 * Supplies a fixed list of seven color resource ids as a Kotlin zero-argument function, so it can
 * be handed to LazyKt.lazy and the list built only on first access.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorListProvider extends Lambda<ArrayList<Integer>> implements Function0<ArrayList<Integer>> {
    public static final ColorListProvider INSTANCE = new ColorListProvider();

    @Override
    public final ArrayList<Integer> invoke() {
        // Each invoke builds a new ArrayList, so a caller that caches it through a Lazy gets one
        // list and reuses it.
        return CollectionsKt.arrayListOf(
                new Integer[]{
                        R.color.green_7e_opacity_10,
                        R.color.pink_f5_opacity_10,
                        R.color.blue_08_opacity_10,
                        R.color.gray_eb,
                        R.color.pink_f7_opacity_10,
                        R.color.pink_f3,
                        R.color.green_7e_opacity_7
                });
    }

    public ColorListProvider() {
        super(0);
    }
}
