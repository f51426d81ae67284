package unnamed;

/**
 * A connection error with a fixed message for a RuStore user who is not authorized.
 */
public final class RuStoreUserNotAuthorizedException extends ConnectionError {
    public RuStoreUserNotAuthorizedException() {
        super("RuStore User Not Authorized");
    }
}
