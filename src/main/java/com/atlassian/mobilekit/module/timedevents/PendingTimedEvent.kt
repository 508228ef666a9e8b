/*
 * Records a start time from the boot-based elapsed clock and later turns it into a TimedEvent that
 * carries that start and the elapsed duration. The start time is the only state: it alone is
 * written to and read from a Parcel, and it alone decides equality and hash.
 */
package com.atlassian.mobilekit.module.timedevents

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

public class PendingTimedEvent(private val startTime: Long) : Parcelable {

    /**
     * Reads the single long that writeToParcel writes, so the two must stay in the same order and
     * type.
     */
    constructor(parcel: Parcel) : this(parcel.readLong())

    /**
     * elapsedRealtime counts milliseconds since boot, including sleep, so wall-clock changes do
     * not skew durations.
     */
    constructor() : this(SystemClock.elapsedRealtime())

    public fun stop(): TimedEvent {
        val endTime = SystemClock.elapsedRealtime()

        // For example, a start of 1000 and a stop at 1500 give a duration of 500. Calling stop
        // again measures from the same start.
        return TimedEvent("", startTime, endTime - startTime, emptyMap())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingTimedEvent) return false

        return startTime == other.startTime
    }

    override fun hashCode(): Int {
        return startTime.hashCode()
    }

    override fun toString(): String = "PendingTimedEvent(startTime=$startTime)"

    companion object CREATOR : Parcelable.Creator<PendingTimedEvent> {
        override fun createFromParcel(parcel: Parcel): PendingTimedEvent {
            return PendingTimedEvent(parcel)
        }

        override fun newArray(size: Int): Array<PendingTimedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
