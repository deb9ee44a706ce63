/*
 * Checks that the LoadFunctionReference singleton describes MemberDeserializer's loadFunction. Its
 * name resolves to a real public method taking a ProtoBuf.Function, its owner wraps
 * MemberDeserializer, and its signature is that method's JVM descriptor.
 */
package app.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import org.jetbrains.kotlin.metadata.ProtoBuf;
import org.jetbrains.kotlin.serialization.deserialization.MemberDeserializer;
import org.junit.Test;

public class LoadFunctionReferenceTest {
    @Test
    public void namesOwnerAndSignatureOfTheRealMethod() throws Exception {
        LoadFunctionReference ref = LoadFunctionReference.INSTANCE;
        Method target = MemberDeserializer.class.getMethod(ref.getName(), ProtoBuf.Function.class);
        assertEquals("loadFunction", target.getName());
        assertSame(MemberDeserializer.class, ((ClassBasedDeclarationContainer) ref.getOwner()).getJClass());
        // The descriptor is rebuilt from the reflected parameter and return types, so it tracks
        // the real method rather than a fixed string.
        String descriptor = "loadFunction(L" + ProtoBuf.Function.class.getName().replace('.', '/') + ";)L"
                + target.getReturnType().getName().replace('.', '/') + ";";
        assertEquals(descriptor, ref.getSignature());
        // Arity 2 counts the receiver as well as the one declared parameter.
        assertEquals(2, ref.getArity());
    }
}
