/*
 * Generic class with two type parameters and no fields or methods.
 */
package auth.internal;

public final class GeneratedExtension<ContainingType extends ProtoMessage, Type> {
}
