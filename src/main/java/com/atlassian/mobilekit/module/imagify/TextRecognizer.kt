/*
 * Contract for turning a bitmap into recognised text, optionally split into a table.
 */
package com.atlassian.mobilekit.module.imagify

import android.graphics.Bitmap

interface TextRecognizer {
    @Throws(TextRecognitionException::class)
    suspend fun processBitmap(bitmap: Bitmap, extractTable: Boolean = false): TextRecognizerResult
}
