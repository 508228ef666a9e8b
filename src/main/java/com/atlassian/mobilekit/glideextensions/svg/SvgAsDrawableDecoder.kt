/*
 * Glide decoder that turns an SVG stream into a PictureDrawable, leaving rasterization to whoever
 * draws it. It claims the same streams as SvgAsBitmapDecoder, those Glide's header parsers report
 * as UNKNOWN, and parse failures become IOException.
 */
package com.atlassian.mobilekit.glideextensions.svg

import android.graphics.Picture
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

class SvgAsDrawableDecoder(
    private val parsers: List<ImageHeaderParser>,
    private val arrayPool: ArrayPool
) : ResourceDecoder<InputStream, Drawable> {


    @Throws(IOException::class)
    override fun handles(source: InputStream, options: Options): Boolean {
        return ImageHeaderParserUtils.getType(this.parsers, source, arrayPool) === ImageHeaderParser.ImageType.UNKNOWN
    }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<Drawable> {
        try {
            val svg = SVG.getFromInputStream(source)
            val picture: Picture
            // Both sizes at Int.MIN_VALUE mean Glide's original size, so the document's own size
            // is kept; a 64 by 64 request instead resizes the document and records a 64x64
            // picture.
            if (width == Int.MIN_VALUE && height == Int.MIN_VALUE) {
                picture = svg.renderToPicture()
            } else {
                svg.setDocumentWidth(width.toFloat())
                svg.setDocumentHeight(height.toFloat())
                picture = svg.renderToPicture(width, height)
            }
            // No bitmap is allocated here; the picture is replayed each time the drawable draws.
            return SimpleResource(PictureDrawable(picture))
        } catch (e: SVGParseException) {
            throw IOException("Cannot load SVG as Drawable from stream", e)
        }
    }
}
