package app.descriptors

/**
 * Matches one character at a time, e.g. "a-b 1" has two matches: '-' and ' '.
 */
object SlugPatterns {
    /**
     * A [Regex] that matches any character that is not a letter or a digit
     */
    @JvmField
    val pattern = Regex("[^\\p{L}\\p{Digit}]")
}
