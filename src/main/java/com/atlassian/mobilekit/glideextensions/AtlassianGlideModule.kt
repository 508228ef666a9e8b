/*
 * Configures Glide: registerComponents adds SVG decoders for drawables and bitmaps read from input
 * streams plus an SVG drawable encoder, and applyOptions swaps in an internal disk cache. Being
 * abstract, only a concrete subclass can serve as the module.
 */
package com.atlassian.mobilekit.glideextensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.atlassian.mobilekit.glideextensions.cache.DiskLruCacheFactory
import com.atlassian.mobilekit.glideextensions.svg.SvgAsBitmapDecoder
import com.atlassian.mobilekit.glideextensions.svg.SvgAsDrawableDecoder
import com.atlassian.mobilekit.glideextensions.svg.SvgAsDrawableEncoder
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

abstract class AtlassianGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append puts each component after those already registered, so Glide's built-in decoders
        // for the same types are tried first.
        registry
            .append(
                InputStream::class.java, Drawable::class.java,
                SvgAsDrawableDecoder(registry.imageHeaderParsers, glide.arrayPool)
            )
            .append(
                InputStream::class.java, Bitmap::class.java,
                SvgAsBitmapDecoder(registry.imageHeaderParsers, glide.bitmapPool, glide.arrayPool)
            )
            .append(Drawable::class.java, SvgAsDrawableEncoder(glide.bitmapPool, glide.arrayPool))
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // The parent's defaults run first, then the disk cache set here replaces any cache they
        // chose.
        super.applyOptions(context, builder)
        builder.setDiskCache(DiskLruCacheFactory.createInternalDiskCacheFactory(context))
    }
}
