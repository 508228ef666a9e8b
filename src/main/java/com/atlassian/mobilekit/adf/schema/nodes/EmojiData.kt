/*
 * Parcelable holder for an emoji's drawable resource, URL and fallback text.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmojiData(
    val drawable: Int?,
    val url: String?,
    val fallbackText: String,
) : Parcelable
