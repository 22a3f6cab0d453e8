package unnamed;

import java.util.Stack;

// Pushes an item only when the stack does not contain it yet
public final class StackUtils {
    /**
     * The check scans the whole stack using equals, so each call is linear in stack size.
     */
    public static final <E> void addIfAbsent(Stack<E> stack, E item) {
        if (!stack.contains(item)) {
            stack.push(item);
        }
    }

    /**
     * Untyped entry point that forwards to addIfAbsent.
     */
    public static final void pushUnique(Stack stack, Object item) {
        addIfAbsent(stack, item);
    }
}
