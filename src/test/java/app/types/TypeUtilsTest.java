/*
 * Covers the static helpers gathered in TypeUtils, which span several libraries. These are Kotlin
 * type and name utilities built on the compiler's built-ins, RxJava request counting with
 * saturating addition, argument and null checks, set and class conversions, and Firebase email
 * credentials. One test installs an RxJava error handler, so the After hook resets the RxJava
 * plugins to keep that handler out of other tests.
 */
package app.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.firebase.auth.EmailAuthCredential;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.kotlin.builtins.DefaultBuiltIns;
import org.jetbrains.kotlin.builtins.KotlinBuiltIns;
import org.jetbrains.kotlin.descriptors.TypeParameterDescriptor;
import org.jetbrains.kotlin.descriptors.annotations.Annotations;
import org.jetbrains.kotlin.metadata.deserialization.NameResolver;
import org.jetbrains.kotlin.types.AbbreviatedType;
import org.jetbrains.kotlin.types.KotlinType;
import org.jetbrains.kotlin.types.SimpleType;
import org.jetbrains.kotlin.types.Variance;
import org.junit.After;
import org.junit.Test;

public class TypeUtilsTest {
    @After
    public void resetHook() {
        RxJavaPlugins.reset();
    }

    @Test
    public void kotlinTypeHelpersOnBuiltIns() {
        KotlinBuiltIns builtIns = DefaultBuiltIns.Companion.getInstance();
        SimpleType intType = builtIns.getIntType();
        // getBuiltIns gives back the same shared built-ins object that the type came from.
        assertSame(builtIns, TypeUtils.getBuiltIns(intType));
        // Int is a subtype of Any?, but Any is not a subtype of Int.
        assertTrue(TypeUtils.isSubtypeOf(intType, builtIns.getNullableAnyType()));
        assertFalse(TypeUtils.isSubtypeOf(builtIns.getAnyType(), intType));
        assertTrue(TypeUtils.isNullable(builtIns.getNullableAnyType()));
        assertFalse(TypeUtils.isNullable(intType));
        // Replacing Int's annotations with the empty set returns the very same object.
        assertSame(intType, TypeUtils.replaceAnnotations(intType, Annotations.Companion.getEMPTY()));

        // Array<Int> becomes Array<*>: the constructor stays Array and only the argument changes.
        KotlinType starred = TypeUtils.replaceArgumentsWithStarProjections(builtIns.getArrayType(Variance.INVARIANT, intType));
        assertTrue(starred.getArguments().get(0).isStarProjection());
        assertEquals(builtIns.getArray(), starred.getConstructor().getDeclarationDescriptor());

        // List's parameter is declared out, so an out projection on it is redundant.
        TypeParameterDescriptor e = builtIns.getList().getTypeConstructor().getParameters().get(0);
        // With the parameter given, an out projection that matches its declared variance collapses
        // to invariant, while in is kept. Without a parameter, the requested kind is kept as is.
        assertEquals(Variance.INVARIANT, TypeUtils.createProjection(intType, Variance.OUT_VARIANCE, e).getProjectionKind());
        assertEquals(Variance.IN_VARIANCE, TypeUtils.createProjection(intType, Variance.IN_VARIANCE, e).getProjectionKind());
        assertEquals(Variance.OUT_VARIANCE, TypeUtils.createProjection(intType, Variance.OUT_VARIANCE, null).getProjectionKind());
        // A bare type wrapped as a projection is invariant.
        assertEquals(Variance.INVARIANT, TypeUtils.asTypeProjection(intType).getProjectionKind());

        // The result is an AbbreviatedType whose abbreviation is exactly the Long type passed in.
        SimpleType abbreviated = TypeUtils.withAbbreviation(intType, builtIns.getLongType());
        assertSame(builtIns.getLongType(), ((AbbreviatedType) abbreviated).getAbbreviation());
    }

    @Test
    public void namesFromNameResolver() {
        NameResolver resolver = new NameResolver() {
            // Indexes 0 to 3 give a qualified class name, a local class, a special constructor
            // name and an ordinary identifier.
            final String[] strings = {"kotlin/collections/List", "Local", "<init>", "size"};
            @Override public String getString(int i) { return strings[i]; }
            @Override public String getQualifiedClassName(int i) { return strings[i]; }
            // Only index 1 reports itself as local.
            @Override public boolean isLocalClassName(int i) { return i == 1; }
        };
        assertEquals("kotlin/collections/List", TypeUtils.getClassId(resolver, 0).asString());
        // The local class gets an empty package name.
        assertEquals("", TypeUtils.getClassId(resolver, 1).getPackageFqName().asString());
        assertTrue(TypeUtils.getClassId(resolver, 1).isLocal());
        // A name in angle brackets is special rather than an identifier.
        assertTrue(TypeUtils.getName(resolver, 2).isSpecial());
        assertEquals("size", TypeUtils.getName(resolver, 3).getIdentifier());
    }

    @Test
    public void requestArithmeticCapsAndReportsOverproduction() {
        List<Throwable> errors = new ArrayList<>();
        // The handler collects errors into a list, so the overproduction report can be read at the
        // end.
        RxJavaPlugins.setErrorHandler(errors::add);
        AtomicLong requested = new AtomicLong(5);
        // add returns the count from before the addition: 5 plus 3 stores 8 and returns 5.
        assertEquals(5, TypeUtils.add(requested, 3));
        assertEquals(8, requested.get());
        // 8 plus Long.MAX_VALUE would overflow, so the stored sum saturates at Long.MAX_VALUE.
        assertEquals(8, TypeUtils.add(requested, Long.MAX_VALUE));
        assertEquals(Long.MAX_VALUE, requested.get());
        // A request of Long.MAX_VALUE counts as unbounded, so producing 10 leaves it unchanged.
        assertEquals(Long.MAX_VALUE, TypeUtils.produced(requested, 10));
        // addCap saturates instead of wrapping around to a negative value.
        assertEquals(Long.MAX_VALUE, TypeUtils.addCap(Long.MAX_VALUE, 1));

        requested.set(3);
        // produced subtracts and returns the remainder. 3 minus 2 leaves 1, and then 1 minus 3
        // gives -2, which is reported and clamped to 0.
        assertEquals(1, TypeUtils.produced(requested, 2));
        assertEquals(0, TypeUtils.produced(requested, 3));
        assertEquals(0, requested.get());
        assertEquals("More produced than requested: -2", errors.get(0).getMessage());
    }

    @Test
    public void preconditionChecks() {
        // Checks that pass return quietly, and checkNotNull and checkRadix give back their input.
        TypeUtils.checkArgument(true, "unused");
        assertEquals("x", TypeUtils.checkNotNull("x", "msg"));
        assertEquals(36, TypeUtils.checkRadix(36));
        try {
            // The %s in the template is filled with the extra argument 7.
            TypeUtils.checkArgument(false, "bad %s", 7);
            fail();
        } catch (IllegalArgumentException ex) {
            assertEquals("bad 7", ex.getMessage());
        }
        try {
            TypeUtils.checkNotNull(null, "missing");
            fail();
        } catch (NullPointerException ex) {
            assertEquals("missing", ex.getMessage());
        }
        try {
            // 36 is the largest radix accepted, so 37 fails with the range shown in the message.
            TypeUtils.checkRadix(37);
            fail();
        } catch (IllegalArgumentException ex) {
            assertEquals("radix 37 was not in valid range 2..36", ex.getMessage());
        }
    }

    @Test
    public void setAndClassHelpers() throws Exception {
        // Duplicates are dropped and first-insertion order is kept: 1, 2, 1 gives [1, 2].
        assertEquals(Arrays.asList(1, 2), new ArrayList<>(TypeUtils.setOf(1, 2, 1)));
        assertTrue(TypeUtils.setOf().isEmpty());
        // Without ignoreCase only identical chars match; with it, 'a' and 'A' are equal.
        assertTrue(TypeUtils.equals('ß', 'ß', false));
        assertTrue(TypeUtils.equals('a', 'A', true));
        assertFalse(TypeUtils.equals('a', 'A', false));

        // getJavaObjectType maps the Kotlin class of primitive int to Integer and leaves String as
        // it is. getJavaPrimitiveType goes the other way and gives null for String, which has no
        // primitive.
        assertSame(Integer.class, TypeUtils.getJavaObjectType(TypeUtils.getKotlinClass(int.class)));
        assertSame(String.class, TypeUtils.getJavaObjectType(TypeUtils.getKotlinClass(String.class)));
        assertSame(int.class, TypeUtils.getJavaPrimitiveType(TypeUtils.getKotlinClass(Integer.class)));
        assertNull(TypeUtils.getJavaPrimitiveType(TypeUtils.getKotlinClass(String.class)));
        // The Test annotation on this very method supplies a live annotation instance whose class
        // is read back.
        Test annotation = getClass().getMethod("setAndClassHelpers").getAnnotation(Test.class);
        assertSame(Test.class, TypeUtils.getJavaClass(TypeUtils.getAnnotationClass(annotation)));
    }

    @Test
    public void emailCredentials() {
        // The password credential keeps the email and password as given.
        EmailAuthCredential withPassword = (EmailAuthCredential) TypeUtils.getCredential("a@b.example", "pw");
        assertEquals("a@b.example", withPassword.email);
        assertEquals("pw", withPassword.password);
        // A link carrying mode=signIn and an oobCode is accepted as a sign-in link, and its
        // credential has no password.
        String link = "https://inspire.example/__/auth/action?mode=signIn&oobCode=abc";
        EmailAuthCredential withLink = (EmailAuthCredential) TypeUtils.getCredentialWithLink("a@b.example", link);
        assertEquals(link, withLink.signInLink);
        assertNull(withLink.password);
        try {
            // An empty email is rejected.
            TypeUtils.getCredential("", "pw");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // A link whose mode is resetPassword is rejected even though it carries an oobCode.
            TypeUtils.getCredentialWithLink("a@b.example", "https://inspire.example/?mode=resetPassword&oobCode=abc");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
