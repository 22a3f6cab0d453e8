/*
 * Loads typefaces from a font provider for a FontRequest and style and caches them in an LRU cache
 * keyed by request identifier and style. fetchTypeface is the one work path: cache lookup,
 * provider query, status check through getFontStatus, then typeface creation. getFontAsync runs it
 * on an executor and merges concurrent requests for one key through pendingRequests under lock.
 * getFontSync runs it inline or on the shared pool with a timeout.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import androidx.core.provider.FontRequest;
import androidx.core.graphics.TypefaceCompat;
import com.bumptech.glide.util.LruCache;

public class FontLoader {
    /**
     * Pairs a typeface with a status code; only status 0 counts as success, and the code-only
     * constructor leaves the typeface null.
     */
    public static final class FontResult {
        public final int statusCode;
        public final Typeface typeface;

        public FontResult(int statusCode) {
            this.typeface = null;
            this.statusCode = statusCode;
        }

        @SuppressLint("WrongConstant")
        public boolean isSuccess() {
            return this.statusCode == 0;
        }

        @SuppressLint("WrongConstant")
        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.statusCode = 0;
        }
    }

    /**
     * With Glide's default per-entry size of one, this holds up to 16 typefaces and evicts the
     * least recently used.
     */
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);

    public static final ExecutorService executor;

    public static final Object lock;
    /**
     * Maps a key to the callbacks waiting on its running fetch. A key is present only while that
     * fetch runs, and it is touched only while holding lock.
     */
    public static final ArrayMap2<String, ArrayList<ResultCallback<FontResult>>> pendingRequests;

    static {
        executor = ExecutorUtils.createThreadPool("fonts-androidx", 10, 1000 * 10);
        lock = new Object();
        pendingRequests = new ArrayMap2<>();
    }

    /**
     * Example: identifier "abc" with style 2 gives "abc-2", so each style of a font is cached
     * separately.
     */
    public static String buildCacheKey(FontRequest request, int style) {
        return request.getIdentifier() + "-" + style;
    }

    public static FontLoader.FontResult fetchTypeface(String key, Context context, FontRequest request, int textStyle) {
        Typeface typeface = typefaceCache.get(key);
        if (typeface != null) {
            return new FontResult(typeface);
        } else {
            FontProviderResult.FontFamilyResult result;
            try {
                result = FontProvider.getFontFamilyResult(context, request, null);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing provider package gives status -1 instead of an exception.
                return new FontResult(-1);
            }

            int statusCode = getFontStatus(result);
            if (statusCode != 0) {
                return new FontResult(statusCode);
            } else {
                Typeface typeface2 = TypefaceCompat.createFromFontInfo(context, null, result.getFonts(), textStyle);
                if (typeface2 != null) {
                    typefaceCache.put(key, typeface2);
                    return new FontResult(typeface2);
                } else {
                    // The provider reported success but no typeface could be built, so -3 is
                    // returned and nothing is cached.
                    return new FontResult(-3);
                }
            }
        }
    }

    /**
     * Overall status 0 with no entries gives 1, overall 1 gives -2, and any other overall code
     * gives -3. Under overall 0, a negative entry code becomes -3 and a positive one is returned
     * as is.
     */
    @SuppressLint("WrongConstant")
    public static int getFontStatus(FontProviderResult.FontFamilyResult result) {
        int statusCode = result.getStatusCode();
        switch (statusCode) {
            case 0:
                FontProviderResult.FontResultEntry[] entries = result.getFonts();
                if (entries != null && entries.length != 0) {
                    FontProviderResult.FontResultEntry[] result1 = entries;
                    int length = entries.length;
                    int i = 0;

                    // The first entry with a non-zero code decides the status.
                    while (i < length) {
                        FontProviderResult.FontResultEntry entry = result1[i];
                        int status = entry.getResultCode();
                        if (status != 0) {
                            if (status < 0) {
                                return -3;
                            }

                            return status;
                        }

                        ++i;
                    }

                    return 0;
                } else {
                    return 1;
                }
            case 1:
                return -2;
            default:
                return -3;
        }
    }

    public static Typeface getFontAsync(final Context context, final FontRequest request, final int style, Executor executor, final FontCallback callback) {
        String cacheKey = buildCacheKey(request, style);
        Typeface typeface = typefaceCache.get(cacheKey);
        // On a cache hit the callback runs at once on the calling thread and the typeface is
        // returned. Otherwise the method returns null and the result arrives only through the
        // callback.
        if (typeface != null) {
            callback.onResult(new FontResult(typeface));
            return typeface;
        } else {
            ResultCallback<FontResult> consumer = new ResultCallback<FontResult>() {
                @Override
                public void accept(FontLoader.FontResult result) {
                    callback.onResult(result);
                }
            };
            synchronized (lock) {
                ArrayList<ResultCallback<FontResult>> pendingReplies = pendingRequests.get(cacheKey);
                if (pendingReplies != null) {
                    // A request for the same font is already running; its result will be shared.
                    pendingReplies.add(consumer);
                    return null;
                } else {
                    pendingReplies = new ArrayList();
                    pendingReplies.add(consumer);
                    pendingRequests.put(cacheKey, pendingReplies);
                }
            }

            Callable<FontResult> fetcher = new Callable<FontResult>() {
                @Override
                public FontResult call() {
                    return FontLoader.fetchTypeface(cacheKey, context, request, style);
                }
            };
            // A null executor falls back to the shared font pool.
            Executor executorWrapper = executor == null ? FontLoader.executor : executor;
            ExecutorUtils.executeAsync(executorWrapper, fetcher, new ResultCallback<FontResult>() {
                @Override
                public void accept(final FontLoader.FontResult result) {
                    ArrayList<ResultCallback<FontResult>> pendingReplies;
                    synchronized (FontLoader.lock) {
                        pendingReplies = pendingRequests.get(cacheKey);
                        if (pendingReplies == null) {
                            return;
                        }

                        pendingRequests.remove(cacheKey);
                    }

                    // Waiters are called after the lock is released and the key removed, so a
                    // request made during a callback starts a fresh fetch.
                    for (int i = 0; i < pendingReplies.size(); ++i) {
                        ((ResultCallback) pendingReplies.get(i)).accept(result);
                    }

                }
            });
            return null;
        }
    }

    public static Typeface getFontSync(final Context context, final FontRequest request, final FontCallback callback, final int style, final int timeoutInMillis) {
        final String id = buildCacheKey(request, style);
        Typeface typeface = typefaceCache.get(id);
        if (typeface != null) {
            FontResult result = new FontResult(typeface);
            callback.onResult(result);
            return result.typeface;
        } else if (timeoutInMillis == -1) {
            FontResult response = fetchTypeface(id, context, request, style);
            callback.onResult(response);
            return response.typeface;
        } else {
            Callable<FontResult> fetcher = new Callable<FontResult>() {
                @Override
                public FontResult call() {
                    return fetchTypeface(id, context, request, style);
                }
            };

            try {
                // Blocks for up to timeoutInMillis while the shared pool fetches; an interruption
                // reports -3 and returns null.
                FontResult result2 = ExecutorUtils.executeBlocking(executor, fetcher, timeoutInMillis);
                callback.onResult(result2);
                return result2.typeface;
            } catch (InterruptedException e) {
                callback.onResult(new FontResult(-3));
                return null;
            }
        }
    }
}
