/*
 * A decoder contract: canDecode checks a source under the given options, and decode produces a
 * sized result holder.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {

    boolean canDecode(T source, Options options) throws IOException;

    Holder<Z> decode(T source, int width, int height, Options options) throws IOException;
}
