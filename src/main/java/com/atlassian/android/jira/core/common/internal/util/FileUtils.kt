/*
 * Deletes the temp_fileutils folder from both the app's internal and external files directories,
 * removing contents depth-first before each folder itself.
 */
package com.atlassian.android.jira.core.common.internal.util

import android.content.Context
import java.io.File

private const val TEMP_FOLDER = "temp_fileutils"

fun Context.clearTempFolders() {
    val intFolder = File(this.filesDir, TEMP_FOLDER)
    val extFolder = File(this.getExternalFilesDir(null), TEMP_FOLDER)
    recursiveDeleteDir(intFolder)
    recursiveDeleteDir(extFolder)
}

/**
 * Stops at the first child that fails to delete and returns false, leaving its parent folders in
 * place.
 */
private fun recursiveDeleteDir(dir: File): Boolean {
    if (dir.isDirectory) {
        dir.list().forEach { child ->
            val success = recursiveDeleteDir(File(dir, child))
            if (!success) return false
        }
    }
    return dir.delete()
}
