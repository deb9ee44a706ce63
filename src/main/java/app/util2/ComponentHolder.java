package app.util2;

/**
 * The type of the component cache slot in app.types.TypeUtils.
 */
public class ComponentHolder {
}
