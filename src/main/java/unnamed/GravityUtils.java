package unnamed;

import android.annotation.SuppressLint;

public final class GravityUtils {
    public static final GravityUtils INSTANCE = new GravityUtils();

    // Maps the horizontal part of the flags to a Gravity value, or returns the fallback.
    @SuppressLint({"RtlHardcoded"})
    public final int toHorizontalGravity(int flags, int fallback) {
        // 16, 32 and 48 give Gravity.LEFT, RIGHT and CENTER_HORIZONTAL. For example, flags 0x31
        // give 1.
        int horizontal = horizontalFlags(flags);
        if (horizontal == 16) {
            return 3;
        }
        if (horizontal != 32) {
            return horizontal != 48 ? fallback : 1;
        }
        return 5;
    }

    // Maps the vertical part of the flags to a Gravity value, or returns the fallback.
    public final int toVerticalGravity(int flags, int fallback) {
        // 1, 2 and 3 give Gravity.TOP, BOTTOM and CENTER_VERTICAL.
        int vertical = verticalFlags(flags);
        if (vertical == 1) {
            return 48;
        }
        if (vertical != 2) {
            return vertical != 3 ? fallback : 16;
        }
        return 80;
    }

    public final int horizontalFlags(int flags) {
        return flags & 0xf0;
    }

    public final int verticalFlags(int flags) {
        // -241 is ~0xf0, so every bit except the horizontal ones is kept.
        return flags & -241;
    }

    public final boolean isUnsetGravity(int flags) {
        // True only for these four exact values.
        if (flags == 0 || flags == 4 || flags == 64 || flags == 68) {
            return true;
        }
        return false;
    }
}
