/*
 * An ImageView target that keeps the current image in place when Glide offers null drawables or a
 * clear for unchanged content.
 */
package com.atlassian.android.jira.core.features.board.media

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget

internal class CoverImageTarget(imageView: ImageView): DrawableImageViewTarget(imageView) {

    /**
     * Set by CoverImageLoader before each request. Starts true, so the first clear falls back to
     * the placeholder.
     */
    var isContentChanged = true

    /**
     * Ignoring null keeps the shown image when a request sets a null placeholder or error
     * drawable.
     */
    override fun setDrawable(drawable: Drawable?) {
        drawable?.let {
            super.setDrawable(drawable)
        }
    }

    /**
     * Null results are dropped too, and non-null results go straight to setDrawable.
     */
    override fun setResource(resource: Drawable?) {
        resource?.let {
            super.setDrawable(resource)
        }
    }

    /**
     * Only falls back to the placeholder when the content has changed.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        if (isContentChanged) {
            super.onLoadCleared(placeholder)
        }
    }
}
