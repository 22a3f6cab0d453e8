/*
 * Captures the generic type ArrayList<CategoryModel> so Gson can turn a JSON category list into a
 * typed list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import lozi.loship_merchant.models.eatery.CategoryModel;

public final class CategoryListTypeToken extends TypeToken<ArrayList<CategoryModel>> {
}
