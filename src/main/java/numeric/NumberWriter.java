/*
 * Writes the decimal text of int and long values into byte or char arrays at a given position and
 * returns the position just past the last character written, so calls can be chained. Values are
 * split into groups of three digits whose ASCII characters are looked up in digitTable; the
 * leading group is written by putDigits without leading zeros and every later group by putTriplet
 * or putNineDigits with zeros kept. putInt and putLong choose a path by magnitude, and each byte
 * method has a char twin with the same logic. The caller must supply room for up to 11 characters
 * for an int and 20 for a long, or the array write throws ArrayIndexOutOfBoundsException.
 */
package numeric;

public final class NumberWriter {
    /**
     * Indexed by 0 through 999; every entry holds three digits including leading zeros, e.g. index
     * 7 holds '0','0','7', and callers drop leading zeros by writing fewer of them.
     */
    public static final int[] digitTable = new int[1000];
    static {
        // Each entry packs the three ASCII digits of its index, highest digit in bits 16-23
        for (int i = 0, v = 0, b = 0, c = 0; i < 1000; i += 1, c += 1) {
            if (c == 10) {
                c = 0;
                b += 1;

                if (b == 10) {
                    b = 0;
                    v += 1;
                }
            }
            digitTable[i] = ( ( ( v + '0' ) << 16 ) | ( ( b + '0' ) << 8 ) | ( c + '0' ) );
        }
    }

    /**
     * Negating the minimum value overflows back to itself, so its text is prepared once and copied
     * as is.
     */
    public static final String minIntString = String.valueOf(Integer.MIN_VALUE);
    public static final String minLongString = String.valueOf(Long.MIN_VALUE);

    /**
     * number must be 0 through 999; exactly three characters are always written, so 7 becomes
     * "007", and position advances by 3. The byte cast keeps only the low 8 bits, which drops the
     * higher digits without masking.
     */
    public static int putTriplet(int number, byte[] array, int position) {
        // The index is the number to print
        // 	Extract three digits presented in a 24 bit integer to the array
        final int v = digitTable[number];
        array[position++] = (byte) ( v >> 16 );
        array[position++] = (byte) ( v >> 8 );
        array[position++] = (byte) ( v );
        return position;
    }

    public static int putTripletChars(int number, char[] array, int position) {
        final int v = digitTable[number];
        array[position++] = (char) ( v >> 16 );
        // A char cast keeps 16 bits, so v >> 8 would still carry the hundreds digit in its high
        // byte; masking with 0x7F leaves only the ASCII digit. The first write needs no mask
        // because nothing lies above bit 23.
        array[position++] = (char) ( v >> 8 & 0x7F );
        array[position++] = (char) ( v & 0x7F );
        return position;
    }

    /**
     * number must be 0 through 999; 0 to 9 writes one character, 10 to 99 two and 100 or more
     * three. E.g. 42 looks up '0','4','2' and writes only v >> 8 ('4') and v ('2').
     */
    public static int putDigits(int number, byte[] array, int position) {
        // Skip leading zeros
        final int v = digitTable[number];
        if (number <= 9)
            array[position++] = (byte) ( v );
        else if (number <= 99) {
            array[position++] = (byte) ( v >> 8 );
            array[position++] = (byte) ( v );
        } else {
            array[position++] = (byte) ( v >> 16 );
            array[position++] = (byte) ( v >> 8 );
            array[position++] = (byte) ( v );
        }
        return position;
    }

    public static int putDigitsChars(int number, char[] array, int position) {
        final int v = digitTable[number];
        if (number <= 9)
            array[position++] = (char) ( v & 0x7F );
        else if (number <= 99) {
            array[position++] = (char) ( v >> 8 & 0x7F );
            array[position++] = (char) ( v & 0x7F );
        } else {
            array[position++] = (char) ( v >> 16 );
            array[position++] = (char) ( v >> 8 & 0x7F );
            array[position++] = (char) ( v & 0x7F );
        }
        return position;
    }

    /**
     * number must be 0 through 999,999,999; exactly nine characters are written. E.g. 1,234,567
     * splits into low 567, mid 234 and high 1 and is written as "001234567".
     */
    public static int putNineDigits(int number, byte[] array, int position) {
        // The number is divided into 3 parts

        final int lowThreeDigits = number % 1000;     // extract last 3 digits
        number /= 1000;
        final int midThreeDigits = number % 1000;     // extract mid 3 digits
        number /= 1000;
        // Since it wouldn't be the first one we don't have to worry about leading zeros

        int v = digitTable[number];
        array[position++] = (byte) ( v >> 16 );
        array[position++] = (byte) ( v >> 8 );
        array[position++] = (byte) ( v );

        // Print middle three digits and lower three digits in our subroutine
        position = putTriplet(midThreeDigits, array, position);
        return putTriplet(lowThreeDigits, array, position);
    }

    public static int putNineDigitsChars(int number, char[] array, int position) {
        final int lowThreeDigits = number % 1000;
        number /= 1000;
        final int midThreeDigits = number % 1000;
        number /= 1000;

        int v = digitTable[number];
        array[position++] = (char) ( v >> 16 );
        array[position++] = (char) ( v >> 8 & 0x7F );
        array[position++] = (char) ( v & 0x7F );

        position = putTripletChars(midThreeDigits, array, position);
        return putTripletChars(lowThreeDigits, array, position);
    }

    public static boolean isNonFinite(double value) {
        return Double.isNaN(value) || Double.isInfinite(value);
    }

    public static boolean isNonFiniteFloat(float value) {
        return Float.isNaN(value) || Float.isInfinite(value);
    }

    /**
     * Each path writes the leading group with putDigits and the rest as zero-padded triplets.
     */
    public static int putInt(int value, byte[] array, int pos) {
        // Handle negative numbers
        if (value < 0) {
            // minimum value is a special case because its digits will be flipped if converted
            // check before time.
            if (value == Integer.MIN_VALUE) {
                final int length = minIntString.length();
                for (int i = 0; i < length; i++)
                    array[pos++] = (byte) minIntString.charAt(i);
                return pos;
            }

            array[pos++] = '-';
            // With the minimum value already handled, negation cannot overflow, so value is now 1
            // through 2,147,483,647.
            value = -value;
        }

        // Below a million the value fits in one or two groups of three digits.
        if (value < 1000000) {
            if (value < 1000) {
                if (value < 10) {
                    array[pos++] = (byte) ( value + '0' );
                    return pos;
                }
                return putDigits(value, array, pos);
            }
            final int v1 = value / 1000;
            // E.g. 123,456 gives v1 = 123, written as "123", then 456 as a padded triplet.
            pos = putTriplet(value - v1 * 1000, array, putDigits(v1, array, pos));
            return pos;
        }

        if (value >= 1000_000_000) {
            // Ten-digit values start with 1 or 2, followed by nine more digits
            int rest = value - 1000_000_000;
            if (rest >= 1000_000_000) {
                rest -= 1000_000_000;
                array[pos++] = '2';
            } else {
                array[pos++] = '1';
            }
            return putNineDigits(rest, array, pos);
        }

        // Covers 7 to 9 digits; e.g. 12,345,678 gives v1 = 12,345 and v2 = 12, written as "12",
        // "345", "678".
        final int v1 = value / 1000;
        final int v2 = v1 / 1000;
        return putTriplet(value - v1 * 1000, array, putTriplet(v1 - v2 * 1000, array, putDigits(v2, array, pos)));
    }

    /**
     * Same paths as putInt, writing chars with the masks explained at putTripletChars.
     */
    public static int putIntChars(int value, char[] array, int pos) {
        // Handle negative numbers
        if (value < 0) {
            // minimum value is a special case because its digits will be flipped if converted
            // check before time.
            if (value == Integer.MIN_VALUE) {
                int length = minIntString.length();
                // Copies the whole prepared string into the array at pos.
                minIntString.getChars(0, length, array, pos);
                return pos + length;
            }

            array[pos++] = '-';
            value = -value;
        }
        if (value < 1000000) {
            if (value < 1000) {
                if (value < 10) {
                    array[pos++] = (char) ( value + '0' );
                    return pos;
                }
                return putDigitsChars(value, array, pos);
            }
            final int v1 = value / 1000;
            pos = putTripletChars(value - v1 * 1000, array, putDigitsChars(v1, array, pos));
            return pos;
        }

        if (value >= 1000_000_000) {
            int rest = value - 1000_000_000;
            if (rest >= 1000_000_000) {
                rest -= 1000_000_000;
                array[pos++] = '2';
            } else {
                array[pos++] = '1';
            }
            return putNineDigitsChars(rest, array, pos);
        }

        final int v1 = value / 1000;
        final int v2 = v1 / 1000;
        return putTripletChars(value - v1 * 1000, array, putTripletChars(v1 - v2 * 1000, array, putDigitsChars(v2, array, pos)));
    }

    /**
     * Longs within int range go to putInt; only larger magnitudes use the nine-digit split below.
     */
    public static int putLong(long value, byte[] array, int pos) {
        // Handle negative numbers
        if (value < 0) {
            // Integer.MIN_VALUE itself is not delegated; it is negated to 2,147,483,648, split
            // into high 2 and low 147,483,648, and written as "-2147483648".
            if (value > Integer.MIN_VALUE)
                return putInt((int) value, array, pos);

            if (value == Long.MIN_VALUE) {
                final int length = minLongString.length();
                for (int i = 0; i < length; i++)
                    array[pos++] = (byte) minLongString.charAt(i);
                return pos;
            }

            array[pos++] = '-';
            // Long.MIN_VALUE is handled above, so this negation cannot overflow.
            value = -value;
        } else if (value <= Integer.MAX_VALUE)
            return putInt((int) value, array, pos);

        // Number is more than 9 digits

        final long lowNineDigits = value % 1000_000_000;    // Extract last 9 digits
        // The largest long, 9,223,372,036,854,775,807, gives high 9,223,372,036 and low
        // 854,775,807.
        final long highNineDigits = value / 1000_000_000;    // Extract rest of the digits

        // Here high is 1 through 999,999,999, giving 10 to 18 digits in total.
        if (highNineDigits < 1000_000_000) { // Up to 18 digits in total
            if (highNineDigits < 1000_000) {
                if (highNineDigits < 1000) {
                    pos = putDigits((int) highNineDigits, array, pos);
                } else { // Bigger than one thousand
                    // For high 1,000 to 999,999, v2 is the leading group written without leading
                    // zeros and lo2 the padded group; e.g. 12,345 gives "12" then "345".
                    final int v2 = (int) (highNineDigits / 1000);
                    final int lo2 = (int) (highNineDigits - v2 * 1000);
                    int v = digitTable[v2];
                    if (v2 > 9) {
                        if (v2 > 99)
                            array[pos++] = (byte) ( v >> 16 );
                        array[pos++] = (byte) ( v >> 8 );
                    }
                    array[pos++] = (byte) ( v );
                    v = digitTable[lo2];
                    array[pos++] = (byte) ( v >> 16 );
                    array[pos++] = (byte) ( v >> 8 );
                    array[pos++] = (byte) ( v );
                }
            } else {
                // Upper three digits are the rest digits
                final int v3 = (int) (highNineDigits / 1000_000);
                pos = putDigits(v3, array, pos);
                // Print them and continue printing rest of the digits
                int v = digitTable[(int) (highNineDigits / 1000 - v3 * 1000)];
                array[pos++] = (byte) ( v >> 16 );
                array[pos++] = (byte) ( v >> 8 );
                array[pos++] = (byte) ( v );
                v = digitTable[(int) (highNineDigits % 1000)];
                array[pos++] = (byte) ( v >> 16 );
                array[pos++] = (byte) ( v >> 8 );
                array[pos++] = (byte) ( v );
            }
        } else { // 19 digits in total
            // Extract the leading digit above the two nine-digit groups
            final long v2 = highNineDigits / 1000_000_000;
            // Print them and continue printing rest of the digits
            pos = putDigits((int) (v2), array, pos);
            pos = putNineDigits((int) (highNineDigits - (v2 * 1000_000_000)), array, pos);
        }
        // The low nine digits always follow in full with zeros kept, e.g. 5,000,000,000 ends with
        // "000000000".
        return putNineDigits((int) (lowNineDigits), array, pos);
    }

    /**
     * Same paths as putLong, writing chars and delegating to putIntChars within int range.
     */
    public static int putLongChars(long value, char[] array, int pos) {
        if (value < 0) {
            if (value > Integer.MIN_VALUE)
                return putIntChars((int) value, array, pos);

            if (value == Long.MIN_VALUE) {
                int length = minLongString.length();
                // Copies the whole prepared string into the array at pos.
                minLongString.getChars(0, length, array, pos);
                return pos + length;
            }

            array[pos++] = '-';
            value = -value;
        } else if (value <= Integer.MAX_VALUE)
            return putIntChars((int) value, array, pos);

        final long lowNineDigits = value % 1000_000_000;    // Extract last 9 digits
        final long highNineDigits = value / 1000_000_000;    // Extract rest of the digits

        if (highNineDigits < 1000_000_000) { // Up to 18 digits in total
            if (highNineDigits < 1000_000) {
                if (highNineDigits < 1000) {
                    pos = putDigitsChars((int) highNineDigits, array, pos);
                } else { // Bigger than one thousand
                    final int v2 = (int) (highNineDigits / 1000);
                    final int lo2 = (int) (highNineDigits - v2 * 1000);
                    int v = digitTable[v2];
                    if (v2 > 9) {
                        if (v2 > 99)
                            array[pos++] = (char) ( v >> 16 );
                        array[pos++] = (char) ( v >> 8 & 0x7F );
                    }
                    array[pos++] = (char) ( v & 0x7F );
                    v = digitTable[lo2];
                    array[pos++] = (char) ( v >> 16 );
                    array[pos++] = (char) ( v >> 8 & 0x7F );
                    array[pos++] = (char) ( v & 0x7F );
                }
            } else {
                final int v3 = (int) (highNineDigits / 1000_000);
                pos = putDigitsChars(v3, array, pos);
                int v = digitTable[(int) (highNineDigits / 1000 - v3 * 1000)];
                array[pos++] = (char) ( v >> 16 );
                array[pos++] = (char) ( v >> 8 & 0x7F );
                array[pos++] = (char) ( v & 0x7F );
                v = digitTable[(int) (highNineDigits % 1000)];
                array[pos++] = (char) ( v >> 16 );
                array[pos++] = (char) ( v >> 8 & 0x7F );
                array[pos++] = (char) ( v & 0x7F );
            }
        } else { // 19 digits in total
            final long v2 = highNineDigits / 1000_000_000;
            pos = putDigitsChars((int) (v2), array, pos);
            pos = putNineDigitsChars((int) (highNineDigits - (v2 * 1000_000_000)), array, pos);
        }
        return putNineDigitsChars((int) (lowNineDigits), array, pos);
    }
}
