/*
 * Instance wrapper over File creation, length and existence checks; its public non-final methods
 * can be overridden by a subclass.
 */
package unnamed;

import java.io.File;

public class FileSystem {

    public FileSystem() {
    }

    public File newFile(String pathname) {
        return new File(pathname);
    }

    public long length(File file) {
        return file.length();
    }

    public boolean exists(File file) {
        return file.exists();
    }
}
