package com.atlassian.mobilekit.datakit.imageloader

import android.graphics.Bitmap
import android.net.Uri
import com.atlassian.mobilekit.glideextensions.ImageSize
import com.atlassian.mobilekit.glideextensions.addOrReplaceSize
import com.bumptech.glide.load.resource.UnitTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey
import kotlin.time.Duration

// Returns null when the size cannot be applied to the url
internal fun sizeAwareUrl(url: String?, size: Int?): String? =
    if (url != null && size != null) {
        // Any exception from parsing or resizing turns into null rather than propagating. A null
        // size returns the url unchanged.
        runCatching {
            Uri.parse(url).addOrReplaceSize(ImageSize.fromSizeInt(size))
        }.getOrNull()
    } else url

internal fun Transformation.toGlideTransformation(): com.bumptech.glide.load.Transformation<Bitmap> = when (this) {
    is Transformation.None -> UnitTransformation.get()
    is Transformation.Circular -> CircleCrop()
    is Transformation.RoundedCorners -> RoundedCorners(cornerRadius)
}

/**
 * Key example: 125000 ms over a 60 s duration gives 2. A sub-millisecond duration is 0 whole
 * milliseconds, so the raw time is used.
 */
private fun Duration.toGlideKey() = ObjectKey(ExpirableSignature(inWholeMilliseconds).key)
