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
                if (!(getFirst() == ((CharRange) obj).getFirst()) || !(getLast() == ((CharRange) obj).getLast())) {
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
        return (getFirst() * 31) + getLast();
    }

    public boolean isEmpty() {
        return Intrinsics.compare(getFirst(), getLast()) > 0;
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }
}
