/*
 * Turns one image model and its display options into a Glide request, then either loads it into an
 * ImageView or fetches a Bitmap by blocking the caller. Both paths get a RequestManager from the
 * stored environment and pass the typed builder through configure, which sets the model,
 * placeholder, transformation, cache strategy and optional signature, in that order. The options
 * are fixed at construction, so one instance can start any number of loads with the same settings.
 * Instances come from the companion functions, which wrap a Context or a View as the environment.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.atlassian.mobilekit.model.Result
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

/**
 * A Glide load of [model], made in [environment] with the given options.
 */
internal class ImageLoaderRequestImpl private constructor(
    private val environment: Environment,
    private val model: ImageModel,
    private val placeholder: Placeholder,
    private val transformation: Transformation,
    private val cacheStrategy: CacheStrategy,
    private val animateGif: Boolean,
    private val signature: ImageSignature?
) : ImageLoaderRequest {

    /**
     * Returns at once and Glide loads in the background. When a listener is given it hears each
     * outcome Glide reports.
     */
    override fun into(imageView: ImageView, listener: ((Result<Drawable?>) -> Unit)?) {
        var request = requestManager().asDrawable().configure()
        // dontAnimate turns off Glide's animations for this request, so an animated GIF is not
        // played.
        if (!animateGif) request = request.dontAnimate()
        if (listener != null) {
            request = request.addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // Glide may report a failure without an exception, so a fallback
                    // IllegalStateException keeps the error result non-null.
                    listener(Result.Error(e ?: IllegalStateException("Image load failed")))
                    // Returning false lets Glide go on and put the error or fallback drawable into
                    // the view; returning true would stop it.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    listener(Result.Success(resource))
                    // Returning false lets Glide still set the drawable on the ImageView after the
                    // listener has run.
                    return false
                }
            })
        }
        request.into(imageView)
    }

    /**
     * Blocks until the bitmap is there, so it must not be called on the main thread.
     */
    override fun asBitmap(size: Size): Result<Bitmap> = try {
        // Goes through the same configure step as into, so a bitmap gets the same placeholder,
        // transformation, caching and signature; animateGif is not applied on this path.
        val request = requestManager().asBitmap().configure()
        // Original submits with no size, so Glide keeps the source dimensions. Modified asks for
        // the given pixels, for example 120 by 80. ModifiedFromResources first turns two dimension
        // resources into pixel sizes.
        val future = when (size) {
            is Size.Original -> request.submit()
            is Size.Modified -> request.submit(size.width, size.height)
            is Size.ModifiedFromResources -> context().resources.let {
                request.submit(it.getDimensionPixelSize(size.widthResId), it.getDimensionPixelSize(size.heightResId))
            }
        }
        // get waits on the calling thread until the load ends. A load error or an interruption
        // surfaces as an exception and is turned into Result.Error below, so no Exception reaches
        // the caller.
        Result.Success(future.get())
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * Glide.with scopes each request to the given fragment, view or context.
     */
    private fun requestManager(): RequestManager = when (environment) {
        is Environment.AndroidFragment -> Glide.with(environment.value)
        is Environment.AndroidView -> Glide.with(environment.value)
        is Environment.AndroidContext -> Glide.with(environment.value)
    }

    /**
     * Needed only to read dimension resources in asBitmap. For a fragment, requireContext throws
     * IllegalStateException when the fragment is not attached.
     */
    private fun context(): Context = when (environment) {
        is Environment.AndroidFragment -> environment.value.requireContext()
        is Environment.AndroidView -> environment.value.context
        is Environment.AndroidContext -> environment.value
    }

    /**
     * The receiver is the builder from asDrawable or asBitmap, so one set of options serves both
     * result types.
     */
    private fun <T> RequestBuilder<T>.configure(): RequestBuilder<T> {
        var request = when (model) {
            is ImageModel.Resource -> load(model.resource)
            is ImageModel.URI -> load(model.uri)
            is ImageModel.File -> load(model.file)
            is ImageModel.URL -> load(model.url)
        }
        // One drawable or resource covers three states: while loading, after an error, and as the
        // fallback when the model is null.
        request = when (placeholder) {
            is Placeholder.FromDrawable ->
                request.placeholder(placeholder.drawable).error(placeholder.drawable).fallback(placeholder.drawable)
            is Placeholder.FromResource ->
                request.placeholder(placeholder.resource).error(placeholder.resource).fallback(placeholder.resource)
            Placeholder.None -> request
        }
        request = request
            .transform(transformation.toGlideTransformation())
            .diskCacheStrategy(cacheStrategy.diskStrategy.toGlide())
            .skipMemoryCache(cacheStrategy.skipMemory)
        // Without a signature the builder is returned unchanged. With one, an ObjectKey of its key
        // becomes part of the cache key. The qualifier makes the name refer to this class's
        // property, not to a member of the builder receiver.
        return this@ImageLoaderRequestImpl.signature?.let { request.signature(ObjectKey(it.key)) } ?: request
    }

    /**
     * Maps each of the five disk strategies to one Glide constant.
     */
    private fun DiskStrategy.toGlide(): DiskCacheStrategy = when (this) {
        DiskStrategy.None -> DiskCacheStrategy.NONE
        DiskStrategy.All -> DiskCacheStrategy.ALL
        DiskStrategy.Data -> DiskCacheStrategy.DATA
        DiskStrategy.Resource -> DiskCacheStrategy.RESOURCE
        DiskStrategy.Auto -> DiskCacheStrategy.AUTOMATIC
    }

    /**
     * Both functions wrap their argument as the environment and pass the other options through
     * unchanged.
     */
    companion object {
        @Suppress("LongParameterList")
        fun create(
            context: Context,
            model: ImageModel,
            placeholder: Placeholder,
            transformation: Transformation,
            cacheStrategy: CacheStrategy,
            animateGif: Boolean,
            signature: ImageSignature?
        ): ImageLoaderRequest = ImageLoaderRequestImpl(
            Environment.AndroidContext(context), model, placeholder, transformation, cacheStrategy, animateGif, signature
        )

        /**
         * Same as the Context version, but returns the concrete type, not the interface.
         */
        @Suppress("LongParameterList")
        fun create(
            view: View,
            model: ImageModel,
            placeholder: Placeholder,
            transformation: Transformation,
            cacheStrategy: CacheStrategy,
            animateGif: Boolean,
            signature: ImageSignature?
        ): ImageLoaderRequestImpl = ImageLoaderRequestImpl(
            Environment.AndroidView(view), model, placeholder, transformation, cacheStrategy, animateGif, signature
        )
    }
}
