/*
 * Wraps a system pointer icon where the platform supports one.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

public final class PointerIconHolder {
    
    public Object icon;
    
    public PointerIconHolder(Object icon) {
        this.icon = icon;
    }
    
    public static PointerIconHolder fromSystemIcon(Context context, int pointerIcon) {
        PointerIconHolder holder;
        // PointerIcon exists from API 24 (N). On older versions the holder wraps null, so callers
        // of getIcon must handle null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder = new PointerIconHolder(PointerIcon.getSystemIcon(context, pointerIcon));
        } else {
            holder = new PointerIconHolder(null);
        }
        
        return holder;
    }
    
    public Object getIcon() {
        return icon;
    }
}
