/*
 * Wraps a Context to answer layout questions about the running device: a screen size class from
 * the configuration's dp sizes, half the screen width in pixels, dimension and boolean resources,
 * a themed layout width capped on phones, and whether navigation is on screen. Methods query the
 * context on each call and nothing is cached, so results follow the current configuration.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.ViewConfiguration;

public class DeviceConfig {
    public Context context;

    public DeviceConfig(Context context) {
        this.context = context;
    }

    public static DeviceConfig from(Context context) {
        return new DeviceConfig(context);
    }

    public boolean isLegacyTarget() {
        // True only for apps whose target SDK is below API level 14.
        return context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public int getHalfScreenWidth() {
        // Integer division truncates, so a 1081-pixel-wide display gives 540.
        return context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    // size class from 2 (smallest) to 5 (largest) based on the screen dimensions in dp
    public int getScreenSizeClass() {
        Configuration config = context.getResources().getConfiguration();
        int screenWidth = config.screenWidthDp;
        int screenHeight = config.screenHeightDp;

        // Any width or smallest width over 600dp gives class 5; the 960/720 pairings imply a width
        // over 600 already. Example: 411x731dp gives 3, 540dp wide gives 4, and 490x800dp gives 4
        // through the 480/640 pairing.
        if(config.smallestScreenWidthDp > 600 || screenWidth > 600 ||
                (screenWidth > 960 && screenHeight > 720) ||
                (screenWidth > 720 && screenHeight > 960)) {

            return 5;
        } else if(screenWidth >= 500 || (screenWidth > 640 && screenHeight > 480) ||
                (screenWidth > 480 && screenHeight > 640)) {

            return 4;
        } else if(screenWidth >= 360) {
            return 3;
        } else
            return 2;
    }

    public int getDefaultPixelSize() {
        return context.getResources().getDimensionPixelSize(Dimens.defaultSize);
    }

    public int getLayoutWidth() {
        // Reads the layout dimension from the theme's layoutStyle, defaulting to 0 when unset;
        // getLayoutDimension can also return the negative MATCH_PARENT or WRAP_CONTENT values.
        TypedArray a = context.obtainStyledAttributes(null, Styleables.layoutAttrs, Attrs.layoutStyle, 0);
        int layoutWidth = a.getLayoutDimension(Styleables.layoutDimension, 0);

        Resources res = context.getResources();
        if(!isTablet()) {
            int defaultLayoutWidth = res.getDimensionPixelSize(Dimens.maxLayoutWidth);
            // On non-tablets the width is capped at maxLayoutWidth, while a negative MATCH_PARENT
            // or WRAP_CONTENT value passes through min unchanged.
            layoutWidth = Math.min(layoutWidth, defaultLayoutWidth);
        }
        // The TypedArray must be recycled once read, so this happens only after the value has been
        // copied out.
        a.recycle();
        return layoutWidth;
    }

    public boolean isTablet() {
        return context.getResources().getBoolean(Bools.tablet);
    }

    public boolean hasSoftwareNavigation() {
        // From KitKat on this reports on-screen navigation without checking; older versions infer
        // it from the lack of a permanent menu key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return true;
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }
}
