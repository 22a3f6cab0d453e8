/*
 * Builds a fresh RequestLevel holding the payload object and four extras maps.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;

import java.util.Map;

import javax.annotation.Nullable;

public class ImageRequestParamsFactory {
    public static RequestLevelHolder.RequestLevel buildParams(Map<String, Object> map, Map<String, Object> map2, @Nullable Map<String, Object> map3, @Nullable Rect rect, @Nullable String str, @Nullable PointF pointF, @Nullable Map<String, Object> map4, @Nullable Object obj, @Nullable Uri uri) {
        RequestLevelHolder.RequestLevel requestLevel = new RequestLevelHolder.RequestLevel();
        if (rect != null) {
            rect.width();
            rect.height();
        }
        if (pointF != null) {
            float f = pointF.x;
            float f2 = pointF.y;
        }
        // Values are stored as given: obj as payload, map as primaryExtras, map2 as
        // secondaryExtras, map3 as optionalExtras, map4 as additionalExtras; null arguments leave
        // those fields null.
        requestLevel.payload = obj;
        requestLevel.optionalExtras = map3;
        requestLevel.additionalExtras = map4;
        requestLevel.secondaryExtras = map2;
        requestLevel.primaryExtras = map;
        return requestLevel;
    }
}
