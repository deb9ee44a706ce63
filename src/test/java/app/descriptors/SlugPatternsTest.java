/*
 * Checks that SlugPatterns.pattern matches each single character that is neither a letter nor a
 * digit in any script.
 */
package app.descriptors;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SlugPatternsTest {
    @Test
    public void matchesEachCharacterThatIsNotALetterOrDigit() {
        assertEquals("Addis_Ababa_2024_ሰላም", SlugPatterns.pattern.replace("Addis Ababa-2024!ሰላም", "_"));
        assertEquals(2, kotlin.sequences.SequencesKt.count(SlugPatterns.pattern.findAll("a-b 1", 0)));
    }
}
