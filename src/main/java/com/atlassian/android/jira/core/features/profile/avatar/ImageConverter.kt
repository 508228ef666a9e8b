/*
 * Contract for turning an image URI into a sized local file, declaring the blocking-load
 * exceptions callers must handle.
 */
package com.atlassian.android.jira.core.features.profile.avatar

import android.net.Uri

import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException

interface ImageConverter {
    @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    fun imageUriToFile(uri: Uri, width: Int, height: Int, filename: String): File
}
