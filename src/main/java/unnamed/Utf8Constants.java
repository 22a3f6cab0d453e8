/*
 * Shares one UTF-8 Charset constant with every type that implements it.
 */
package unnamed;

import java.nio.charset.Charset;

public interface Utf8Constants {
    Charset utf8 = Charset.forName("UTF-8");
}
