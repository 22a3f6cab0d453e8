/*
 * Supplies a ParcelFileDescriptor for a content Uri to the ContentUriFetcher base, which receives
 * the resolver and Uri from the constructor. loadData opens the Uri read-only and unwraps the
 * asset descriptor. getDataClass reports the type produced, and close releases a descriptor once
 * the caller is done with it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class UriFileDescriptorFetcher extends ContentUriFetcher<ParcelFileDescriptor> {

    public UriFileDescriptorFetcher(ContentResolver contentResolver, Uri uri)
    {
        super(contentResolver, uri);
    }

    @Override
    public void close(ParcelFileDescriptor parcelfiledescriptor)
        throws IOException
    {
        parcelfiledescriptor.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass()
    {
        return ParcelFileDescriptor.class;
    }

    @Override
    public ParcelFileDescriptor loadData(Uri uri, ContentResolver contentresolver)
        throws FileNotFoundException
    {
        AssetFileDescriptor descriptor = contentresolver.openAssetFileDescriptor(uri, "r");
        // A null result from the resolver becomes a FileNotFoundException naming the Uri, so
        // loadData never returns null.
        if(descriptor != null)
            return descriptor.getParcelFileDescriptor();
        else
            throw new FileNotFoundException((new StringBuilder()).append("FileDescriptor is null for: ").append(uri).toString());
    }
}
