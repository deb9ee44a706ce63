package auth.internal;

/**
 * A key format together with the output prefix type of the keys made from it.
 */
public final class KeyFormatHolder<F> {

    public final F format;

    public final int prefixType;

    public KeyFormatHolder(F format, int prefixType) {
        this.format = format;
        this.prefixType = prefixType;
    }
}
