package com.atlassian.mobilekit.module.mediaservices.common.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Tells apart several uploads of the same file into one collection.
 */
@Parcelize
data class OccurrenceKey(val value: String) : Parcelable {
    override fun toString(): String = value
}
