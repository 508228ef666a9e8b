/*
 * Writes decoded SVG drawables into Glide's disk cache as bitmaps: a PictureDrawable is drawn onto
 * a pooled ARGB_8888 bitmap of the picture's size and passed to Glide's BitmapEncoder, which
 * writes the file.
 */
package com.atlassian.mobilekit.glideextensions.svg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.io.File

@Suppress("DEPRECATION")
class SvgAsDrawableEncoder(
    private val bitmapPool: BitmapPool,
    private val arrayPool: ArrayPool
) : ResourceEncoder<Drawable> {

    /**
     * TRANSFORMED tells Glide to cache this decoded resource rather than the source SVG bytes.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    override fun encode(data: Resource<Drawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        if (drawable is PictureDrawable) {
            val pictureDrawable = drawable
            val bitmap = this.bitmapPool.get(
                pictureDrawable.picture.width,
                pictureDrawable.picture.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            canvas.drawPicture(pictureDrawable.picture)
            // BitmapEncoder takes a Resource, so the bitmap is wrapped in a BitmapResource tied to
            // the same pool.
            val bitmapEncoder = BitmapEncoder(this.arrayPool)
            return bitmapEncoder.encode(BitmapResource(bitmap, bitmapPool), file, options)
        }
        // Any other drawable is not written, and false reports that encoding did not happen.
        return false
    }

}
