package unnamed;

import javax.annotation.Nullable;

public class SelectionState2 implements ResultCallback3 {
    // Selection reported by the last callback; 1 until one arrives.
    public int selection = 1;

    @Override
    public void onResult(String buttonId, int selection, boolean isCancel, @Nullable String message) {
        this.selection = selection;
    }

    public int getSelection() {
        return selection;
    }
}
