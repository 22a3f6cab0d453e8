/*
 * Gson type token that keeps the List of String element type for deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken extends TypeToken<List<? extends String>> {
}
