/*
 * Compares Jackson's Base64 variants with the JDK encoders on a fixed 100-byte input. MIME and PEM
 * break lines after 76 and 64 characters, the no-linefeed variant matches plain Base64, and the
 * URL variant uses - and _ without padding.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Base64;

import org.junit.Test;

public class Base64VariantsTest {
    private static final byte[] DATA = new byte[100];
    static {
        for (int i = 0; i < DATA.length; i++) {
            // Multiplying by 37 and keeping the low byte gives varied values rather than a run of
            // small ones.
            DATA[i] = (byte) (i * 37);
        }
    }

    @Test
    public void standardVariantsEncodeWithTheirLineLengthsAndDecode() {
        String plain = Base64.getEncoder().encodeToString(DATA);
        assertEquals(plain, Base64Variants.MIME_NO_LINEFEEDS.encode(DATA));
        // Jackson writes a line feed as the JSON escape \n.
        assertEquals(plain.substring(0, 76) + "\\n" + plain.substring(76), Base64Variants.MIME.encode(DATA));
        // 100 bytes encode to 136 characters, so PEM at 64 per line breaks twice and MIME at 76
        // breaks once.
        assertEquals(plain.substring(0, 64) + "\\n" + plain.substring(64, 128) + "\\n" + plain.substring(128),
                Base64Variants.PEM.encode(DATA));
        // Plain text with no line breaks still decodes with the line-breaking variants.
        assertArrayEquals(DATA, Base64Variants.MIME.decode(plain));
        assertArrayEquals(DATA, Base64Variants.PEM.decode(plain));
    }

    @Test
    public void urlVariantUsesDashUnderscoreAndNoPadding() {
        byte[] bytes = {(byte) 0xfb, (byte) 0xff};
        // Bits 11111011 11111111 split into 111110, 111111 and 1111 padded with 00, giving indexes
        // 62, 63 and 60, which are '-', '_' and '8'; no '=' follows.
        assertEquals("-_8", Base64Variants.MODIFIED_FOR_URL.encode(bytes));
        assertArrayEquals(bytes, Base64Variants.MODIFIED_FOR_URL.decode("-_8"));
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(DATA), Base64Variants.MODIFIED_FOR_URL.encode(DATA));
    }
}
