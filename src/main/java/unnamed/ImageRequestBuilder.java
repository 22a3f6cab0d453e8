/*
 * Mutable accumulator for one image request's metadata and stage timings. Callers fill fields
 * through the setters as the request goes on. build copies the current values into an
 * ImageRequestInfo, and reset returns the fields it names to their defaults so the instance can
 * track the next request. The time, size, id and cache-choice fields use -1 to mean not recorded.
 */
package unnamed;

import javax.annotation.Nullable;
import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequestBuilder {

    @Nullable
    public String mLogTag;
    @Nullable
    public Object mCallerContext;
    @Nullable
    public ImageRequest.RequestLevel mRequestLevel;
    @Nullable
    public String mTag;
    @Nullable
    public Throwable mFailure;
    /**
     * Each timestamp stays at -1 until its setter records a value.
     */
    public long mRequestStartTime = -1L;
    public long mFetchStartTime = -1L;
    public long mDecodeStartTime = -1L;
    public long mEncodeTime = -1L;
    public long mTransformStartTime = -1L;
    public long mDecodeEndTime = -1L;
    public long mFetchEndTime = -1L;
    /**
     * Defaults to 1, and reset restores 1 rather than -1.
     */
    public int mLowestPermittedLevel = 1;
    @Nullable
    public ImageSource mImageRequest;
    @Nullable
    public ImageSource mLowResRequest;
    @Nullable
    public ImageSource mFinalRequest;
    @Nullable
    public ImageSource[] mRequests;
    public int mImageWidth = -1;
    public int mImageHeight = -1;
    @Nullable
    public ImageDecodeOptions2 mImageDecodeOptions;

    /**
     * Not passed to build. Only getUiComponentId reads it.
     */
    public int mUiComponentId = -1;

    /**
     * -1 means no choice was made.
     */
    public int mCacheChoice = -1;

    public boolean mIsPrefetch;

    @Nullable
    public String mSourceId;

    @Nullable
    public String mImageId;

    @Nullable
    public ResizeOptions mResizeOptions;

    public long mFinishTime = -1L;

    public long mPrefetchTime = -1L;

    public long mProducerEnd = -1L;


    //region CHANGE CACHE CHOICE


    public void setCacheChoice(boolean isPrefetch) {
        // Example: setCacheChoice(true) stores 1 and setCacheChoice(false) stores 2. reset puts it
        // back to -1.
        mCacheChoice = isPrefetch ? 1 : 2;
    }


    //endregion


    /**
     * Builds the collected request info.
     */
    public ImageRequestInfo build() {
        // The arguments are positional, so their order must match the ImageRequestInfo constructor
        // exactly. Swapping two of the long timing fields would still compile but would mislabel
        // them. mUiComponentId is the only field not passed.
        return new ImageRequestInfo(mSourceId, mTag, mImageRequest,
                mCallerContext,
                mImageDecodeOptions,
                mLowResRequest,
                mFinalRequest,
                mRequests,
                mRequestStartTime,
                mFetchStartTime,
                mDecodeStartTime,
                mEncodeTime,
                mTransformStartTime,
                mDecodeEndTime,
                mFetchEndTime,
                mLowestPermittedLevel,
                mLogTag,
                mIsPrefetch,
                mImageWidth,
                mImageHeight,
                mFailure,
                mCacheChoice,
                mFinishTime,
                mPrefetchTime,
                mImageId,
                mProducerEnd,
                mResizeOptions,
                mRequestLevel);
    }


    public int getUiComponentId() {
        return mUiComponentId;
    }


    /**
     * Restores each listed field to its default, then calls resetTimes, so a reused builder starts
     * with its timings back at -1.
     */
    public void reset() {
        mTag = null;

        mImageRequest = null;
        mCallerContext = null;
        mImageDecodeOptions = null;
        mLowResRequest = null;
        mFinalRequest = null;
        mRequests = null;

        mLowestPermittedLevel = 1;

        mLogTag = null;
        mIsPrefetch = false;
        mImageWidth = -1;
        mImageHeight = -1;
        mFailure = null;

        mUiComponentId = -1;
        mCacheChoice = -1;
        mImageId = null;
        mRequestLevel = null;

        resetTimes();
    }


    /**
     * Can be called on its own to clear these timings while the request description stays set.
     */
    public void resetTimes() {
        mDecodeEndTime = -1L;
        mFetchEndTime = -1L;
        mRequestStartTime = -1L;
        mDecodeStartTime = -1L;
        mEncodeTime = -1L;
        mTransformStartTime = -1L;
        mFinishTime = -1L;
        mPrefetchTime = -1L;
        mProducerEnd = -1L;
    }


    public void setCallerContext(@Nullable Object callerContext) {
        mCallerContext = callerContext;
    }


    public void setTransformStartTime(long transformStartTime) {
        mTransformStartTime = transformStartTime;
    }


    public void setEncodeTime(long encodeTime) {
        mEncodeTime = encodeTime;
    }


    public void setDecodeStartTime(long decodeStartTime) {
        mDecodeStartTime = decodeStartTime;
    }


    public void setSourceId(@Nullable String sourceId) {
        mSourceId = sourceId;
    }


    /**
     * Keeps the caller's array itself, not a copy.
     */
    public void setRequests(
            @Nullable ImageSource lowResRequest,
            @Nullable ImageSource finalRequest,
            @Nullable ImageSource[] requests
    ) {
        mLowResRequest = lowResRequest;
        mFinalRequest = finalRequest;
        mRequests = requests;
    }


    public void setFetchStartTime(long fetchStartTime) {
        mFetchStartTime = fetchStartTime;
    }


    public void setRequestStartTime(long requestStartTime) {
        mRequestStartTime = requestStartTime;
    }


    public void setFailure(@Nullable Throwable failure) {
        mFailure = failure;
    }


    public void setRequestLevel(@Nullable ImageRequest.RequestLevel requestLevel) {
        mRequestLevel = requestLevel;
    }


    public void setImageDecodeOptions(@Nullable ImageDecodeOptions2 imageDecodeOptions) {
        mImageDecodeOptions = imageDecodeOptions;
    }


    public void setUiComponentId(int componentId) {
        mUiComponentId = componentId;
    }


    /**
     * Takes any value without a range check. reset restores 1.
     */
    public void setLowestPermittedLevel(int level) {
        mLowestPermittedLevel = level;
    }


    public void setImageRequest(@Nullable ImageSource imageRequest) {
        mImageRequest = imageRequest;
    }


    public void setFetchEndTime(long fetchEndTime) {
        mFetchEndTime = fetchEndTime;
    }


    public void setDecodeEndTime(long decodeEndTime) {
        mDecodeEndTime = decodeEndTime;
    }


    public void setPrefetchTime(long prefetchTime) {
        mPrefetchTime = prefetchTime;
    }


    public void setImageHeight(int imageHeight) {
        mImageHeight = imageHeight;
    }


    public void setImageWidth(int imageWidth) {
        mImageWidth = imageWidth;
    }


    public void setPrefetch(boolean prefetch) {
        mIsPrefetch = prefetch;
    }


    public void setTag(@Nullable String tag) {
        mTag = tag;
    }


    public void setLogTag(@Nullable String logTag) {
        mLogTag = logTag;
    }


    public void setFinishTime(long finishTime) {
        mFinishTime = finishTime;
    }

}
