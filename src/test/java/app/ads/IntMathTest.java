/*
 * Checks IntMath.scaleWithOffset's order of operations and rounding.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntMathTest {

    @Test
    public void multipliesThenDividesTowardZeroThenAdds() {
        // 7*3 = 21, 21/2 = 10, plus 1 gives 11.
        assertEquals(11, IntMath.scaleWithOffset(7, 3, 2, 1));
        // -21/2 rounds toward zero to -10, not -11.
        assertEquals(-10, IntMath.scaleWithOffset(-7, 3, 2, 0));
    }
}
