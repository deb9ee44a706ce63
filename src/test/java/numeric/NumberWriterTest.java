/*
 * Writes each sample value with the int and long writers into byte and char arrays at a nonzero
 * offset, then compares the text between that offset and the returned end index with
 * Long.toString.
 */
package numeric;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class NumberWriterTest {
    /**
     * The samples sit on digit-count boundaries and at both ends of the int and long ranges, where
     * MIN_VALUE cannot be negated without overflow.
     */
    private static final long[] VALUES = {0, 7, -7, 42, 999, 1000, 12345, -100000, 999999, 1000000, 1234567,
            99999999, 1000000000, 2000000123, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE + 1L,
            2147483648L, 12345678901234L, -999999999999L, 123456789012345678L, 1000000000000000000L,
            Long.MAX_VALUE, Long.MIN_VALUE, Long.MIN_VALUE + 1};

    @Test
    public void writesIntsWithMinimumValue() {
        for (long l : VALUES) {
            if (l != (int) l) {
                continue;
            }
            // 13 is exact for the longest int: "-2147483648" has 11 chars, so writing from offset
            // 2 ends at 13.
            byte[] bytes = new byte[13];
            int end = NumberWriter.putInt((int) l, bytes, 2);
            assertEquals(Long.toString(l), new String(bytes, 2, end - 2, StandardCharsets.US_ASCII));
            char[] chars = new char[13];
            end = NumberWriter.putIntChars((int) l, chars, 2);
            assertEquals(Long.toString(l), new String(chars, 2, end - 2));
        }
    }

    @Test
    public void writesLongsWithMinimumValue() {
        for (long l : VALUES) {
            // Long.MIN_VALUE prints as 20 chars, so writing from offset 1 ends at 21, inside 22.
            byte[] bytes = new byte[22];
            int end = NumberWriter.putLong(l, bytes, 1);
            assertEquals(Long.toString(l), new String(bytes, 1, end - 1, StandardCharsets.US_ASCII));
            char[] chars = new char[22];
            end = NumberWriter.putLongChars(l, chars, 1);
            assertEquals(Long.toString(l), new String(chars, 1, end - 1));
        }
    }
}
