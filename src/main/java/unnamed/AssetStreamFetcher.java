/*
 * Exposes an asset as a raw InputStream: the base AssetFetcher is given the AssetManager and path,
 * and these overrides name the data type, open the asset and close it.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetFetcher<InputStream> {
    public AssetStreamFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void close(InputStream inputStream) throws IOException {
        inputStream.close();
    }

    @Override
    public InputStream open(AssetManager assetManager, String str) throws IOException {
        // Opens the named asset freshly on each call; close() here is what releases the returned
        // stream.
        return assetManager.open(str);
    }
}
