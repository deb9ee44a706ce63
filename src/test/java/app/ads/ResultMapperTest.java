/*
 * Checks that ResultMapper hands its input to the mapper and returns a result that is already done
 * and holds the mapped value. With 1 as the second argument the input must be a Throwable, so a
 * string input fails with ClassCastException.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.internal.ads.ra_2;

import org.junit.Test;

public class ResultMapperTest {

    @Test
    public void mapsAValueOrAThrowableIntoADoneResult() throws Exception {
        // Throwables map to their message and other inputs to their text, so each assertion shows
        // which branch ran.
        ra_2 mapper = input -> input instanceof Throwable ? "failed: " + ((Throwable) input).getMessage() : "got " + input;
        FutureResult success = new ResultMapper(mapper, 0).a(7);
        assertEquals(true, success.isDone());
        assertEquals("got 7", success.get());
        assertEquals("failed: boom", new ResultMapper(mapper, 1).a(new IllegalStateException("boom")).get());
        assertThrows(ClassCastException.class, () -> new ResultMapper(mapper, 1).a("not a throwable"));
        ra_2 identity = input -> input;
        Object value = new Object();
        assertSame(value, new ResultMapper(identity, 0).a(value).get());
    }
}
