package app.ads;

/**
 * Gives an instance.
 */
public interface InstanceProvider {

    Object get();
}
