/*
 * Glide transcoder that turns a decoded GIF drawable back into raw bytes by copying its backing
 * buffer through ByteBufferUtils.
 */
package unnamed;

import java.nio.ByteBuffer;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.bytes.BytesResource;

public class ByteBufferDecoder implements ResourceTranscoder<GifDrawable, byte[]> {


	@Override
	public Holder<byte[]> decode(Holder<GifDrawable> toTranscode, Options options) {
		// The drawable's own buffer is read, so the bytes are the encoded GIF data rather than
		// rendered frames.
		final ByteBuffer byteBuffer = toTranscode.get().getBuffer();
		return new BytesResource(ByteBufferUtils.toBytes(byteBuffer));
	}
}
