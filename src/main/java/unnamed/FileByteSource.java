/*
 * Wraps a File as a StreamSource2. Each openStream call opens a new FileInputStream, which the
 * caller must close. Two sources are equal when their File objects are equal, and size is
 * File.length, which is 0 for a missing file.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;

public class FileByteSource implements StreamSource2 {

    public final File file;

    public FileByteSource(File file) {
        k30.g(file);
        this.file = file;
    }

    public static FileByteSource of(File file) {
        return new FileByteSource(file);
    }

    @Nullable
    public static FileByteSource ofNullable(File file) {
        // Returns null instead of throwing when no file is given; of always builds a source.
        return file != null
                ? new FileByteSource(file) : null;
    }

    @Override
    public InputStream openStream() throws IOException {
        return new FileInputStream(file);
    }

    public File getFile() {
        return file;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        boolean result = false;
        if (obj != null && obj instanceof FileByteSource) {
            FileByteSource other = (FileByteSource) obj;
            result = file.equals(other.file);
        }
        return result;
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public long size() {
        return file.length();
    }

}
