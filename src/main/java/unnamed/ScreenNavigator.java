/*
 * Screen actions: close, return a result code with an intent, or show a fragment.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public interface ScreenNavigator {
   void finish();

   void setResult(int resultCode, Intent data);

   void showFragment(Fragment fragment);
}
