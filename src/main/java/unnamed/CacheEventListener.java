/*
 * Declares callbacks for cache entry events (added, removed, updated, evicted, expired, hit and
 * missed), each taking an AppEvent, plus the reasons an entry can be evicted.
 */
package unnamed;

public interface CacheEventListener {

    enum EvictionReason {
        CACHE_FULL,
        CONTENT_STALE,
        USER_FORCED,
        CACHE_MANAGER_TRIMMED
    }

    void onEntryAdded(AppEvent event);

    void onEntryRemoved(AppEvent event);

    void onEntryUpdated(AppEvent event);

    void onEntryEvicted(AppEvent event);

    void onEntryExpired(AppEvent event);

    void onEntryHit(AppEvent event);

    void onEntryMissed(AppEvent event);
}
