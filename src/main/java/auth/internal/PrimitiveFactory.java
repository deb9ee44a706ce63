package auth.internal;

/**
 * Names the primitive class a key manager makes from its keys; kind tells the managers' key kinds
 * apart, as in AeadKeyManager.
 */
public final class PrimitiveFactory {

    public final Class<?> primitiveClass;

    public final int kind;

    public PrimitiveFactory(Class<?> primitiveClass, int kind) {
        this.primitiveClass = primitiveClass;
        this.kind = kind;
    }
}
