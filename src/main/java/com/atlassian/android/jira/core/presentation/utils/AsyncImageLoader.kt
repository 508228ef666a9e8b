package com.atlassian.android.jira.core.presentation.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

/**
 * Coroutine-friendly image loader backed by Glide. Returns a [Flow] of [DrawableResult]
 * so callers can react to image load lifecycle events.
 */
internal object AsyncImageLoader {
    data class DrawableResult(
        val drawable: Drawable?,
        val status: ImageStatus,
    )

    enum class ImageStatus { Loading, Ready, Failed, Cleared }

    /**
     * Loads [url] as a [Drawable]. Each stage of the request is emitted as a
     * [DrawableResult], driven by [DrawableFlowTarget].
     *
     * If the [Flow] collection is cancelled, the in-flight Glide request is cleared
     * by the awaitClose block.
     */
    fun loadDrawable(
        context: Context,
        url: String?,
        imageSize: Int?,
        transformation: Transformation,
        placeholder: Placeholder,
        expiration: Duration = 2.days,
    ): Flow<DrawableResult> =
        callbackFlow {
            // A null size asks Glide for the original dimensions, and the target uses one value
            // for both width and height.
            val target = DrawableFlowTarget(this, imageSize ?: Target.SIZE_ORIGINAL)
            val requestManager = Glide.with(context)

            requestManager.asDrawable().apply {
                // No override is applied here, unlike ImageView.loadDrawable, so the target's size
                // bounds the load.
                configure(
                    url,
                    imageSize,
                    transformation,
                    placeholder,
                    expiration,
                )
            }.into(target)

            // Suspends until collection ends. callbackFlow fails if its block returns without
            // awaitClose, and clearing the target stops the Glide request.
            awaitClose { requestManager.clear(target) }
        }
}
