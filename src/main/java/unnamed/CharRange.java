package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CharRange extends CharProgression {

    static {
        // Builds the empty range (first > last); the instance is not kept
        new CharRange('\u0001', '\u0000');
    }

    public CharRange(char first, char last) {
        super(first, last, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CharRange) {
            if (!isEmpty() || !((CharRange) obj).isEmpty()) {
                if (!(first == ((CharRange) obj).first) || !(last == ((CharRange) obj).last)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (first * 31) + last;
    }

    public boolean isEmpty() {
        return Intrinsics.compare(first, last) > 0;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
