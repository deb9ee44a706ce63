/*
 * Checks the bookkeeping of json.generator.WriteContext: the code each writeFieldName and
 * writeValue call returns, the current name and value, exiting to parents, and duplicate field
 * names, which are reported only when the root was given a DuplicateKeyTracker and only within one
 * object.
 */
package json.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.core.JsonGenerationException;

import org.junit.Test;

public class WriteContextTest {
    @Test
    public void tracksNamesValuesAndSeparators() throws Exception {
        WriteContext root = WriteContext.createRootContext(null);
        WriteContext obj = root.createChildObjectContext("bean");
        assertEquals("bean", obj.getCurrentValue());
        assertEquals(5, obj.writeValue());
        assertEquals(0, obj.writeFieldName("a"));
        assertEquals(4, obj.writeFieldName("b"));
        assertEquals(2, obj.writeValue());
        // Repeating "b" is accepted here because the root was made with no DuplicateKeyTracker;
        // the second test shows the same call throwing once a tracker is given.
        assertEquals(1, obj.writeFieldName("b"));
        assertEquals("b", obj.getCurrentName());
        assertEquals(2, obj.writeValue());
        assertEquals(4, root.writeFieldName("c"));

        WriteContext arr = obj.createChildArrayContext();
        assertEquals(0, arr.writeValue());
        assertEquals(1, arr.writeValue());
        assertSame(obj, arr.exitToParent());
        assertSame(root, obj.exitToParent());
        // The root has no parent, so exiting from it gives null.
        assertNull(root.exitToParent());

        assertEquals(0, root.writeValue());
        assertEquals(3, root.writeValue());
    }

    @Test
    public void reportsDuplicateNameButNotAcrossSiblings() throws Exception {
        Object source = new Object();
        WriteContext obj = WriteContext.createRootContext(new DuplicateKeyTracker(source)).createChildObjectContext();
        assertSame(source, obj.duplicateTracker.source);
        obj.writeFieldName("id");
        obj.writeValue();
        try {
            obj.writeFieldName("id");
            fail();
        } catch (JsonGenerationException e) {
            assertTrue(e.getMessage().startsWith("Duplicate field 'id'"));
        }
        // The next sibling object reuses the context with a cleared tracker.
        WriteContext sibling = obj.parent.createChildObjectContext();
        assertSame(obj, sibling);
        // This returns 0, the code the first name of an object gets, so the reused context starts
        // over with no name recorded.
        assertEquals(0, sibling.writeFieldName("id"));
    }
}
