package app.codec;

import static org.junit.Assert.assertEquals;

import json.generator.WriteContext;

import org.junit.Test;

public class JsonStreamContextTest {
    @Test
    public void describesRootArrayAndEscapedObjectName() throws Exception {
        WriteContext root = WriteContext.createRootContext(null);
        assertEquals("/", root.toString());
        assertEquals("root", root.typeDesc());

        WriteContext arr = root.createChildArrayContext();
        assertEquals("[0]", arr.toString());
        arr.writeValue();
        arr.writeValue();
        assertEquals("[1]", arr.toString());
        assertEquals("Array", arr.typeDesc());

        WriteContext obj = root.createChildObjectContext();
        assertEquals("{?}", obj.toString());
        obj.writeFieldName("a\"b\\\n\u0001é");
        assertEquals("{\"a\\\"b\\\\\\n\\u0001é\"}", obj.toString());
        assertEquals("Object", obj.typeDesc());
    }
}
