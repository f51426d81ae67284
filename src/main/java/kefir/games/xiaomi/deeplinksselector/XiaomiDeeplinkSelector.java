/*
 * Returns the device brand from Build.BRAND, lowercased in the default locale.
 */
package kefir.games.xiaomi.deeplinksselector;

import android.os.Build;

public class XiaomiDeeplinkSelector {
    public String GetBuildBrand() {
        return Build.BRAND.toLowerCase();
    }
}
