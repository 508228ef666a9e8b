/*
 * Describes a time zone that can be parcelled and serialized with kotlinx.serialization, with its
 * offset kept in minutes.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TimeZoneInfo(
    val id: String,
    val shortName: String,
    val longName: String,
    val simpleName: String,
    val offsetInMinutes: Int
) : Parcelable
