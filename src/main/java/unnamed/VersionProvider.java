/*
 * Builds a fresh Version of 1, 6, 21 on each call.
 */
package unnamed;

/**
 * 功能： 获取版本
 */
public final class VersionProvider {

    public static final Version createVersion() {
        return new Version(1, 6, 21);
    }
}
