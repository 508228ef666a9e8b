package com.atlassian.mobilekit.module.mediaservices.apiclient.model

import android.net.Uri
import androidx.annotation.DrawableRes

/**
 * An image a media card shows: a drawable resource, a local file by its uri, or decoded bytes.
 * Exactly one of them is set.
 */
class MediaImage private constructor(
    @DrawableRes val resource: Int?,
    val uri: Uri?,
    val data: ByteArray?,
) {
    constructor(@DrawableRes resource: Int) : this(resource, null, null)
    constructor(uri: Uri) : this(null, uri, null)
    constructor(data: ByteArray) : this(null, null, data)

    /**
     * False only for empty bytes, which hold no image to draw.
     */
    fun hasData(): Boolean = data == null || data.isNotEmpty()
}
