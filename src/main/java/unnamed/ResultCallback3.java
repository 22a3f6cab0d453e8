/*
 * Receives a module's outcome: key, result code, success flag and optional message.
 */
package unnamed;

import javax.annotation.Nullable;

public interface ResultCallback3 {
    void onResult(
        String moduleKey,
        int resultCode,
        boolean success,
        @Nullable String message
    );
}
