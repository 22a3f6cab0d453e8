/*
 * Serves a File as Glide data, either an InputStream or a read-only ParcelFileDescriptor. A
 * factory builds a FileLoader around one DataOpener. buildLoadData pairs an ObjectKey of the file
 * with a FileFetcher. The fetcher opens the file in loadData and closes what it opened in cleanup.
 * The opener alone fixes the data type, so the two factory subclasses differ only in how they open
 * and close their data and which class they report.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;

/**
 * Loads data from a {@link java.io.File}.
 *
 * @param <Data> The type of data that will be loaded from the {@link File}
 *               (generally either an {@link InputStream} or a {@link ParcelFileDescriptor} ).
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {

  /**
   * Only used in the isLoggable call, whose result is discarded.
   */
  private static final String TAG = "FileLoader";

  public final DataOpener<Data> streamOpener;

  public FileLoader(DataOpener<Data> streamOpener) {
    this.streamOpener = streamOpener;
  }

  @Override
  public LoadData<Data> buildLoadData(File model, int w, int h, Options options) {
    // The key is built from the file alone; w, h and options play no part in it.
    return new LoadData<>(new ObjectKey(model), new FileFetcher<>(model, streamOpener));
  }

  @Override
  public boolean handles(File model) {
    // Every File is accepted; a missing or unreadable file only shows up later, as onLoadFailed in
    // loadData.
    return true;
  }

  public static final class FileFetcher<Data> implements DataFetcher<Data> {
    public final File file;
    public final DataOpener<Data> opener;

    /**
     * Set by loadData and read by cleanup. It stays null when open threw, so cleanup then has
     * nothing to close.
     */
    public Data data;

    public FileFetcher(File file, DataOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Data> callback) {
      try {
        data = opener.open(file);
        callback.onDataReady(data);
      } catch (FileNotFoundException e) {
        // The boolean is dropped, so nothing is logged; the exception reaches only the callback.
        Log.isLoggable(TAG, Log.DEBUG);
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      // IOExceptions from close are swallowed, so cleanup never throws them.
      try {
        if (data != null) {
          opener.close(data);
        }
      } catch (IOException e) {
        // Do nothing.
      }
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<Data> getDataClass() {
      // Taken from the opener so the reported class matches what open returns.
      return opener.getDataClass();
    }

    @Override
    public DataSource2 getDataSource() {
      return DataSource2.LOCAL;
    }
  }

  /** Factory for loading {@link InputStream}s from {@link File}s. */
  public static class StreamFactory extends FileFactory<InputStream> {

    public StreamFactory() {
      super(
          new DataOpener<InputStream>() {
            @Override
            public void close(InputStream data) throws IOException {
              data.close();
            }

            @Override
            public InputStream open(File file) throws FileNotFoundException {
              return new FileInputStream(file);
            }

            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }
          });
    }
  }

  public static class FileDescriptorFactory extends FileFactory<ParcelFileDescriptor> {

    public FileDescriptorFactory() {
      super(
          new DataOpener<ParcelFileDescriptor>() {
            @Override
            public ParcelFileDescriptor open(File file) throws FileNotFoundException {
              // Read-only mode. A file that can't be opened throws FileNotFoundException, which
              // loadData turns into onLoadFailed.
              return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            }

            @Override
            public void close(ParcelFileDescriptor data) throws IOException {
              data.close();
            }

            @Override
            public Class<ParcelFileDescriptor> getDataClass() {
              return ParcelFileDescriptor.class;
            }
          });
    }
  }

  /**
   * Each loader built here gets this factory's single opener instance; the registry argument is
   * not used.
   */
  public static class FileFactory<Data> implements ModelLoaderFactory<File, Data> {
    public final DataOpener<Data> opener;

    public FileFactory(DataOpener<Data> opener) {
      this.opener = opener;
    }

    @Override
    public final ModelLoader<File, Data> build(Registry registry) {
      return new FileLoader<>(opener);
    }
  }

  /**
   * Strategy used by FileLoader. open signals an unopenable file with FileNotFoundException, and
   * close releases whatever open returned.
   */
  public interface DataOpener<Data> {
    Data open(File file) throws FileNotFoundException;

    void close(Data data) throws IOException;

    Class<Data> getDataClass();
  }
}
