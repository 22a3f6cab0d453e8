package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands each posted item to every listener registered at that moment, on the caller's thread, in
 * the order they registered. A listener is registered under its owner (an activity or fragment)
 * and removed with it.
 */
public class EventDispatcher {

    public final Map<Object, ItemClickListener> listeners = new LinkedHashMap<>();

    public void register(Object owner, ItemClickListener listener) {
        listeners.put(owner, listener);
    }

    public void unregister(Object owner) {
        listeners.remove(owner);
    }

    public void post(Item item) {
        // A copy, so a listener may register or unregister while the item is handed out.
        List<ItemClickListener> targets = new ArrayList<>(listeners.values());
        for (ItemClickListener listener : targets) {
            listener.onItemClick2(item);
        }
    }
}
