package com.atlassian.mobilekit.module.mediaservices.common.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The name of a collection in the media service. Its string form is the bare name.
 */
@Parcelize
data class CollectionName(val value: String) : CharSequence by value, Parcelable {
    override fun toString(): String = value
}
