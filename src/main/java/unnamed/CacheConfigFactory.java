/*
 * Builds a new PoolParams from 81920, 1048576 and a one-entry SparseIntArray mapping 16384 to 5.
 */
package unnamed;

import android.util.SparseIntArray;

public class CacheConfigFactory {
    public static PoolParams createCacheConfig() {
        SparseIntArray bitampLevels = new SparseIntArray();
        bitampLevels.put(16384, 5);

        return new PoolParams(
                80 * 1024,
                1024 * 1024,
                bitampLevels);
    }
}
