package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Adds nothing to ExecutorService.
 */
public interface TaskExecutor extends ExecutorService {
    /** One background thread shared by its callers (the print service's printer checks). */
    static ExecutorService getInstance() {
        return Shared.INSTANCE;
    }

    final class Shared {
        static final ExecutorService INSTANCE = java.util.concurrent.Executors.newSingleThreadExecutor();
    }
}
