/*
 * Integer arithmetic helper; e.g. (7, 3, 2, 1) gives 7*3 = 21, 21/2 = 10, plus 1 = 11.
 */
package app.ads;

public final class IntMath {
    public static int scaleWithOffset(int value, int multiplier, int divisor, int offset) {
        // Multiplying first keeps precision but can overflow int; a divisor of zero throws
        // ArithmeticException.
        return (value * multiplier / divisor) + offset;
    }
}
