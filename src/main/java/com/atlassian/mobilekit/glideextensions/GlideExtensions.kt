package com.atlassian.mobilekit.glideextensions

import android.net.Uri

/**
 * An empty Uri is returned as is. Existing s and size parameters are dropped and the others kept.
 * LARGE then adds size=large and s=48 x 48.
 */
fun Uri.addOrReplaceSize(size: ImageSize): String {
    if (this == Uri.EMPTY) return toString()
    val builder = buildUpon().clearQuery()
    queryParameterNames.forEach {
        if (it != "s" && it != "size") {
            getQueryParameters(it).forEach { value -> builder.appendQueryParameter(it, value) }
        }
    }
    builder.appendQueryParameter("size", size.sizeName)
        .appendQueryParameter("s", size.sizeString)
    return builder.build().toString()
}
