/*
 * Wraps a File as a source by passing it straight to the AbstractSource constructor.
 */
package unnamed;

import java.io.File;

public class FileSource extends AbstractSource<File> {

	public FileSource(final File file) {
		super(file);
	}
}
