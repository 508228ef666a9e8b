/*
 * Bundles what one screen recording needs into a Parcelable so it can be put in a Parcel and
 * rebuilt whole. That covers its id, task, audio and floating-control flags, analytics trace and
 * capture result.
 */
package com.atlassian.android.jira.core.features.screenrecorder.service

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace

data class RecordingParams(
    val recordingId: RecordingId,
    val taskId: Int,
    val recordAudio: Boolean,
    val showFloatingControls: Boolean,
    val namespaces: AnalyticStackTrace,
    val captureResultData: Intent,
    val captureResultCode: Int
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later read. A null id, trace or intent throws IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<RecordingId>(RecordingId::class.java.classLoader)
            ?: throw IllegalArgumentException("Required value was null."),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readSerializable() as? AnalyticStackTrace
            ?: throw IllegalArgumentException("Required value was null."),
        parcel.readParcelable<Intent>(Intent::class.java.classLoader)
            ?: throw IllegalArgumentException("Required value was null."),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(recordingId, flags)
        parcel.writeInt(taskId)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (recordAudio) 1 else 0)
        parcel.writeInt(if (showFloatingControls) 1 else 0)
        // Written as a Serializable, so the constructor casts it back and rejects anything that is
        // not an AnalyticStackTrace.
        parcel.writeSerializable(namespaces)
        parcel.writeParcelable(captureResultData, flags)
        parcel.writeInt(captureResultCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecordingParams> {
        override fun createFromParcel(parcel: Parcel): RecordingParams {
            return RecordingParams(parcel)
        }

        override fun newArray(size: Int): Array<RecordingParams?> {
            return arrayOfNulls(size)
        }
    }
}
