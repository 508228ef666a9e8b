/*
 * Picks one source from a MediaImage in a fixed order, a resource id first, then a uri, then raw
 * bytes. It reports the outcome to an optional listener once per call.
 */
package com.atlassian.mobilekit.module.mediaservices.common.view

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaImageUtils

/**
 * Shows a card's MediaImage, whichever form it has, and tells the listener whether it could.
 */
class MediaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    @JvmOverloads
    fun setMediaImage(mediaImage: MediaImage?, listener: MediaImageUtils.LoadingListener? = null) {
        val resource = mediaImage?.resource
        val uri = mediaImage?.uri
        val data = mediaImage?.data
        // Only the first non-null source is used; any later one is ignored even when set.
        val shown = when {
            resource != null -> {
                setImageResource(resource)
                true
            }
            uri != null -> {
                setImageURI(uri)
                // Success is judged by whether the view holds a drawable after the call.
                drawable != null
            }
            data != null -> {
                // decodeByteArray returns null for bytes it cannot decode, which clears the view
                // and counts as a failure.
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                setImageBitmap(bitmap)
                bitmap != null
            }
            else -> false
        }
        // A null image, or one with no source, ends here as a failure.
        if (shown) listener?.onSuccess() else listener?.onFailed()
    }

    fun clear() {
        setImageDrawable(null)
    }
}
