package com.atlassian.mobilekit.datakit.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.atlassian.mobilekit.model.Result

/**
 * Contract for ImageLoaderRequest
 */
interface ImageLoaderRequest {
    /**
     * Loads the request into the target ImageView. Optionally, provide a callback containing
     * the [Result] of the image load operation.
     *
     * The success or failure is defined in this context as whether or not we received
     * a drawable to put into the target view
     */
    fun into(imageView: ImageView, listener: ((Result<Drawable?>) -> Unit)? = null)

    /**
     * Loads the image attached to the request by the ImageLoader as a Bitmap
     *
     * @param size Used to declare a desired/modified size when returning the Bitmap
     * @return A Result containing with the bitmap or an error
     */
    fun asBitmap(size: Size): Result<Bitmap>
}
