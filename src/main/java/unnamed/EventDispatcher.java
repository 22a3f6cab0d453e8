package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands posted items to the listeners registered with it, on the posting thread, in the order they
 * registered. A listener registered with a label hears only items of that label; one registered
 * without hears all. Listeners are kept by owner until unregister(owner).
 */
public class EventDispatcher {
    private static final class Registration {
        final String label;
        final Object owner;
        final ItemClickListener listener;

        Registration(String label, Object owner, ItemClickListener listener) {
            this.label = label;
            this.owner = owner;
            this.listener = listener;
        }
    }

    private final List<Registration> registrations = new ArrayList<>();

    public synchronized void register(Object owner, ItemClickListener listener) {
        registrations.add(new Registration(null, owner, listener));
    }

    public synchronized void register(String label, Object owner, ItemClickListener listener) {
        registrations.add(new Registration(label, owner, listener));
    }

    public synchronized void unregister(Object owner) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).owner == owner) {
                registrations.remove(i);
            }
        }
    }

    /** A listener may unregister while it is being told; the others registered at post time still hear it. */
    public void post(Item item) {
        List<Registration> now;
        synchronized (this) {
            now = new ArrayList<>(registrations);
        }
        for (Registration r : now) {
            if (r.label == null || r.label.equals(item.getLabel())) {
                r.listener.onItemClick2(item);
            }
        }
    }
}
