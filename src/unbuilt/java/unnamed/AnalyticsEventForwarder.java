/*
 * On construction, wraps itself in an OnMeasurementEventListener and registers it with the given
 * AppMeasurementSdk; the ConfigHolder is kept in the listener field.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventForwarder {
    public final ConfigHolder listener;

    public AnalyticsEventForwarder(AppMeasurementSdk appMeasurementSdk, ConfigHolder configHolder) {
        this.listener = configHolder;
        appMeasurementSdk.registerOnMeasurementEventListener(new OnMeasurementEventListener(this));
    }
}
