/*
 * Mutable holder for one AppUserEmail, which is null until a caller assigns it.
 */
package unnamed;

import ru.rustore.sdk.pay.model.AppUserEmail;

public final class UserEmailHolder {
    public AppUserEmail email;
}
