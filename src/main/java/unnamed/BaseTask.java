package unnamed;

/**
 * A task whose result step BackgroundTask posts to the main thread.
 */
public abstract class BaseTask {
    public abstract void onPostExecute();
}
