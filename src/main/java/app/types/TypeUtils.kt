/*
 * Static helpers exposed to Java callers through @JvmStatic, grouped in one object. One group
 * works on the Kotlin compiler's type model: it rewrites annotations and arguments, builds
 * projections and abbreviations, and decodes class ids and names from a NameResolver. Others
 * convert between KClass and Java classes, check arguments, build email sign-in credentials and
 * write debug logs under a single tag. add, produced and addCap keep a request count in an
 * AtomicLong without locks, and all three treat Long.MAX_VALUE as an unbounded request that is
 * never changed.
 */
package app.types

import android.util.Log
import app.util2.ComponentHolder
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthCredential
import io.reactivex.plugins.RxJavaPlugins
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import org.jetbrains.kotlin.builtins.KotlinBuiltIns
import org.jetbrains.kotlin.descriptors.TypeParameterDescriptor
import org.jetbrains.kotlin.descriptors.annotations.Annotations
import org.jetbrains.kotlin.metadata.deserialization.NameResolver
import org.jetbrains.kotlin.name.ClassId
import org.jetbrains.kotlin.name.FqName
import org.jetbrains.kotlin.name.Name
import org.jetbrains.kotlin.types.AbbreviatedType
import org.jetbrains.kotlin.types.FlexibleType
import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.KotlinTypeFactory
import org.jetbrains.kotlin.types.SimpleType
import org.jetbrains.kotlin.types.StarProjectionImpl
import org.jetbrains.kotlin.types.TypeProjection
import org.jetbrains.kotlin.types.TypeProjectionImpl
import org.jetbrains.kotlin.types.Variance
import org.jetbrains.kotlin.types.checker.KotlinTypeChecker
import org.jetbrains.kotlin.types.inheritEnhancement
import org.jetbrains.kotlin.types.isError
import org.jetbrains.kotlin.types.replace

object TypeUtils {
    @JvmField
    var cache: ComponentHolder? = null

    /**
     * When both the current and the new annotation sets are empty, the same instance comes back
     * and no new type is built.
     */
    @JvmStatic
    fun replaceAnnotations(type: KotlinType, newAnnotations: Annotations): KotlinType {
        if (type.annotations.isEmpty() && newAnnotations.isEmpty()) {
            return type
        }
        return type.unwrap().replaceAnnotations(newAnnotations)
    }

    /**
     * Turns each type argument into a star projection, for example List<String> into List<*>. For
     * a flexible type the lower and upper bounds are each rewritten and then joined into a new
     * flexible type.
     */
    @JvmStatic
    fun replaceArgumentsWithStarProjections(type: KotlinType): KotlinType {
        val unwrapped = type.unwrap()
        val result = when (unwrapped) {
            is FlexibleType -> KotlinTypeFactory.flexibleType(
                replaceWithStarProjections(unwrapped.lowerBound),
                replaceWithStarProjections(unwrapped.upperBound)
            )
            is SimpleType -> replaceWithStarProjections(unwrapped)
        }
        // Carries any enhancement of the original unwrapped type over to the rewritten one.
        return result.inheritEnhancement(unwrapped)
    }

    // Replaces every argument by a star projection of its parameter, but only for declared types with parameters
    private fun replaceWithStarProjections(type: SimpleType): SimpleType {
        // A type with no parameters, or whose constructor has no declaring descriptor, comes back
        // unchanged.
        if (type.constructor.parameters.isEmpty() || type.constructor.declarationDescriptor == null) {
            return type
        }
        return type.replace(type.constructor.parameters.map { StarProjectionImpl(it) })
    }

    /**
     * Returns an immutable one-element set.
     */
    @JvmStatic
    fun <T> setOf(element: T): Set<T> {
        return Collections.singleton(element)
    }

    @JvmStatic
    fun <T> setOf(vararg elements: T): Set<T> {
        // Duplicates collapse, and toSet keeps first-seen order; no arguments give the shared
        // empty set.
        return if (elements.size > 0) elements.toSet() else emptySet()
    }

    /**
     * An error type is never wrapped, so it still reports as an error; any other type becomes an
     * AbbreviatedType that pairs the expanded type with its abbreviation.
     */
    @JvmStatic
    fun withAbbreviation(type: SimpleType, abbreviatedType: SimpleType): SimpleType {
        if (type.isError) {
            return type
        }
        return AbbreviatedType(type, abbreviatedType)
    }

    // Adds n to the requested amount, capping at Long.MAX_VALUE; returns the previous amount
    @JvmStatic
    fun add(requested: AtomicLong, n: Long): Long {
        var current: Long
        // Compare-and-set retry loop: it adds to the amount read, and reads again if another
        // thread changed it meanwhile. For example, with 5 requested and n = 3 the amount becomes
        // 8 and 5 is returned.
        do {
            current = requested.get()
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
        } while (!requested.compareAndSet(current, addCap(current, n)))
        return current
    }

    @JvmStatic
    fun asTypeProjection(type: KotlinType): TypeProjection {
        return TypeProjectionImpl(Variance.INVARIANT, type)
    }

    /**
     * The message is formatted with String.format only when the check fails.
     */
    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessage: String, vararg errorMessageArgs: Any?) {
        if (!expression) {
            throw IllegalArgumentException(String.format(errorMessage, *errorMessageArgs))
        }
    }

    @JvmStatic
    fun <T> checkNotNull(reference: T, errorMessage: Any?): T {
        // A null errorMessage gives the message text "null".
        if (reference == null) {
            throw NullPointerException(errorMessage.toString())
        }
        return reference
    }

    /**
     * Character.MIN_RADIX and MAX_RADIX make the valid range 2..36; for example, 1 or 37 throws
     * and 16 is returned.
     */
    @JvmStatic
    fun checkRadix(radix: Int): Int {
        if (Character.MIN_RADIX > radix || Character.MAX_RADIX < radix) {
            throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(Character.MIN_RADIX, Character.MAX_RADIX)}")
        }
        return radix
    }

    /**
     * A projection that repeats the parameter's declared variance is stored as invariant, because
     * it adds nothing. For example, out on an out parameter becomes INVARIANT, while in on that
     * parameter stays in. A null descriptor keeps projectionKind as given.
     */
    @JvmStatic
    fun createProjection(
        type: KotlinType,
        projectionKind: Variance,
        typeParameterDescriptor: TypeParameterDescriptor?
    ): TypeProjection {
        return TypeProjectionImpl(
            if (typeParameterDescriptor?.variance == projectionKind) Variance.INVARIANT else projectionKind,
            type
        )
    }

    /**
     * Upper- and lower-case forms are both compared, because some characters with different
     * uppercase forms still share a lowercase form.
     */
    @JvmStatic
    fun equals(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
        if (c1 == c2) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        if (Character.toUpperCase(c1) == Character.toUpperCase(c2)) {
            return true
        }
        return Character.toLowerCase(c1) == Character.toLowerCase(c2)
    }

    @JvmStatic
    fun <T : Annotation> getAnnotationClass(annotation: T): KClass<out T> {
        // Turns the Java annotation type into a KClass through the same Reflection factory that
        // getKotlinClass uses.
        return getKotlinClass((annotation as java.lang.annotation.Annotation).annotationType()) as KClass<out T>
    }

    @JvmStatic
    fun getBuiltIns(type: KotlinType): KotlinBuiltIns {
        return type.constructor.builtIns
    }

    @JvmStatic
    fun getClassId(nameResolver: NameResolver, index: Int): ClassId {
        // For example, "a/b/C" gives package a.b and class C. A name with no '/' gives the root
        // package with the whole string as the class name, and any dots after the last '/' stay in
        // the relative class name.
        val string = nameResolver.getQualifiedClassName(index)
        val isLocal = nameResolver.isLocalClassName(index)
        val packageName = string.substringBeforeLast('/', "").replace('/', '.')
        val className = string.substringAfterLast('/')
        return ClassId(FqName(packageName), FqName(className), isLocal)
    }

    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential {
        // Both checks throw when the value is null or empty, before any credential is built.
        Preconditions.checkNotEmpty(email)
        Preconditions.checkNotEmpty(password)
        return EmailAuthCredential(email, password, null, null, false)
    }

    @JvmStatic
    fun getCredentialWithLink(email: String, emailLink: String): AuthCredential {
        // The link is checked before use; the resulting credential carries the link and no
        // password.
        if (!EmailAuthCredential.isSignInWithEmailLink(emailLink)) {
            throw IllegalArgumentException("Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function")
        }
        return EmailAuthCredential(email, null, emailLink, null, false)
    }

    @JvmStatic
    fun <T : Any> getJavaClass(kClass: KClass<T>): Class<T> {
        // The KClass must be class-based, or the cast throws ClassCastException.
        return (kClass as ClassBasedDeclarationContainer).jClass as Class<T>
    }

    @JvmStatic
    fun <T : Any> getJavaObjectType(kClass: KClass<T>): Class<T> {
        val thisJClass = (kClass as ClassBasedDeclarationContainer).jClass
        // A non-primitive class comes back as it is, and a primitive is mapped to its wrapper; for
        // example, int gives java.lang.Integer.
        if (!thisJClass.isPrimitive) {
            return thisJClass as Class<T>
        }
        return when (thisJClass.name) {
            "double" -> java.lang.Double::class.java
            "int" -> java.lang.Integer::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "long" -> java.lang.Long::class.java
            "void" -> java.lang.Void::class.java
            "boolean" -> java.lang.Boolean::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            else -> thisJClass
        } as Class<T>
    }

    @JvmStatic
    fun <T : Any> getJavaPrimitiveType(kClass: KClass<T>): Class<T>? {
        val thisJClass = (kClass as ClassBasedDeclarationContainer).jClass
        // This is the reverse of getJavaObjectType: java.lang.Integer gives int, a primitive comes
        // back as it is, and any other class such as String gives null.
        if (thisJClass.isPrimitive) {
            return thisJClass as Class<T>
        }
        return when (thisJClass.name) {
            "java.lang.Integer" -> java.lang.Integer.TYPE
            "java.lang.Float" -> java.lang.Float.TYPE
            "java.lang.Short" -> java.lang.Short.TYPE
            "java.lang.Character" -> java.lang.Character.TYPE
            "java.lang.Boolean" -> java.lang.Boolean.TYPE
            "java.lang.Byte" -> java.lang.Byte.TYPE
            "java.lang.Long" -> java.lang.Long.TYPE
            "java.lang.Void" -> java.lang.Void.TYPE
            "java.lang.Double" -> java.lang.Double.TYPE
            else -> null
        } as Class<T>?
    }

    @JvmStatic
    fun <T : Any> getKotlinClass(jClass: Class<T>): KClass<T> {
        return Reflection.getOrCreateKotlinClass(jClass) as KClass<T>
    }

    @JvmStatic
    fun getName(nameResolver: NameResolver, index: Int): Name {
        // Name.guessByFirstCharacter makes a string that starts with '<' a special name, and any
        // other string an ordinary identifier.
        return Name.guessByFirstCharacter(nameResolver.getString(index))
    }

    @JvmStatic
    fun isSubtypeOf(type: KotlinType, superType: KotlinType): Boolean {
        return KotlinTypeChecker.DEFAULT.isSubtypeOf(type, superType)
    }

    @JvmStatic
    fun isNullable(type: KotlinType): Boolean {
        return org.jetbrains.kotlin.types.TypeUtils.isNullableType(type)
    }

    /**
     * The isLoggable check skips the log call whenever DEBUG is disabled for the tag; logdHeader,
     * logdNumber and logdPair all go through here.
     */
    @JvmStatic
    fun logd(message: String) {
        if (Log.isLoggable("FIAM.Display", Log.DEBUG)) {
            Log.d("FIAM.Display", message)
        }
    }

    @JvmStatic
    fun logdHeader(message: String) {
        logd("============ $message ============")
    }

    @JvmStatic
    fun logdNumber(label: String, value: Float) {
        logd("$label: $value")
    }

    @JvmStatic
    fun logdPair(label: String, first: Float, second: Float) {
        logd("$label: ($first, $second)")
    }

    @JvmStatic
    fun logi(message: String) {
        if (Log.isLoggable("FIAM.Display", Log.INFO)) {
            Log.i("FIAM.Display", message)
        }
    }

    // Subtracts n from the requested amount (never below zero, reporting overproduction); returns the new amount
    @JvmStatic
    fun produced(requested: AtomicLong, n: Long): Long {
        var current: Long
        var update: Long
        do {
            current = requested.get()
            // An unbounded request is never reduced.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
            update = current - n
            // Producing more than was requested is reported to RxJavaPlugins and the count is
            // clamped to zero. For example, 5 requested and n = 7 gives -2, which is reported and
            // stored as 0.
            if (update < 0L) {
                RxJavaPlugins.onError(IllegalStateException("More produced than requested: $update"))
                update = 0L
            }
        } while (!requested.compareAndSet(current, update))
        return update
    }

    // Adds two values, returning Long.MAX_VALUE on overflow
    @JvmStatic
    fun addCap(a: Long, b: Long): Long {
        // Overflow shows up as a negative sum, which holds only when both inputs are non-negative;
        // for example, Long.MAX_VALUE - 1 plus 2 gives Long.MAX_VALUE.
        val sum = a + b
        return if (sum < 0L) Long.MAX_VALUE else sum
    }
}
