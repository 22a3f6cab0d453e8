/*
 * Mutable list of GraphRequest objects that are sent together as one batch. The list operations
 * delegate to the internal requests list. executeAndWait and executeAsync hand the whole batch to
 * GraphRequest's companion batch methods, synchronously or as an async task. Each instance takes
 * its batchId from a shared atomic counter at construction. Callbacks, a callback Handler, a tag
 * and a timeout travel with the batch for the executor to read, and callbacks are deduplicated on
 * add.
 */
package unnamed;

import android.os.Handler;

import com.facebook.GraphRequest;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;

public final class GraphRequestBatch
        extends AbstractList<GraphRequest> {
    /**
     * Shared by all batches; incrementAndGet gives ids 1, 2, 3 and so on, distinct even when
     * batches are built on several threads.
     */
    public static final AtomicInteger ID_GENERATOR = new AtomicInteger();
    public Handler callbackHandler;
    public List<Callback> callbacks;
    public final String batchId;
    public List<GraphRequest> requests;
    public String tag;
    /**
     * Starts at 0, and this class has no setter for it.
     */
    public int timeoutMs;

    public GraphRequestBatch(Collection<GraphRequest> requests) {
        Intrinsics.checkNotNullParameter(requests, "requests");
        this.batchId = String.valueOf(ID_GENERATOR.incrementAndGet());
        this.callbacks = new ArrayList<>();
        // Copied into a new ArrayList, so later changes to the caller's collection don't reach the
        // batch.
        this.requests = new ArrayList<>(requests);
    }

    public GraphRequestBatch(GraphRequest... requests) {
        Intrinsics.checkNotNullParameter(requests, "requests");
        this.batchId = String.valueOf(ID_GENERATOR.incrementAndGet());
        this.callbacks = new ArrayList<>();
        // The varargs array is wrapped and then copied, so the batch owns its list.
        this.requests = new ArrayList<>(ArraysKt.asList(requests));
    }

    /**
     * Blocks the calling thread until the batch executor returns its responses.
     */
    public final List<GraphResponse> executeAndWaitImpl() {
        return GraphRequest.Companion.executeBatchAndWait(this);
    }

    public final GraphRequestAsyncTask executeAsyncImpl() {
        return GraphRequest.Companion.executeBatchAsync(this);
    }

    public void add(int index, GraphRequest element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Index rules follow ArrayList: an index outside 0..size throws IndexOutOfBoundsException.
        this.requests.add(index, element);
    }

    public boolean add(GraphRequest element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.requests.add(element);
    }

    public final void addCallback(Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A callback already present by equals is ignored, so the list holds no duplicates.
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
    }

    public void clear() {
        this.requests.clear();
    }

    public boolean contains(GraphRequest element) {
        // contains, indexOf, lastIndexOf and remove(element) go through AbstractList, which walks
        // the list with get, size and remove(int), so they see the same requests.
        return super.contains(element);
    }

    public final List<GraphResponse> executeAndWait() {
        return this.executeAndWaitImpl();
    }

    public final GraphRequestAsyncTask executeAsync() {
        return this.executeAsyncImpl();
    }

    public GraphRequest get(int index) {
        return this.requests.get(index);
    }

    public final String getBatchId() {
        return this.batchId;
    }

    public final Handler getCallbackHandler() {
        return this.callbackHandler;
    }

    public final List<Callback> getCallbacks() {
        return this.callbacks;
    }

    /**
     * size() reports this count.
     */
    public int getRequestCount() {
        return this.requests.size();
    }

    public final List<GraphRequest> getRequests() {
        return this.requests;
    }

    public final int getTimeoutMs() {
        return this.timeoutMs;
    }

    public final String getTag() {
        return this.tag;
    }

    public int indexOf(GraphRequest element) {
        return super.indexOf(element);
    }

    public int lastIndexOf(GraphRequest element) {
        return super.lastIndexOf(element);
    }

    public GraphRequest remove(int index) {
        return this.requests.remove(index);
    }

    public boolean remove(GraphRequest element) {
        return super.remove(element);
    }

    public GraphRequest set(int index, GraphRequest element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.requests.set(index, element);
    }

    /**
     * Only the handler has a setter; the callbacks list is reached directly through getCallbacks.
     */
    public final void setCallbackHandler(Handler value) {
        this.callbackHandler = value;
    }

    public final int size() {
        return this.getRequestCount();
    }

    /**
     * Batch listener; onBatchStart receives the batch itself.
     */
    public interface Callback {
        void onBatchStart(GraphRequestBatch batch);
    }

    /**
     * Adds progress reports, with current and max values, for the same batch.
     */
    public interface ProgressCallback
            extends Callback {
        void onBatchProgress(GraphRequestBatch batch, long current, long max);
    }
}
