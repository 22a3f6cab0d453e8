/*
 * Shows a photo gallery built from a list of strings that travels through the Intent as a JSON
 * array. Companion.createIntent serializes the list with Gson under "LIST_PHOTO". onCreate parses
 * it back and hands the result to GalleryFragment in R.id.container. A back press just finishes
 * the activity.
 */
package lozi.loship_merchant.screens.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentNavigator3;
import unnamed.GalleryFragment;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryViewerActivity
  extends BaseActivity
{
  public static final Companion Companion = new Companion(null);
  
    public void _$_clearFindViewByIdCache() {}
  
  @Override
  public void onBackPressed()
  {
    // Finishes directly without calling the superclass back handling.
    finish();
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.activity_gallery_viewer);
    Intent intent = getIntent();
    String listPhotosString = null;
    if (intent != null)
    {
      Bundle extras = intent.getExtras();
      if (extras != null) {
        // A bundle without the key gives "[]", an empty list; a missing Intent or bundle leaves
        // the string null.
        listPhotosString = extras.getString("LIST_PHOTO", "[]");
      }
    }
    Type type = new PhotoListTypeToken().getType();
    List list;
    try
    {
      Object parsed = new Gson().fromJson(listPhotosString, type);
      // Gson returns null for null input, so this check throws in that case, and the catch below
      // supplies an empty list.
      Intrinsics.checkNotNullExpressionValue(parsed, "{\n                                            Gson().fromJson(listPhotosString, type)\n                                        }");
      list = (List)parsed;
    }
    catch (Exception e)
    {
      // Malformed JSON also lands here, so the fragment always gets a list, possibly an empty one.
      list = new ArrayList();
    }
    // The fragment is added only on first creation; after recreation the fragment manager restores
    // the existing one, so adding it again would stack a duplicate.
    if (bundle == null) {
      FragmentNavigator3.replaceFragment(getSupportFragmentManager(), GalleryFragment.companion.newInstance(list), R.id.container);
    }
  }
  
  public static final Intent createIntent(Context context, List<String> listPhotos)
  {
    return Companion.createIntent(context, listPhotos);
  }
  
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
    
    public final Intent createIntent(Context from, List<String> listPhotos)
    {
      Intrinsics.checkNotNullParameter(from, "from");
      Intrinsics.checkNotNullParameter(listPhotos, "listPhotos");
      Intent intent = new Intent(from, GalleryViewerActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("LIST_PHOTO", new Gson().toJson(listPhotos));
      intent.putExtras(bundle);
      return intent;
    }
  }
}
