/*
 * Builds Glide drawable requests from a url, an optional pixel size, a shape, a placeholder and a
 * cache lifetime. ImageView.loadDrawable creates a request, runs configure on it, forces the size
 * when one is given and loads into the view. AsyncImageLoader.loadDrawable runs the same configure
 * before loading into its flow target. configure puts the size into the url, applies the shape,
 * sets the placeholder drawables and signs the request with a key built from the expiration.
 */
@file:JvmName("AsyncImageLoaderKt")

package com.atlassian.android.jira.core.presentation.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.atlassian.mobilekit.datakit.imageloader.ExpirableSignature
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.glideextensions.ImageSize
import com.atlassian.mobilekit.glideextensions.addOrReplaceSize
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.UnitTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

@SuppressLint("CheckResult")
fun ImageView.loadDrawable(
    url: String?,
    imageSize: Int?,
    transformation: Transformation,
    placeholder: Placeholder,
    expiration: Duration = 2.days,
) {
    val requestBuilder =
        Glide
            .with(this)
            .asDrawable()
            .apply {
                configure(
                    url,
                    imageSize,
                    transformation,
                    placeholder,
                    expiration,
                )
            }

    // Without a size no override is set and Glide sizes the request from the view; with one, width
    // and height are both forced to it.
    imageSize
        ?.let { requestBuilder.override(it) }

    requestBuilder.into(this)
}

@SuppressLint("CheckResult")
internal fun RequestBuilder<Drawable>.configure(
    url: String?,
    imageSize: Int?,
    transformation: Transformation,
    placeholder: Placeholder,
    expiration: Duration,
) {
    // The chained builder is not returned, so callers keep using the receiver they called
    // configure on.
    load(sizeAwareUrl(url, imageSize))
        .transform(transformation.toGlideTransformation())
        .let {
            // One image serves as the placeholder while loading, the image on error and the
            // fallback for a null model; None leaves all three unset.
            when (placeholder) {
                is Placeholder.FromDrawable ->
                    it.placeholder(placeholder.drawable)
                        .error(placeholder.drawable)
                        .fallback(placeholder.drawable)
                is Placeholder.FromResource ->
                    it.placeholder(placeholder.resource)
                        .error(placeholder.resource)
                        .fallback(placeholder.resource)
                Placeholder.None -> it
            }
        }
        .signature(expiration.toGlideKey())
}

// Returns null when the size can't be applied to the url.
private fun sizeAwareUrl(url: String?, size: Int?): String? {
    // A null url or size skips the rewrite. A url that fails to parse or take the size comes back
    // null, so the request gets a null model.
    if (url == null || size == null) return url
    return runCatching { Uri.parse(url).addOrReplaceSize(ImageSize.fromSizeInt(size)) }
        .getOrNull()
}

private fun Transformation.toGlideTransformation(): com.bumptech.glide.load.Transformation<Bitmap> =
    when (this) {
        is Transformation.None -> UnitTransformation.get()
        is Transformation.Circular -> CircleCrop()
        is Transformation.RoundedCorners -> RoundedCorners(cornerRadius)
    }

/**
 * The whole milliseconds of the duration feed ExpirableSignature, and its key becomes the request
 * signature that Glide adds to its cache key.
 */
private fun Duration.toGlideKey(): ObjectKey = ObjectKey(ExpirableSignature(inWholeMilliseconds).key)
