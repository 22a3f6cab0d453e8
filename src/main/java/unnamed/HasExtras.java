/*
 * Exposes a map of extra named values, declared never null.
 */
package unnamed;

import java.util.Map;

import javax.annotation.Nonnull;

public interface HasExtras {
    @Nonnull
    Map<String, Object> getExtras();
}
