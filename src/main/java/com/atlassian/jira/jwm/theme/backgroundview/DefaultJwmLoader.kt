package com.atlassian.jira.jwm.theme.backgroundview

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.gira.type.JiraBackgroundType
import com.bumptech.glide.Glide
import javax.inject.Inject

/**
 * Image backgrounds (an attachment, a custom upload or a stock photo) are loaded from their address
 * with Glide, bound to the fragment's lifecycle. Colour and gradient backgrounds have no image, so
 * the view is cleared, as it is for an image background without an address.
 */
class DefaultJwmLoader @Inject constructor() : JwmLoader {

    override fun loadBackground(
        fragment: Fragment,
        backgroundType: JiraBackgroundType,
        imageView: ImageView,
        imageUrl: String?
    ) {
        val glide = Glide.with(fragment)
        when (backgroundType) {
            JiraBackgroundType.ATTACHMENT,
            JiraBackgroundType.CUSTOM,
            JiraBackgroundType.UNSPLASH -> if (imageUrl != null) {
                glide.load(imageUrl).centerCrop().into(imageView)
            } else {
                glide.clear(imageView)
            }
            else -> glide.clear(imageView)
        }
    }
}
