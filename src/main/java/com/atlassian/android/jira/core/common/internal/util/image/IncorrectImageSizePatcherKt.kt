/*
 * Raises small image size requests: a GlideUrl whose s query parameter holds a number below 128
 * gets s=128 appended, and any other URL string is returned as is.
 */
@file:JvmName("IncorrectImageSizePatcherKt")

package com.atlassian.android.jira.core.common.internal.util.image

import com.bumptech.glide.load.model.GlideUrl
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

private const val SIZE_QUERY_PARAM = "s"
private const val SIZE_MIN_THRESHOLD = 128

/** Request URL with a minimum size parameter added when a smaller size is requested. */
val GlideUrl.imageSizeCorrectedRequestUrl: String
    get() {
        val urlString = toStringUrl()

        // A URL that cannot be parsed falls through to the original string. addQueryParameter
        // appends rather than replaces, so ?s=48 becomes ?s=48&s=128.
        return urlString.toHttpUrlOrNull()
            ?.takeIf { it.hasSizeParamLessThan(SIZE_MIN_THRESHOLD) }
            ?.newBuilder()
            ?.addQueryParameter(SIZE_QUERY_PARAM, SIZE_MIN_THRESHOLD.toString())
            ?.build()
            ?.toString()
            ?: urlString
    }

/**
 * Values that are missing or not numbers do not count as too small.
 */
private fun HttpUrl.hasSizeParamLessThan(threshold: Int): Boolean =
    queryParameterValues(SIZE_QUERY_PARAM)
        .any { it?.toIntOrNull()?.let { querySizeParam -> querySizeParam < threshold } ?: false }
