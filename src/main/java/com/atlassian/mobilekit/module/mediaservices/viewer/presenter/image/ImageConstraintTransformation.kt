package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image

import android.graphics.Bitmap
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.common.util.UUIDUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * A [BitmapTransformation] which will re-scale an image down if it is larger than the given
 * threshold [ImageSizeConstrainer.MAX_TEXTURE_SIZE].
 */
internal class ImageConstraintTransformation(
    private val imageSizeConstrainer: ImageSizeConstrainer,
) : BitmapTransformation() {

    /**
     * Random id, so that the disk cache key differs for each instance of this transformation.
     */
    private val id: String = UUIDUtils.getRandomUuid()

    /**
     * Only the random id is hashed, so two instances never share a disk cache entry, even with the
     * same constrainer.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(id.toByteArray(Charset.forName("UTF-8")))
    }

    /**
     * outWidth and outHeight are ignored. Only MAX_TEXTURE_SIZE decides the result size.
     */
    override fun transform(pool: BitmapPool, bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val originalSize = Size(bitmap.width, bitmap.height)
        return if (imageSizeConstrainer.alreadyWithinBounds(originalSize)) {
            // Bitmaps within bounds are returned as the same instance, unscaled.
            bitmap
        } else {
            Sawyer.safe.d(TAG, "Transforming bitmap")
            val (width, height) = imageSizeConstrainer.constrain(originalSize)
            // No filtering is applied while scaling down.
            Bitmap.createScaledBitmap(bitmap, width, height, /* filter= */ false)
        }
    }
}
