/*
 * Glide decoder that rasterizes an SVG stream into a pooled ARGB_8888 bitmap. handles claims any
 * stream Glide's header parsers report as UNKNOWN, and decode parses it, renders a Picture and
 * draws it onto the bitmap; parse failures surface as IOException.
 */
package com.atlassian.mobilekit.glideextensions.svg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

@Suppress("DEPRECATION")
class SvgAsBitmapDecoder(
    private val parsers: List<ImageHeaderParser>,
    private val bitmapPool: BitmapPool,
    private val arrayPool: ArrayPool
) : ResourceDecoder<InputStream, Bitmap> {

    @Throws(IOException::class)
    override fun handles(source: InputStream, options: Options): Boolean {
        return ImageHeaderParserUtils.getType(this.parsers, source, arrayPool) === ImageHeaderParser.ImageType.UNKNOWN
    }

    @Throws(IOException::class)
    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<Bitmap> {
        try {
            val svg = SVG.getFromInputStream(source)
            val picture: Picture
            // Int.MIN_VALUE in both is Glide's original-size request, so the SVG keeps its own
            // document size; a 200 by 100 request instead resizes the document to 200x100, and the
            // picture and bitmap come out 200x100.
            if (width == Int.MIN_VALUE && height == Int.MIN_VALUE) {
                picture = svg.renderToPicture()
            } else {
                svg.setDocumentWidth(width.toFloat())
                svg.setDocumentHeight(height.toFloat())
                picture = svg.renderToPicture(width, height)
            }
            // BitmapPool.get returns a cleared bitmap, so pixels from an earlier use do not show
            // through transparent parts of the SVG.
            val bitmap = bitmapPool.get(picture.width, picture.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawPicture(picture)
            return SimpleResource(bitmap)
        } catch (e: SVGParseException) {
            throw IOException("Cannot load SVG as Bitmap from stream", e)
        }
    }
}
