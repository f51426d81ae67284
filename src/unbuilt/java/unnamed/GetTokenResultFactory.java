/*
 * Builds a GetTokenResult from a raw token string and its parsed claims. A claims parse failure is
 * logged and replaced by an empty map, so a result is still returned.
 */
package unnamed;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.firebase_auth_api.zzaaw;
import com.google.firebase.auth.GetTokenResult;

import java.util.HashMap;
import java.util.Map;

public abstract class GetTokenResultFactory {
    public static final Logger logger = new Logger("GetTokenResultFactory");

    public static GetTokenResult fromToken(String str) {
        Map map;
        try {
            map = TokenClaimsParser.parseClaims(str);
        } catch (zzaaw e) {
            logger.e("Error parsing token claims", e, new Object[0]);
            map = new HashMap<>();
        }
        return new GetTokenResult(str, map);
    }
}
