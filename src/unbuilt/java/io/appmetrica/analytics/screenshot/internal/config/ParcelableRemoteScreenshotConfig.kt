/*
 * Wraps an enabled flag and an optional nested D config so they can cross process boundaries as a
 * Parcelable. The flag travels as one byte and the config as a nested parcelable, in that order.
 * Instances can be rebuilt from a Parcel, built from a g0, or built from a fresh default g0.
 */
package io.appmetrica.analytics.screenshot.internal.config

import android.os.Parcel
import android.os.Parcelable
import io.appmetrica.analytics.screenshot.impl.D
import io.appmetrica.analytics.screenshot.impl.g0

class ParcelableRemoteScreenshotConfig(
    val enabled: Boolean,
    internal val config: D?,
) : Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them, so changing one side
     * without the other breaks reading.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable<D>(D::class.java.classLoader)
    )

    constructor() : this(g0())

    /**
     * The config is null whenever remote.a() returns null; otherwise that value is wrapped in a
     * new D.
     */
    constructor(remote: g0) : this(remote.b(), remote.a()?.let { D(it) })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as 1 or 0 because the Parcel constructor treats any nonzero byte as
        // true.
        dest.writeByte(if (enabled) 1 else 0)
        dest.writeParcelable(config, flags)
    }

    override fun toString() =
        "ParcelableRemoteScreenshotConfig(enabled=$enabled, config=$config)"

    companion object CREATOR : Parcelable.Creator<ParcelableRemoteScreenshotConfig> {

        override fun createFromParcel(parcel: Parcel) = ParcelableRemoteScreenshotConfig(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ParcelableRemoteScreenshotConfig>(size)
    }
}
