/*
 * Creates a SingletonHelper on the first getSharedInstance call while sharedInstance is null, then
 * returns that field.
 */
package unnamed;

public class SingletonHelper extends EventDispatcher {
    public static SingletonHelper sharedInstance;

    public static SingletonHelper getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new SingletonHelper();
        }
        return sharedInstance;
    }
}
