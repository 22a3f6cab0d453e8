/*
 * Reports an asynchronous RESULT as either success or failure.
 */
package unnamed;

public interface Callback<RESULT> {
    void onFailure();

    void onSuccess(RESULT result);

    void setListener(ReportedException reportedException);
}
