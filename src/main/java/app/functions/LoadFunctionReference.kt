/*
 * Wraps MemberDeserializer.loadFunction as a two-argument function object that also reports
 * reflection details: its name, its owning class and its JVM signature. The single shared INSTANCE
 * holds no state, and invoke simply forwards both arguments to loadFunction.
 */
package app.functions

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import org.jetbrains.kotlin.descriptors.SimpleFunctionDescriptor
import org.jetbrains.kotlin.metadata.ProtoBuf
import org.jetbrains.kotlin.serialization.deserialization.MemberDeserializer

/**
 * Function reference to [MemberDeserializer.loadFunction].
 */
class LoadFunctionReference : FunctionReference(2),
    Function2<MemberDeserializer, ProtoBuf.Function, Any?> {

    override fun invoke(p1: MemberDeserializer, p2: ProtoBuf.Function): SimpleFunctionDescriptor {
        return p1.loadFunction(p2)
    }

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)
    }

    /**
     * The descriptor takes one ProtoBuf.Function and returns a SimpleFunctionDescriptor, which
     * matches what invoke does.
     */
    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    companion object {
        @JvmField
        val INSTANCE = LoadFunctionReference()
    }
}
