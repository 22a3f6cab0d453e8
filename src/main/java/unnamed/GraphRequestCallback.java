package unnamed;

import com.facebook.GraphRequest;

/**
 * A callback that receives a {@link GraphRequest}.
 *
 */
public interface GraphRequestCallback {

    /**
     * Receives a {@link GraphRequest}.
     *
     * @param request the {@link GraphRequest}.
     */
    void onRequest(GraphRequest request);
}
