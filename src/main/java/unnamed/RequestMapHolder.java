/*
 * Exposes getLayerMap, declared to return a nullable map from Tag to Creator.
 */
package unnamed;

import java.util.Map;

import javax.annotation.Nullable;

public class RequestMapHolder {

    @Nullable
    public Map<Tag, Creator> getLayerMap() {
        throw null;
    }
}
