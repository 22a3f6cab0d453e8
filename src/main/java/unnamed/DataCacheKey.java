/*
 * Identifies cached data by pairing a source key with a signature, so the same source under a
 * different signature is a separate entry. The digest, equality and hash all combine both keys.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements Key {
    public final Key signature;
    public final Key sourceKey;

    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The source key goes into the digest before the signature, and swapping them would change
        // the digest.
        this.sourceKey.updateDigest(messageDigest);
        this.signature.updateDigest(messageDigest);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (!(obj instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey dataCacheKey = (DataCacheKey) obj;
        if (!this.sourceKey.equals(dataCacheKey.sourceKey) || !this.signature.equals(dataCacheKey.signature)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For example, a source hash of 2 and a signature hash of 3 give 2*31+3 = 65.
        return (this.sourceKey.hashCode() * 31) + this.signature.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }
}
