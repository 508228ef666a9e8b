/*
 * Bundles a button's label, the action it triggers and its analytics data; Parcelize generates the
 * parcel code.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventActionData(
    val title: EventTextData,
    val action: EventAction,
    val actionAnalyticsData: EventActionAnalyticsData
) : Parcelable
