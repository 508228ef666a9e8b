/*
 * Converts an image URI into a temporary PNG file. Glide decodes it into a bitmap, center-cropped
 * to the requested size, and the bitmap is then written to the file and returned. The call blocks
 * while Glide loads, so it must run off the main thread.
 */
package com.atlassian.android.jira.core.features.profile.avatar

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException
import javax.inject.Inject

/**
 * Implementation bound to ImageConverter by ProfileModule; the injected context is the one Glide
 * is started from.
 */
class DefaultImageConverter @Inject constructor(private val context: Context) : ImageConverter {
    @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    override fun imageUriToFile(
        uri: Uri,
        width: Int,
        height: Int,
        filename: String
    ): File {
        // The file is created before decoding. Java requires the filename prefix to be at least
        // three characters, or it throws IllegalArgumentException.
        val file = File.createTempFile(filename, PICTURE_FILE_SUFFIX)

        // get() waits for the sized, cropped bitmap. A failed load surfaces as ExecutionException,
        // and an interrupted wait as InterruptedException.
        val image = Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply(RequestOptions.centerCropTransform())
            .submit(width, height)
            .get()

        file.outputStream().use {
            image.compress(Bitmap.CompressFormat.PNG, 90, it)
            it.flush()
        }

        return file
    }
}
