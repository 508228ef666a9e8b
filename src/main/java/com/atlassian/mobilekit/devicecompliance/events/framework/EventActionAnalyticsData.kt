/*
 * Pairs an analytics action subject id with optional extra attributes for an event button, and
 * moves both through a Parcel with writeValue and readValue.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceActionSubjectId

data class EventActionAnalyticsData(
    val actionSubjectId: DeviceComplianceActionSubjectId,
    private val attributes: Map<String, Any> = mapOf()
) : Parcelable {

    /**
     * Reads the two values in the order writeToParcel wrote them; the map cast is unchecked, so
     * key and value types are not verified.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readValue(DeviceComplianceActionSubjectId::class.java.classLoader) as DeviceComplianceActionSubjectId,
        parcel.readValue(Map::class.java.classLoader) as Map<String, Any>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue accepts only types Parcel supports, so the subject id and every attribute
        // value must be one of them, or writing throws.
        parcel.writeValue(actionSubjectId)
        parcel.writeValue(attributes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventActionAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): EventActionAnalyticsData {
            return EventActionAnalyticsData(parcel)
        }

        override fun newArray(size: Int): Array<EventActionAnalyticsData?> {
            return arrayOfNulls(size)
        }
    }
}
