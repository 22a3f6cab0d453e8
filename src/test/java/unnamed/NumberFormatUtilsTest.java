/*
 * Checks currency text. Dots group thousands, fractions round (1234567.6 gives "1.234.568 đ"), and
 * null gives "0đ" with no space.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatUtilsTest {

    @Test
    public void currencyGroupsThousandsWithDotsAndRoundsAwayFractions() {
        assertEquals("1.234.568 đ", NumberFormatUtils.formatCurrency(1234567.6));
        assertEquals("0đ", NumberFormatUtils.formatCurrency(null));
    }
}
