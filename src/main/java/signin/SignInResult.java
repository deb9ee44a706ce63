package signin;

/**
 * The result of a sign-in operation.
 */
public interface SignInResult {
}
