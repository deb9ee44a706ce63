/*
 * Produces random strings of a fixed length by drawing each character on its own, evenly, from a
 * symbol set. The constructors chain down to the three-argument one, whose defaults are the
 * 62-character alphanumeric set, a SecureRandom source and length 21.
 */
package com.welnezo.inspireethiopia;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class Random_Num_Generator {


    public static final String digits = "0123456789";

    public static final String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Locale.ROOT keeps the lowercase letters plain a to z whatever the device locale is.
     */
    public static final String lower = upper.toLowerCase(Locale.ROOT);

    public static final String alphanum = upper + lower + digits;

    private final Random random;

    private final char[] symbols;

    /**
     * Overwritten on every nextString call; new String(buf) copies it, so earlier results stay
     * unchanged.
     */
    private final char[] buf;

        public Random_Num_Generator(int length, Random random, String symbols) {
            if (length < 1) throw new IllegalArgumentException();
            if (symbols.length() < 2) throw new IllegalArgumentException();
            this.random = Objects.requireNonNull(random);
            this.symbols = symbols.toCharArray();
            this.buf = new char[length];
        }

        /**
         * Create an alphanumeric string generator.
         */
        public Random_Num_Generator(int length, Random random) {
            this(length, random, alphanum);
        }

        /**
         * Create an alphanumeric strings from a secure generator.
         */
        public Random_Num_Generator(int length) {
            this(length, new SecureRandom());
        }

        /**
         * Create 21-character alphanumeric strings from a secure generator.
         */
        public Random_Num_Generator() {
            this(21);
    }

        public String nextString() {
            for (int idx = 0; idx < buf.length; ++idx)
                buf[idx] = symbols[random.nextInt(symbols.length)];
            return new String(buf);
}




        }
