package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;

/**
 * A model loader for loading data from byte arrays.
 *
 * @param <Data> The type of data that will be loaded from the byte array.
 */
public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
	public final Converter<Data> converter;

	public ByteArrayLoader(Converter<Data> converter) {
		this.converter = converter;
	}

	@Override
	public boolean handles(byte[] model) {
		// Every byte array is accepted, including an empty one.
		return true;
	}

	@Override
	public LoadData<Data> buildLoadData(
		byte[] model, int width, int height, Options options) {
		// The array itself is the cache key model; width, height and options are ignored.
		return new LoadData<>(
			new ObjectKey(model), new ByteArrayFetcher<>(model, converter));
	}

	public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
		public final byte[] data;
		public final Converter<Data> converter;

		public ByteArrayFetcher(byte[] data, Converter<Data> converter) {
			this.data = data;
			this.converter = converter;
		}

		@Override
		public void loadData(
			Priority priority, DataCallback<? super Data> callback) {
			// Converts and delivers at once on the calling thread, so cleanup and cancel have
			// nothing to do.
			callback.onDataReady(converter.convert(data));
		}

		@Override
		public void cleanup() {
			// Do nothing.
		}

		@Override
		public void cancel() {
			// Do nothing.
		}

		@Override
		public Class<Data> getDataClass() {
			return converter.getDataClass();
		}

		@Override
		public DataSource2 getDataSource() {
			// Bytes already in memory count as a local source.
			return DataSource2.LOCAL;
		}
	}

	/**
	 * Converts bytes into an instance of the data class.
	 *
	 * @param <Data> The data type that byte arrays are converted to.
	 */
	public interface Converter<Data> {
		Data convert(byte[] model);

		Class<Data> getDataClass();
	}

	/**
	 * Loads {@link ByteBuffer}s from byte arrays.
	 */
	public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {

		@Override
		public ModelLoader<byte[], ByteBuffer> build(
			Registry registry) {
			return new ByteArrayLoader<>(
				new Converter<ByteBuffer>() {
					@Override
					public Class<ByteBuffer> getDataClass() {
						return ByteBuffer.class;
					}

					@Override
					public ByteBuffer convert(byte[] model) {
						// Wraps without copying, so later writes to the array show in the buffer.
						return ByteBuffer.wrap(model);
					}
				});
		}

	}

	/**
	 * Loads {@link InputStream}s from byte arrays.
	 */
	public static class ByteArrayStreamFactory implements ModelLoaderFactory<byte[], InputStream> {

		@Override
		public ModelLoader<byte[], InputStream> build(
			Registry registry) {
			return new ByteArrayLoader<>(new Converter<InputStream>() {
				@Override
				public Class<InputStream> getDataClass() {
					return InputStream.class;
				}

				@Override
				public InputStream convert(byte[] model) {
					// Reads straight from the array; closing the stream releases nothing.
					return new ByteArrayInputStream(model);
				}
			});
		}
	}
}
