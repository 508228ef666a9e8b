/*
 * Glide request listener that switches the target's view to a software layer when an image loads
 * and back to no layer when a load fails, which PictureDrawable output such as
 * SvgAsDrawableDecoder's can need. Both callbacks return false, so Glide still updates the target
 * itself.
 */
package com.atlassian.mobilekit.glideextensions.svg

import android.graphics.drawable.Drawable
import android.view.View
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

@Suppress("DEPRECATION")
class SvgSoftwareLayerSetter : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Sawyer.safe.d("SvgSoftwareLayerSetter", e, e?.message)
        target.getView().setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        target?.getView()?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }

    /**
     * Only ImageViewTarget and CustomViewTarget are supported; any other target fails the cast
     * with ClassCastException.
     */
    private fun Target<Drawable>.getView(): View {
        return if (this is ImageViewTarget<*>) view else (this as CustomViewTarget<*, *>).view
    }
}
