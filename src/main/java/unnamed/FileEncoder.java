/*
 * Writes a T to a destination file under the given options, returning a boolean.
 */
package unnamed;

import java.io.File;

public interface FileEncoder<T>
{
	boolean encode(T stream, File destination, Options options);
}
