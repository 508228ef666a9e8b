/*
 * Declares an asynchronous image loader that reports a loaded Bitmap, possibly null, through a
 * callback.
 */
package com.atlassian.mobilekit.module.reactions

import android.content.Context
import android.graphics.Bitmap

interface ImageLoader {
    fun load(context: Context?, url: String, callback: Callback<Bitmap?>)

    interface Callback<in T> {
        fun onLoaded(value: T)
    }
}
