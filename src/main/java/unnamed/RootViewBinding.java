package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding whose root the screen or row shows.
 */
public interface RootViewBinding extends ViewBinding {
}
