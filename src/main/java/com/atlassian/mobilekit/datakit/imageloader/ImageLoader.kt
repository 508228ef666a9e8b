package com.atlassian.mobilekit.datakit.imageloader

import android.content.Context

/**
 * Contract for ImageLoader API
 */
interface ImageLoader {
    /**
     * Defaults are no placeholder, no transformation, all disk caching with the memory cache used,
     * animated GIFs, and no signature.
     */
    fun load(
        context: Context,
        model: ImageModel,
        placeholder: Placeholder = Placeholder.None,
        transformation: Transformation = Transformation.None,
        cacheStrategy: CacheStrategy = CacheStrategy(DiskStrategy.All),
        animateGif: Boolean = true,
        signature: ImageSignature? = null
    ): ImageLoaderRequest

    /***
     * Clears the cache
     *
     * @param context The context of the app
     */
    fun clearCache(context: Context)
}
