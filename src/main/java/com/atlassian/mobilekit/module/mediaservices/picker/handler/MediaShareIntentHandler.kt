/*
 * Turns an incoming single or multiple share intent into upload items backed by local copies.
 * createUploadItems reports onNoData or onStart on the calling thread. A worker thread then copies
 * each shared stream into a cache subdirectory and reports onSuccess or onFailure from that
 * thread. ClipData items are used first, and the data URI only when ClipData yields nothing.
 */
package com.atlassian.mobilekit.module.mediaservices.picker.handler

import android.content.Context
import android.content.Intent
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils
import com.atlassian.mobilekit.module.mediaservices.common.util.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.copyTo
import kotlin.io.use

class MediaShareIntentHandler(
    private val context: Context,
    private val intent: Intent
) {

    interface ShareHandlerListener {
        fun onStart()
        fun onSuccess(mediaUploadItems: List<MediaUploadItem>)
        fun onFailure()
        fun onNoData()
    }

    /**
     * Evaluated once at construction, so the intent's state at that moment decides
     * canHandleIntent.
     */
    private val isShareAction = intent.action == Intent.ACTION_SEND || intent.action == Intent.ACTION_SEND_MULTIPLE
    /**
     * Elvis binds tighter than >, so this reads (itemCount ?: 0) > 0, and a missing ClipData gives
     * 0 > 0, which is false.
     */
    private val hasClipData = intent.clipData?.itemCount ?: 0 > 0
    private val hasUri = intent.data != null

    private var thread: Thread? = null

    fun canHandleIntent() = isShareAction && (hasClipData || hasUri)

    /**
     * Returns this for chaining; a second call starts another copy thread and overwrites the
     * thread field.
     */
    fun createUploadItems(shareHandlerListener: ShareHandlerListener): MediaShareIntentHandler {
        if (canHandleIntent().not()) {
            shareHandlerListener.onNoData()
        } else {
            shareHandlerListener.onStart()
            val temporaryUploadItems = mutableListOf<MediaUploadItem>()
            intent.clipData?.let {
                for (i in 0 until it.itemCount) {
                    temporaryUploadItems.add(
                        MediaUploadItem(
                            context,
                            it.getItemAt(i).uri
                        )
                    )
                }
            }

            // The data Uri is used only when clip data yielded no items; read permission on it is
            // persisted before it is wrapped when the grant allows it.
            if (temporaryUploadItems.isEmpty()) {
                intent.data?.let {
                    try {
                        context.contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } catch (ex: SecurityException) {
                        DebugUtils.printExceptionStackTrace(ex)
                    }
                    temporaryUploadItems.add(MediaUploadItem(context, it))
                }
            }

            if (temporaryUploadItems.isEmpty()) {
               shareHandlerListener.onNoData()
            } else {
                thread = Thread(
                    CopyRunnable(
                        temporaryUploadItems,
                        File(FileUtils.getMountedCacheDirectory(context), "com.atlassian.media.shared"),
                        shareHandlerListener
                    )
                )
                thread?.start()
            }
        }

        return this
    }

    private inner class CopyRunnable(
        private val temporaryUploadItems: List<MediaUploadItem>,
        private val directory: File,
        private val shareHandlerListener: ShareHandlerListener
    ) : Runnable {

        override fun run() {
            FileUtils.createDirectories(directory)

            val mediaUploadItems = mutableListOf<MediaUploadItem>()

            // The first failing item stops the loop with onFailure; files copied before it stay in
            // the directory and onSuccess is not called.
            for (item in temporaryUploadItems) {
                try {
                    // A missing name becomes an empty string, and a null input stream fails at the
                    // !! below, which leads to onFailure.
                    val file = resolveTargetFile(item.name.orEmpty())
                    item.getInputStream(context).use { inputStream ->
                        FileOutputStream(file).use { outputStream ->
                            inputStream!!.copyTo(outputStream)
                        }
                    }
                    // Items with the same file name write to the same target, so the later copy
                    // replaces the earlier content while both entries point at one file.
                    mediaUploadItems.add(MediaUploadItem(file))
                } catch (ex: Exception) {
                    DebugUtils.printExceptionStackTrace(ex)
                    shareHandlerListener.onFailure()
                    return
                }
            }

            shareHandlerListener.onSuccess(mediaUploadItems)
        }

        private fun resolveTargetFile(name: String): File {
            // File(name).name keeps only the last path element, so "a/b/c.png" becomes "c.png";
            // the canonical parent check then rejects names such as ".." that would still leave
            // the directory.
            val file = File(directory, File(name).name)
            if (file.canonicalFile.parentFile != directory.canonicalFile) {
                throw IOException("Invalid file name: $name")
            }
            return file
        }
    }
}
