/*
 * Tracks an emoji render experience through a restartable experience tracker, and also acts as a
 * Glide request listener so that an image load outcome closes the experience. onLoadFailed maps to
 * fail and onResourceReady to success. Every call carries the same context attribute given at
 * construction.
 */
package com.atlassian.mobilekit.module.emoji

import android.graphics.drawable.Drawable
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceError
import com.atlassian.mobilekit.module.analytics.atlassian.RestartableConcurrentExperienceTracker
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class EmojiRenderListenerUfoTracker(
    experienceTracker: ConcurrentExperienceTracker,
    context: String
) : RestartableConcurrentExperienceTracker(experienceTracker), RequestListener<Drawable> {

    private val attributes = mapOf("context" to context)

    /**
     * Hands the base tracker an abort reason that names a restart, together with the start.
     */
    fun start() {
        start(
            event = EmojiUfoEvents.EMOJI_RENDERED_EVENT,
            abortReason = "Tracking restarted",
            attributes = attributes
        )
    }

    fun abort(reason: String) {
        abort(reason = reason, attributes = attributes)
    }

    fun fail() {
        fail(
            error = ExperienceError(-1, "Failed to render emoji"),
            attributes = attributes
        )
    }

    fun success() {
        success(attributes = attributes)
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        fail()
        // Returning false leaves Glide to handle the failure as usual, so this listener only
        // observes the load.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        success()
        // Returning false lets Glide deliver the drawable to the target itself.
        return false
    }
}
