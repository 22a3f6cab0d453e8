/*
 * Supplies the ParcelFileDescriptor-specific steps for AssetFetcher: opening an asset path, naming
 * the data class and closing the descriptor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class ParcelFileDescriptorAssetFetcher extends AssetFetcher<ParcelFileDescriptor> {

    public ParcelFileDescriptorAssetFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public ParcelFileDescriptor openData(AssetManager assetManager, String path) throws IOException {
        // openFd works only for assets stored uncompressed in the package; for a compressed asset
        // it throws an IOException here.
        return assetManager.openFd(path).getParcelFileDescriptor();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void close(ParcelFileDescriptor data) throws IOException {
        data.close();
    }
}
