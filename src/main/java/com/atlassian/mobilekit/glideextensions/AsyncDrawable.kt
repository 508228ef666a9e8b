/*
 * Loads a remote image with Glide into a drawable that can be returned at once and filled in
 * later. load creates an AsyncDrawable with fixed bounds and starts the request, and as a Glide
 * target it swaps in the placeholder, error or result drawable as each arrives, invalidating
 * itself so its callback can redraw. Animatable results are kept so onStart and onStop can start
 * and stop them.
 */
package com.atlassian.mobilekit.glideextensions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition

class AsyncDrawable : DrawableWrapper(ColorDrawable(Color.TRANSPARENT)), Target<Drawable> {
    companion object {
        private val MAIN_HANDLER = Handler(Looper.getMainLooper())

        fun load(
            source: String,
            format: ImageFormat,
            context: Context,
            callback: Drawable.Callback?
        ): Drawable {
            val asyncDrawable = AsyncDrawable()
            asyncDrawable.callback = callback
            // The bounds double as the size handed to Glide in getSize, so format.width and
            // format.height set the size Glide is asked for.
            asyncDrawable.setBounds(0, 0, format.width, format.height)

            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)

            // Resource ids of 0 or below are skipped, so ImageFormat's default of 0 means no
            // placeholder or error drawable.
            if (format.placeholderResId > 0) {
                options.placeholder(format.placeholderResId)
            }

            if (format.errorResId > 0) {
                options.error(format.errorResId)
            }

            val drawableCrossFadeFactory = DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build()

            val request = Glide.with(context)
                .load(GlideUrl(source))
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory))

            // Glide targets have to be set on the main thread
            if (MAIN_HANDLER.looper != Looper.myLooper()) {
                // Off the main thread the request is posted, so load can return before the request
                // has started.
                MAIN_HANDLER.post { request.into(asyncDrawable) }
            } else {
                request.into(asyncDrawable)
            }
            return asyncDrawable
        }
    }

    /**
     * Set only for animatable results, so onStart and onStop act on nothing else.
     */
    private var resource: Drawable? = null

    private var request: Request? = null

    override fun setRequest(request: Request?) {
        this.request = request
    }

    override fun getRequest(): Request? {
        return request
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        applyDrawable(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        applyDrawable(errorDrawable)
    }

    override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
        if (resource is Animatable) {
            this.resource = resource
            resource.start()
        }
        applyDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        applyDrawable(placeholder)
    }

    /**
     * The size is already known from the bounds set in load, so Glide is answered at once and
     * removeCallback has nothing to cancel.
     */
    override fun getSize(cb: SizeReadyCallback) {
        cb.onSizeReady(bounds.width(), bounds.height())
    }

    override fun removeCallback(cb: SizeReadyCallback) {
        // NO OP
    }

    override fun onStart() {
        val resource = this.resource
        if (resource is Animatable) {
            resource.start()
        }
    }

    override fun onStop() {
        val resource = this.resource
        if (resource is Animatable) {
            resource.stop()
        }
    }

    /**
     * Only drops the animatable reference; the drawable currently wrapped stays shown.
     */
    override fun onDestroy() {
        resource = null
    }

    /**
     * A null drawable is ignored, keeping whatever was shown before; a new one takes this
     * drawable's bounds so it fills the same area.
     */
    private fun applyDrawable(drawable: Drawable?) {
        drawable?.apply {
            setDrawable(this)
            bounds = this@AsyncDrawable.bounds
            this@AsyncDrawable.invalidateSelf()
        }
    }
}
