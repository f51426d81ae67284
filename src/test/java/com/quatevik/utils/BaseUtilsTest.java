/*
 * Checks that the Play Services check reports false on a bare Robolectric device.
 */
package com.quatevik.utils;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseUtilsTest {

    @Test
    public void noPlayServicesMeansUnavailable() {
        // No com.google.android.gms package is installed on the test device.
        assertFalse(BaseUtils.isGooglePlayServicesAvailable(RuntimeEnvironment.getApplication()));
    }
}
