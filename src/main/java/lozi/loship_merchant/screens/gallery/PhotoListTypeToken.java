/*
 * Captures the generic type List<? extends String> at runtime so Gson can parse the photo JSON
 * array into a list.
 */
package lozi.loship_merchant.screens.gallery;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PhotoListTypeToken
  extends TypeToken<List<? extends String>>
{}
