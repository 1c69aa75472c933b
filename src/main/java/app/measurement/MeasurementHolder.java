/*
 * Immutable holder for a single zzfb measurement reference fixed at construction.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzfb;

public final class MeasurementHolder {
    public final zzfb measurement;
    public MeasurementHolder(zzfb measurement) {
        this.measurement = measurement;
    }
}
