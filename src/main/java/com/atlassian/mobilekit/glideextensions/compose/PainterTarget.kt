/*
 * Glide target that publishes each loaded image into a Compose painter state as a bitmap snapshot.
 * A GIF result runs with this target as its drawable callback, so each frame change replaces the
 * painter with a new snapshot, and frame timing goes through the given handler. close stops the
 * animation, clears the request and drops queued frame tasks.
 */
package com.atlassian.mobilekit.glideextensions.compose

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.Closeable

@Suppress("DEPRECATION")
internal class PainterTarget(
    width: Int,
    height: Int,
    private val painterState: MutableState<Painter>,
    private val handler: Handler
) : CustomTarget<Drawable>(width, height), Drawable.Callback, Closeable {

    private fun setPainter(painter: Painter) {
        painterState.value = painter
    }

    private fun setLoading(value: Boolean) {
        if (isLoading == value) return
        isLoading = value
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        setLoading(true)
        super.onLoadStarted(placeholder)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (resource is GifDrawable) {
            // Save the drawable and set a callback so we can animate it when it changes frames.
            animatable = resource
            resource.callback = this
            resource.start()
        }
        setPainter(BitmapPainter(resource.toBitmap().asImageBitmap()))
        setLoading(false)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // A null placeholder shows nothing, so no painter keeps the bitmap Glide now releases;
        // the loading flag is then left unchanged.
        placeholder
            ?.toBitmap()
            ?.asImageBitmap()
            ?.apply {
                setPainter(BitmapPainter(this))
                setLoading(false)
            } ?: setPainter(NoOpPainter)
    }

    /**
     * The error drawable is not turned into a painter, so the state keeps its previous painter.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        setLoading(false)
    }

    /**
     * Called by the started GIF on each frame change; writing a new painter to the state is what
     * makes its readers recompose.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        // We want to update view using Glide's API instead of calling invalidate():
        setPainter(BitmapPainter(drawable.toBitmap().asImageBitmap()))
    }

    /**
     * Drawable.Callback passes a time on the uptimeMillis clock, the same clock Handler.postAtTime
     * expects, so the frame task runs when the GIF asked.
     */
    override fun scheduleDrawable(drawable: Drawable, task: Runnable, at: Long) {
        handler.postAtTime(task, at)
    }

    override fun unscheduleDrawable(drawable: Drawable, task: Runnable) {
        handler.removeCallbacks(task)
    }

    /**
     * Stopping the animation first keeps it from scheduling new frames; the null token then
     * removes every callback and message still queued on the handler.
     */
    override fun close() {
        animatable?.stop()
        request?.clear()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Set only for GIF results, so close can stop their animation.
     */
    private var animatable: Animatable? = null

    private var isLoading: Boolean = false
}
