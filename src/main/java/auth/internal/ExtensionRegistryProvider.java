package auth.internal;

/**
 * The registry of protobuf extensions used when parsing keys. No key message has extensions, so
 * there is one empty registry.
 */
public final class ExtensionRegistryProvider {

    private static final ExtensionRegistryProvider EMPTY = new ExtensionRegistryProvider();

    private ExtensionRegistryProvider() {
    }

    public static ExtensionRegistryProvider get() {
        return EMPTY;
    }
}
