/*
 * Immutable cache key built from a string key plus an optional size, a source, decode options, an
 * optional inner key and an optional suffix. The constructor folds these parts into one hash once,
 * and hashCode returns that stored value. equals and toString read the same parts. The caller
 * context is stored alongside but takes no part in equality, hashing or toString.
 */
package unnamed;

import com.facebook.common.time.RealtimeSinceBootClock;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;
import com.facebook.imagepipeline.common.ImageDecodeOptions;

/**
 * A cache key that combines together multiple keys.
 */
@Immutable
public class CompositeCacheKey implements CacheKey {

    public final String key;
    public final @Nullable ImageSize subKey;
    public final ExifOptions sourceUri;
    public final ImageDecodeOptions decodeOptions;
    public final @Nullable CacheKey innerKey;
    public final @Nullable String suffix;
    public final int computedHash;

    public final @Nullable Object callerContext;

    /**
     * sourcePath must be non-null, since its hashCode is called directly. subKey may be null, and
     * then it contributes 0 to the hash.
     */
    public CompositeCacheKey(
            String key,
            @Nullable ImageSize subKey,
            ExifOptions sourcePath,
            ImageDecodeOptions decodeOptions,
            @Nullable CacheKey innerKey,
            @Nullable String suffix,
            @Nullable Object callerContext) {
        this.key = (String) Checks.checkNotNull(key);
        this.subKey = subKey;
        this.sourceUri = sourcePath;
        this.decodeOptions = decodeOptions;
        this.innerKey = innerKey;
        this.suffix = suffix;
        this.computedHash =
                HashCodes.hashSix(
                        key.hashCode(),
                        subKey != null ? subKey.hashCode() : 0,
                        sourcePath.hashCode(),
                        decodeOptions,
                        innerKey,
                        suffix);
        this.callerContext = callerContext;
        RealtimeSinceBootClock.get().now();
    }

    @Override
    public String getLabel() {
        return key;
    }

    @Override
    public boolean isDebugKey() {
        return false;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // instanceof is false for null, so equals(null) returns false here.
        boolean _sameClass = o instanceof CompositeCacheKey;
        if (!_sameClass) {
            return false;
        }
        CompositeCacheKey that = (CompositeCacheKey) o;
        // The int comparison runs first, so the field-by-field checks run only when the stored
        // hashes match.
        return this.computedHash == that.computedHash
                && this.key.equals(that.key)
                && ObjectUtils.equal(this.subKey, that.subKey)
                && ObjectUtils.equal(this.sourceUri, that.sourceUri)
                && ObjectUtils.equal(this.decodeOptions, that.decodeOptions)
                && ObjectUtils.equal(this.innerKey, that.innerKey)
                && ObjectUtils.equal(this.suffix, that.suffix);
    }

    @Override
    public int hashCode() {
        return computedHash;
    }

    @Override
    public String toString() {
        // A null Locale applies no localization, so the trailing %d hash prints as plain digits on
        // any device locale. Null parts print as null.
        return String.format(
                (Locale) null,
                "%s_%s_%s_%s_%s_%s_%d",
                key,
                subKey,
                sourceUri,
                decodeOptions,
                innerKey,
                suffix,
                computedHash);
    }
}
