/*
 * Callback that receives the Uri of a link clicked on a media card.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.listener

import android.net.Uri

interface OnMediaCardLinkClickedListener {
    fun onLinkClicked(uri: Uri)
}
