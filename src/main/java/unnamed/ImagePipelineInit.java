/*
 * Loads the native image pipeline library and offers a shared, unmodifiable empty string list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePipelineInit {
    public static final List<String> EMPTY_LIST = Collections.unmodifiableList(new ArrayList());

    public static void initImagePipeline() {
        ImagePipelineFactory.loadLibrary("imagepipeline");
    }
}
