/*
 * Wraps a few java.io.File operations and picks a cache directory; each wrapper hands back the
 * Boolean or File from the call it wraps.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util

import android.content.Context
import android.os.Environment
import java.io.File

object FileUtils {

    /**
     * The external cache directory while external storage is mounted, else the internal one.
     */
    @JvmStatic
    fun getMountedCacheDirectory(context: Context): File {
        // externalCacheDir can still be null while storage reads as mounted, so the fallback below
        // covers that case as well as unmounted storage.
        val external = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) context.externalCacheDir else null
        return external ?: context.cacheDir
    }

    /**
     * True at once for an existing directory, since mkdirs returns false when there is nothing to
     * create and would report that as a failure.
     */
    @JvmStatic
    fun createDirectories(directory: File): Boolean = directory.isDirectory || directory.mkdirs()

    @JvmStatic
    fun fileExists(file: File): Boolean = file.exists()

    @JvmStatic
    fun renameFile(from: File, to: File): Boolean = from.renameTo(to)

    @JvmStatic
    fun deleteFile(file: File): Boolean = file.delete()
}
