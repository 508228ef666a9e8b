/*
 * Forwards each stage of a Glide request into the ProducerScope of AsyncImageLoader's callbackFlow
 * as a DrawableResult. Loading and Cleared carry the placeholder that Glide passes, Ready carries
 * the loaded drawable and Failed carries the error drawable. Any of these except Ready may be
 * null. The size is used for both width and height, and AsyncImageLoader passes
 * Target.SIZE_ORIGINAL when it has no size.
 */
package com.atlassian.android.jira.core.presentation.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class DrawableFlowTarget(
    private val scope: ProducerScope<AsyncImageLoader.DrawableResult>,
    size: Int,
) : CustomTarget<Drawable>(size, size) {
    override fun onLoadStarted(placeholder: Drawable?) {
        // trySendBlocking waits when the buffer is full. On a closed channel it returns a failure,
        // which is ignored here rather than thrown.
        scope.trySendBlocking(
            AsyncImageLoader.DrawableResult(
                drawable = placeholder,
                status = AsyncImageLoader.ImageStatus.Loading,
            ),
        )
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?,
    ) {
        scope.trySendBlocking(
            AsyncImageLoader.DrawableResult(
                drawable = resource,
                status = AsyncImageLoader.ImageStatus.Ready,
            ),
        )
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        scope.trySendBlocking(
            AsyncImageLoader.DrawableResult(
                drawable = errorDrawable,
                status = AsyncImageLoader.ImageStatus.Failed,
            ),
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        scope.trySendBlocking(
            AsyncImageLoader.DrawableResult(
                drawable = placeholder,
                status = AsyncImageLoader.ImageStatus.Cleared,
            ),
        )
    }
}
