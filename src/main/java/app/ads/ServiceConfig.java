package app.ads;

/**
 * The configuration of the ads service.
 */
public final class ServiceConfig {
}
