package auth.internal;

/**
 * The primitive made from public keys: hybrid encryption.
 */
public interface PublicKeyEncrypter {
}
