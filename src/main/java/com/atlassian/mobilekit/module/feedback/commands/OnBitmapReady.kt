package com.atlassian.mobilekit.module.feedback.commands

import android.graphics.Bitmap

/**
 * Told once when a capture of the screen is ready or has failed.
 */
internal interface OnBitmapReady {
    fun onBitmapReady(bitmap: Bitmap)
    fun onBitmapFailure(throwable: Throwable)
}
