package com.atlassian.mobilekit.datakit.imageloader

import android.graphics.drawable.Drawable

/**
 * Placeholder sealed class to define what is shown while an image is unavailable
 *
 * @property None specifies no placeholder
 * @property FromDrawable specifies a drawable to be used if an image is unavailable to be loaded
 * @property FromResource specifies a drawable resource to be used if an image is unavailable to be loaded
 */
sealed class Placeholder {
    /**
     * None is a single shared instance. The other variants compare by their drawable or resource
     * id.
     */
    object None : Placeholder()
    data class FromDrawable(val drawable: Drawable) : Placeholder()
    data class FromResource(val resource: Int) : Placeholder()
}
