/*
 * Reports login results; failures carry an error code and details map.
 */
package unnamed;

import java.util.Map;

public interface LoginCallback {
    void onLoginSuccess();

    void onLoginFailure(String errorCode, Map data);
}
