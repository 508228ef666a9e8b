/*
 * Glide target that reports each stage of a load into a coroutine producer channel. Every callback
 * wraps its drawable with the matching ImageStatus and sends it with trySendBlocking, which blocks
 * the calling thread while the channel buffer is full. A null width or height falls back to
 * Target.SIZE_ORIGINAL.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class DrawableFlowTarget : CustomTarget<Drawable?> {
    private val scope: ProducerScope<AsyncImageLoader.DrawableResult>

    constructor(
        scope: ProducerScope<AsyncImageLoader.DrawableResult>,
        width: Int?,
        height: Int?,
    ) : super(width ?: Target.SIZE_ORIGINAL, height ?: Target.SIZE_ORIGINAL) {
        this.scope = scope
    }

    /**
     * Square size, passed to the primary constructor as both width and height.
     */
    constructor(scope: ProducerScope<AsyncImageLoader.DrawableResult>, size: Int) : this(scope, size, size)

    override fun onLoadStarted(placeholder: Drawable?) {
        scope.trySendBlocking(AsyncImageLoader.DrawableResult(placeholder, AsyncImageLoader.ImageStatus.Loading))
    }

    /**
     * The transition is ignored, and the resource is sent as it is.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        scope.trySendBlocking(AsyncImageLoader.DrawableResult(resource, AsyncImageLoader.ImageStatus.Ready))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        scope.trySendBlocking(AsyncImageLoader.DrawableResult(errorDrawable, AsyncImageLoader.ImageStatus.Failed))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        scope.trySendBlocking(AsyncImageLoader.DrawableResult(placeholder, AsyncImageLoader.ImageStatus.Cleared))
    }
}
