/*
 * Maps status codes 1 to 7 to display colours: 1 is grey, 2 is red, 3 and 4 are yellow, and 5 to 7
 * are green.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;

public class StatusColors {

    public static final SparseIntArray colorByStatus = new SparseIntArray(7);
    static {
        colorByStatus.append(1, Color.GRAY);
        colorByStatus.append(2, Color.RED);
        colorByStatus.append(3, Color.YELLOW);
        colorByStatus.append(4, Color.YELLOW);
        colorByStatus.append(5, Color.GREEN);
        colorByStatus.append(6, Color.GREEN);
        colorByStatus.append(7, Color.GREEN);
    }

    public static int getColorForStatus(int status) {
        // Any code outside 1 to 7, including 0 and negative codes, gets white.
        return colorByStatus.get(status, Color.WHITE);
    }
}
