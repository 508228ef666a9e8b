package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image

import android.content.Context
import android.widget.ImageView
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.bumptech.glide.Glide

/**
 * Shows an item's downloaded preview, scaled down to what the GPU can draw.
 */
internal class ImageLoader(
    private val context: Context,
    private val imageConstraintTransformation: ImageConstraintTransformation
) {
    fun load(mediaViewerItem: MediaViewerItem, imageView: ImageView) {
        Glide.with(context)
            .load(mediaViewerItem.file)
            .transform(imageConstraintTransformation)
            .into(imageView)
    }
}
