package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Attaches fragments. */
public interface FragmentAttacher {

  /**
   * Attaches the given fragment using the given fragment manager.
   *
   * @param fragmentManager The fragment manager used for the attachment
   * @param fragment The fragment to be attached
   */
  void attachFragment(FragmentManager fragmentManager, Fragment fragment);
}
