/*
 * Declares setting an item callback and a listener callback, plus a reset.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface DishSelectListener {
    void setAdapterCallback(@NotNull ItemCallback itemCallback);

    void setListener(@NotNull ListenerCallback listenerCallback);

    void reset();
}
