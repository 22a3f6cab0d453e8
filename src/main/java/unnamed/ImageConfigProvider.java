/*
 * Contract for supplying a decode provider for a given context, plus main and small cache
 * creators, any of which may be null.
 */
package unnamed;

import android.content.Context;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public interface ImageConfigProvider {
  @Nullable
  DecodeProvider createDecodeProvider(@Nullable Context context);

  @Nullable
  Creator getMainCache();

  @Nullable
  Creator getSmallCache();
}
