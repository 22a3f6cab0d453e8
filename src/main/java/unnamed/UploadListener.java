/*
 * View callbacks that report upload progress as a percent and a failure with a message.
 */
package unnamed;

public interface UploadListener extends MvpView {
    void onProgress(int percent);

    void onUploadError(String errorMessage);
}
