/*
 * Turns Glide drawable loads of a URL or a file into Flows of DrawableResult values. Both
 * loadDrawable overloads build a request lambda that applies the transformation, the placeholder
 * and an expiration-based signature, then pass it to the private load. That function creates a
 * DrawableFlowTarget bound to the callbackFlow's producer scope and starts Glide into it. The
 * target forwards Glide's lifecycle callbacks as results, and when collection ends, awaitClose
 * clears the target from the request manager.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.atlassian.mobilekit.glideextensions.ImageSize
import com.atlassian.mobilekit.glideextensions.addOrReplaceSize
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.UnitTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import kotlin.time.Duration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Returns null when the size cannot be applied to the url
internal fun sizeAwareUrl(url: String?, size: Int?): String? =
    if (url != null && size != null) {
        // Sizing is attempted only when both url and size are non-null; otherwise the url is
        // returned as given, so a null url stays null.
        runCatching {
            Uri.parse(url).addOrReplaceSize(ImageSize.fromSizeInt(size))
        }.getOrNull()
    } else url

/**
 * Each Transformation case maps to one Glide bitmap transformation; None maps to
 * UnitTransformation, which leaves the bitmap unchanged.
 */
internal fun Transformation.toGlideTransformation(): com.bumptech.glide.load.Transformation<Bitmap> = when (this) {
    is Transformation.None -> UnitTransformation.get()
    is Transformation.Circular -> CircleCrop()
    is Transformation.RoundedCorners -> RoundedCorners(cornerRadius)
}

/**
 * The signature is built at call time, so the key changes when the clock crosses a multiple of the
 * duration. For example, a 60000 ms expiration keeps the same key within each minute, and a zero
 * duration uses the raw timestamp.
 */
private fun Duration.toGlideKey() = ObjectKey(ExpirableSignature(inWholeMilliseconds).key)

/**
 * Loads images as a [Flow] of [DrawableResult]s, one for each stage of the load. Ending the
 * collection clears the load.
 */
object AsyncImageLoader {
    data class DrawableResult(
        val drawable: Drawable?,
        val status: ImageStatus,
    )

    enum class ImageStatus { Loading, Ready, Failed, Cleared }

    fun loadDrawable(
        context: Context,
        url: String?,
        imageSize: Int?,
        transformation: Transformation,
        placeholder: Placeholder,
        expiration: Duration,
    ): Flow<DrawableResult> = load(context, DrawableFlowTargetSize(imageSize, imageSize)) {
        // imageSize serves both as the target's width and height and as the size written into the
        // URL.
        load(sizeAwareUrl(url, imageSize)).configure(transformation, placeholder, expiration)
    }

    fun loadDrawable(
        context: Context,
        file: File,
        width: Int?,
        height: Int?,
        transformation: Transformation,
        placeholder: Placeholder,
        expiration: Duration,
    ): Flow<DrawableResult> = load(context, DrawableFlowTargetSize(width, height)) {
        load(file).configure(transformation, placeholder, expiration)
    }

    // A null width or height becomes Target.SIZE_ORIGINAL inside DrawableFlowTarget.
    private class DrawableFlowTargetSize(val width: Int?, val height: Int?)

    private fun load(
        context: Context,
        size: DrawableFlowTargetSize,
        request: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>,
    ): Flow<DrawableResult> = callbackFlow {
        val target = DrawableFlowTarget(this, size.width, size.height)
        val requestManager = Glide.with(context)
        /**
         * The caller's lambda configures the asDrawable builder, and into starts the load, whose
         * callbacks send results into this flow.
         */
        requestManager.asDrawable().request().into(target)
        /**
         * Suspends until the collector cancels or the channel closes; clearing the target then
         * cancels the Glide load.
         */
        awaitClose { requestManager.clear(target) }
    }

    private fun RequestBuilder<Drawable>.configure(
        transformation: Transformation,
        placeholder: Placeholder,
        expiration: Duration,
    ): RequestBuilder<Drawable> =
        transform(transformation.toGlideTransformation())
            .let {
                // One placeholder serves as the loading, error and null-model fallback image; None
                // leaves the builder unchanged.
                when (placeholder) {
                    is Placeholder.FromDrawable ->
                        it.placeholder(placeholder.drawable).error(placeholder.drawable).fallback(placeholder.drawable)
                    is Placeholder.FromResource ->
                        it.placeholder(placeholder.resource).error(placeholder.resource).fallback(placeholder.resource)
                    Placeholder.None -> it
                }
            }
            .signature(expiration.toGlideKey())
}
