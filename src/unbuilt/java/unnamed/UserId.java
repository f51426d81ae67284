/*
 * A value type wrapping a user identifier string, with equality, hashing and the string form based
 * only on that string.
 */
package unnamed;

public final class UserId extends AbstractUser {
  public final String identifier;

  public UserId(String identifier) {
    this.identifier = identifier;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserId) {
      UserId that = (UserId) o;
      // Requires a non-null identifier, as hashCode below does.
      return this.identifier.equals(that.identifier);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= identifier.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    // The label is User, not UserId, giving for example User{identifier=abc}.
    return "User{"
        + "identifier=" + identifier
        + "}";
  }

}
