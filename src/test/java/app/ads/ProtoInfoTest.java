package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProtoInfoTest {

    @Test
    public void readsFlagsFromOneLeadingChar() {
        ProtoInfo info = new ProtoInfo(TestMessage.DEFAULT, "\u0002rest", new Object[0]);
        assertEquals(2, info.getSyntax());
        assertTrue(info.isMessageSetWireFormat());
        assertSame(TestMessage.DEFAULT, info.getDefaultInstance());
        assertEquals(1, new ProtoInfo(TestMessage.DEFAULT, "\u0001", null).getSyntax());
    }

    @Test
    public void readsFlagsSpreadOverSeveralChars() {
        ProtoInfo info = new ProtoInfo(TestMessage.DEFAULT, "\uE001\u0002x", new Object[0]);
        assertEquals(16385, info.flags);
        assertEquals(1, info.getSyntax());
        assertFalse(info.isMessageSetWireFormat());
        assertEquals(3 | (1 << 13) | (2 << 26), new ProtoInfo(TestMessage.DEFAULT, "\uE003\uE001\u0002", null).flags);
    }
}
