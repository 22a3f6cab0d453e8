/*
 * Mutable serializable holder for a millisecond time; toString gives the plain number.
 */
package unnamed;

import java.io.Serializable;

public final class TimestampHolder implements Serializable {
    public long timeMillis;
    @Override
    public String toString() {
        return String.valueOf(timeMillis);
    }
}
