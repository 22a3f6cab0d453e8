/*
 * Fixed cache policies that tell a loader what it may cache and which data sources count as
 * remote. Each instance answers four questions: whether raw data, whether the decoded resource,
 * and whether a transformed result may be cached, and whether a given source is remote. NONE
 * answers false to all four. SOURCE caches only raw data and treats every source except the data
 * disk cache and the memory cache as remote. ALL caches data and resources, treats only REMOTE as
 * remote, and caches transformed results under the conditions in its own method.
 */
package unnamed;

public abstract class CacheStrategy {
    public static final CacheStrategy NONE = new CacheStrategy() {
        @Override
        public boolean isTransformedCacheable(boolean isFromDataCache, DataSource2 dataSource, ResourceKind resourceKind) {
            return false;
        }

        @Override
        public boolean isDataCacheable() {
            return false;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean isRemoteSource(DataSource2 dataSource) {
            return false;
        }
    };

    public static final CacheStrategy SOURCE = new CacheStrategy() {
        @Override
        public boolean isTransformedCacheable(boolean isFromDataCache, DataSource2 dataSource, ResourceKind resourceKind) {
            return false;
        }

        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean isRemoteSource(DataSource2 dataSource) {
            // Anything not already served from one of the two caches counts as remote, so LOCAL is
            // remote here but not under ALL.
            return dataSource != DataSource2.DATA_DISK_CACHE && dataSource != DataSource2.MEMORY_CACHE;
        }
    };

    public static final CacheStrategy ALL = new CacheStrategy() {
        @Override
        public boolean isTransformedCacheable(boolean isFromDataCache, DataSource2 dataSource, ResourceKind resourceKind) {
            // A result qualifies only when its kind is TRANSFORMED and it came either from the
            // data disk cache with the flag set, or from LOCAL. For example, LOCAL with
            // TRANSFORMED gives true, while REMOTE with TRANSFORMED gives false.
            return ((isFromDataCache && dataSource == DataSource2.DATA_DISK_CACHE)
                    || dataSource == DataSource2.LOCAL)
                    && resourceKind == ResourceKind.TRANSFORMED;
        }

        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }

        @Override
        public boolean isRemoteSource(DataSource2 dataSource) {
            return dataSource == DataSource2.REMOTE;
        }
    };

    public abstract boolean isDataCacheable();

    public abstract boolean isResourceCacheable();

    public abstract boolean isRemoteSource(DataSource2 dataSource);

    public abstract boolean isTransformedCacheable(boolean isFromDataCache, DataSource2 dataSource, ResourceKind resourceKind);
}
