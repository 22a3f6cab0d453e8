package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Adds nothing to ExecutorService.
 */
public interface TaskExecutor extends ExecutorService {
}
