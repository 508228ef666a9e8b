package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcelable
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.parcelize.Parcelize

/**
 * Holds all of the information needed to load an icon from the internet
 * (or from its own memory as a byte array).
 */
sealed class IconSource : Parcelable {
    @Parcelize
    data class Url(val url: String) : IconSource()

    /**
     * The return type of getBytes is fully qualified because this class name shadows
     * kotlin.ByteArray.
     */
    @OptIn(ExperimentalEncodingApi::class)
    @Parcelize
    data class ByteArray(val base64String: String) : IconSource() {
        /**
         * Decodes on every call. Malformed Base64 throws IllegalArgumentException.
         */
        fun getBytes(): kotlin.ByteArray = Base64.decode(base64String)
    }
}
