/*
 * Callback interface that receives a bitmap for processing.
 */
package com.atlassian.mobilekit.module.editor.media

import android.graphics.Bitmap

interface BitmapProcessor {
    fun processBitmap(bitmap: Bitmap)
}
