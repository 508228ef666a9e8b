/*
 * Loads an image URL into a Bitmap with Glide and hands it to the callback. Nothing happens when
 * the context is null or resolves to a destroyed activity; only a ready bitmap ever reaches the
 * callback.
 */
package com.atlassian.mobilekit.module.reactions

import android.content.Context
import android.graphics.Bitmap
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class GlideImageLoader : ImageLoader {
    override fun load(context: Context?, url: String, callback: ImageLoader.Callback<Bitmap?>) {
        if (context != null) {
            ifValidForGlide(context) {
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                callback.onLoaded(resource)
                            }
                        })
            }

        }
    }

    private fun ifValidForGlide(context: Context, block: () -> Any) {
        val activity = context.resolveActivity()
        // A context with no activity behind it counts as usable. Glide rejects a destroyed
        // activity, so that case is skipped.
        if (activity == null || !activity.isDestroyed) {
            block.invoke()
        }
    }
}
