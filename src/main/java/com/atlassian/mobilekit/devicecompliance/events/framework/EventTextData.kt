package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * Data holder for built-in event fields that support text translation.
 *
 * @param[resId] Resource id for the text to display. Supports formatting parameters documented in
 * https://developer.android.com/guide/topics/resources/string-resource
 * @param[useSpan] Set to true if the localised text should be parsed into spans.
 * @param[formatArgs] List of [FormatArgsData] ordered as it should appear in the target localised
 * string.
 */
data class EventTextData(
    @StringRes val resId: Int,
    val useSpan: Boolean = false,
    val formatArgs: List<FormatArgsData> = listOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is resId, useSpan as 0 or 1, the argument count, then each argument via
     * writeParcelable; Creator must read the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        parcel.writeInt(if (useSpan) 1 else 0)

        // The count tells the reader how many arguments follow, e.g. two arguments write 2 and
        // then two parcelables.
        parcel.writeInt(formatArgs.size)
        for (formatArg in formatArgs) {
            parcel.writeParcelable(formatArg, flags)
        }
    }

    class Creator : Parcelable.Creator<EventTextData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EventTextData {
            val resId = parcel.readInt()
            val useSpan = parcel.readInt() != 0

            val formatArgsSize = parcel.readInt()
            // Capacity comes from the stored count; a count of 0 yields an empty list.
            val formatArgs = ArrayList<FormatArgsData?>(formatArgsSize)
            for (i in 0 until formatArgsSize) {
                formatArgs.add(parcel.readParcelable(EventTextData::class.java.classLoader))
            }

            // The cast assumes no argument read back as null; each was written from an element of
            // a non-null list.
            return EventTextData(
                resId = resId,
                useSpan = useSpan,
                formatArgs = formatArgs as List<FormatArgsData>
            )
        }

        override fun newArray(size: Int): Array<EventTextData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTextData> = Creator()
    }
}
