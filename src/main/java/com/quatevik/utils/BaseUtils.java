/*
 * Reports whether Google Play services can be used on this device, treating any status other than
 * SUCCESS as unavailable.
 */
package com.quatevik.utils;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class BaseUtils {

    public static boolean isGooglePlayServicesAvailable(Context context) {
        final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return status == ConnectionResult.SUCCESS;
    }
}
