/*
 * Singleton ImageLoader that delegates every load to ImageLoaderRequestImpl.create. The ImageView
 * extension passes the view itself as the source and immediately calls into with the optional
 * listener. clearCache posts the memory clear to the main thread but clears the disk cache on the
 * calling thread.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.model.Result
import com.bumptech.glide.Glide
import kotlin.Unit

internal object ImageLoaderImpl : ImageLoader {

    override fun load(
        context: Context,
        model: ImageModel,
        placeholder: Placeholder,
        transformation: Transformation,
        cacheStrategy: CacheStrategy,
        animateGif: Boolean,
        signature: ImageSignature?
    ): ImageLoaderRequest =
        ImageLoaderRequestImpl.create(context, model, placeholder, transformation, cacheStrategy, animateGif, signature)

    override fun clearCache(context: Context) {
        // The memory cache has to be cleared on the main thread
        runOnMainThread { Glide.get(context).clearMemory() }
        // Runs on the caller's thread, which Glide requires to be a background thread.
        Glide.get(context).clearDiskCache()
    }
}

/**
 * Returns the same shared singleton on every call.
 */
fun ImageLoader(): ImageLoader = ImageLoaderImpl

fun ImageView.load(
    model: ImageModel,
    placeholder: Placeholder = Placeholder.None,
    transformation: Transformation = Transformation.None,
    cacheStrategy: CacheStrategy = CacheStrategy(DiskStrategy.All),
    animateGif: Boolean = true,
    signature: ImageSignature? = null,
    listener: ((Result<Drawable?>) -> Unit)? = null
) = ImageLoaderRequestImpl.create(this, model, placeholder, transformation, cacheStrategy, animateGif, signature)
    .into(this, listener)
