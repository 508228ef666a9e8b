package com.atlassian.mobilekit.module.mediaservices.common.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The id of a file in the media service. Its string form is the bare id, as sent in paths and
 * request bodies.
 */
@Parcelize
data class FileId(val value: String) : Parcelable {
    override fun toString(): String = value
}
