/*
 * Mutable pair of a count starting at 0 and a ResultStatus starting at SUCCESS; setStatus rejects
 * null through a Kotlin null check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StatusHolder {
    public int count;
    public ResultStatus status = ResultStatus.SUCCESS;

    public final int getCount() {
        return this.count;
    }

    public final ResultStatus getStatus() {
        return this.status;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setStatus(ResultStatus status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }
}
