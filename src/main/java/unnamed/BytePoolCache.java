/*
 * Hands out byte arrays from a size-checked pool and takes them back. getBuffer pairs a pooled
 * array with releaseCallback, and that callback sends any released array through releaseBuffer
 * into the same pool.
 */
package unnamed;

import javax.annotation.concurrent.ThreadSafe;
import com.facebook.common.references.ResourceReleaser;

@ThreadSafe
public class BytePoolCache {

    public final ByteArrayPool pool;
    public final ResourceReleaser<byte[]> releaseCallback;

    public BytePoolCache(Callback3 callback, PoolParams poolParamsForFresco) {
        // A bufferSize of zero or less is rejected here, before the pool is built.
        Preconditions.checkArgument(poolParamsForFresco.bufferSize > 0);
        this.pool = new ByteArrayPool(callback, poolParamsForFresco, SingletonListener.getInstance());
        this.releaseCallback = new ResourceReleaser<byte[]>() {
            @Override
            public void release(byte[] bArr) {
                releaseBuffer(bArr);
            }
        };
    }

    public CloseableReference<byte[]> getBuffer(int i) {
        return CloseableReference.of(this.pool.get(i), this.releaseCallback);
    }

    public void releaseBuffer(byte[] bArr) {
        this.pool.release(bArr);
    }

    public static class ByteArrayPool extends PoolBase {
        public ByteArrayPool(Callback3 callback, PoolParams poolParams, PlayerControlListener playerControlListener) {
            super(callback, poolParams, playerControlListener);
        }

        @Override
        public Bucket<byte[]> createBuffer(int i) {
            // The requested size goes through checkSize before a bucket is built for it.
            checkSize(i);
            return new ByteArrayBucket<>(i, this.poolParams.bufferSize, 0);
        }
    }
}
