/*
 * Key-value store for saved state. set checks each value's type, then hands the value to an
 * observer registered for that key or stores it in values. When savedStateProvider is asked to
 * save, each registered provider's bundle is first stored under its key. All keys and values are
 * then written as two parallel lists. restore rebuilds a handle from that saved bundle plus a
 * bundle of defaults.
 */
package unnamed;

import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.savedstate.SavedStateRegistry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandle {

  public final Map<String, Object> values;

  public final Map<String, SavedStateRegistry.SavedStateProvider> providers = new HashMap();
  public final Map<String, DishStream> observers = new HashMap();

  /**
   * A value is accepted if it is an instance of any listed class. Below API 21 the Size and SizeF
   * slots hold Integer.TYPE instead.
   */
  public static final Class[] SUPPORTED_TYPES = {Boolean.TYPE, boolean[].class, Double.TYPE, double[].class, Integer.TYPE, int[].class, Long.TYPE, long[].class, String.class, String[].class, Binder.class, Bundle.class, Byte.TYPE, byte[].class, Character.TYPE, char[].class, CharSequence.class, CharSequence[].class, ArrayList.class, Float.TYPE, float[].class, Parcelable.class, Parcelable[].class, Serializable.class, Short.TYPE, short[].class, SparseArray.class, 21 <= Build.VERSION.SDK_INT ? Size.class : Integer.TYPE, 21 <= Build.VERSION.SDK_INT ? SizeF.class : Integer.TYPE};

  public final SavedStateRegistry.SavedStateProvider savedStateProvider = new SavedStateRegistry.SavedStateProvider() {

    public Bundle saveState() {
      // Iterates over a copy of providers. Each provider's bundle goes through set, so an observer
      // registered for that key receives it instead of values.
      for (Map.Entry<String, SavedStateRegistry.SavedStateProvider> entry : new HashMap<>(SavedStateHandle.this.providers).entrySet()) {
        Bundle bundle = entry.getValue().saveState();
        SavedStateHandle.this.set(entry.getKey(), bundle);
      }
      Set<String> keySet = SavedStateHandle.this.values.keySet();
      ArrayList arrayList = new ArrayList(keySet.size());
      ArrayList arrayList2 = new ArrayList(arrayList.size());
      // Both lists are filled in one pass, so the value at each index belongs to the key at the
      // same index. restore relies on this pairing.
      for (String keyStr : keySet) {
        arrayList.add(keyStr);
        arrayList2.add(SavedStateHandle.this.values.get(keyStr));
      }
      Bundle bundle2 = new Bundle();
      bundle2.putParcelableArrayList("keys", arrayList);
      bundle2.putParcelableArrayList("values", arrayList2);
      return bundle2;
    }
  };

  public SavedStateHandle(Map<String, Object> map) {
    this.values = new HashMap(map);
  }

  /**
   * bundle is the saved state and bundle2 holds the defaults. Defaults are loaded first and saved
   * entries overwrite them: defaults {a:1} with keys [a,b] and values [2,3] give {a:2, b:3}. A
   * saved bundle with a missing list, or with lists of different sizes, throws.
   */
  public static SavedStateHandle restore(Bundle bundle, Bundle bundle2) {
    ArrayList parcelableArrayList;
    if (bundle == null && bundle2 == null) {
      return new SavedStateHandle();
    }
    Map hashMap = new HashMap();
    if (bundle2 != null) {
      for (String str : bundle2.keySet()) {
        hashMap.put(str, bundle2.get(str));
      }
    }
    if (bundle == null) {
      return new SavedStateHandle(hashMap);
    }

    parcelableArrayList = bundle.getParcelableArrayList("keys");
    ArrayList arrayList =  bundle.getParcelableArrayList("values");
    if (parcelableArrayList != null && arrayList != null && parcelableArrayList.size() == arrayList.size()) {
      for (int i = 0; i < parcelableArrayList.size(); i++) {
        hashMap.put((String) parcelableArrayList.get(i), arrayList.get(i));
      }
      return new SavedStateHandle(hashMap);
    }
    throw new IllegalStateException("Invalid bundle passed as restored state");
  }

  public SavedStateRegistry.SavedStateProvider getSavedStateProvider() {
    return this.savedStateProvider;
  }

  public <T> void set(String str, T t) {
    // Validation runs first, so an unsupported type throws IllegalArgumentException before any
    // state changes.
    validateValue(t);
    DishStream dishStream = this.observers.get(str);
    if (dishStream != null) {
      dishStream.setValue((Object) t);
    } else {
      this.values.put(str, t);
    }
  }

  public static void validateValue(Object obj) {
    // Null is always accepted.
    if (obj == null) {
      return;
    }
    for (Class cls : SUPPORTED_TYPES) {
      if (cls.isInstance(obj)) {
        return;
      }
    }
    throw new IllegalArgumentException("Can't put value with type " + obj.getClass() + " into saved state");
  }

  public SavedStateHandle() {
    this.values = new HashMap();
  }
}
