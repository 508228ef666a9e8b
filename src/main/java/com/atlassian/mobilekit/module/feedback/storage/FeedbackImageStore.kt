package com.atlassian.mobilekit.module.feedback.storage

import android.content.Context
import android.graphics.Bitmap

import com.atlassian.mobilekit.module.core.ImageStore
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.io.MiB

import java.io.File
import java.util.Locale

/**
 * <p>
 * The ImageStore implementation for Feedback services. It manages screenshot persistence within
 * the feedback module.
 *
 * <p>
 * All screenshots will be saved to internal storage with an LRU eviction configured at 20 MiB
 * (i.e. a maximum of 20 MiB worth of screenshots will be stored.)
 */
internal class FeedbackImageStore(context: Context,
                                  feedbackModuleName: String,
                                  fileStoreFactory: FileStoreFactory) : ImageStore {

  /**
   * Created on first use, so constructing the store touches no disk; the module name keeps each
   * module's screenshots in a separate store.
   */
  private val fileStore: FileStore by lazy {
    fileStoreFactory.createFileStore(
      context = context,
      name = "FeedbackImageStore$feedbackModuleName",
      namespace = "feedback_images_dir",
      memory = MemoryCacheType.None,
      disk = DiskCacheType.LRU(
        size = 20.MiB.toBytes,
        storage = Storage.INTERNAL
      ))
  }

  override fun storeImage(identifier: String, image: Bitmap): Boolean {
    val normalizedId = normalizeIdentifier(identifier)
    // An identifier made only of stripped characters, such as "!!!", normalizes to "" and is
    // rejected without writing.
    return if (normalizedId.isNullOrEmpty() || image == null) {
      false
    } else {
      // Reports true once put returns; there is no in-memory cache, so images live only in the 20
      // MiB LRU disk store.
      fileStore.put(ExpirableKey(normalizedId, Bitmap::class.java), image)
      true
    }
  }

  override fun getImage(identifier: String): File? {
    val normalizedId = normalizeIdentifier(identifier)
    if (normalizedId.isNullOrEmpty()) {
      return null
    }
    // A missing or unreadable image yields null instead of propagating DatakitException.
    return try {
      fileStore.makeTemporaryFile(
        key = ExpirableKey(normalizedId, Bitmap::class.java),
        fileName = "feedback_screenshot"
      )
    } catch (e: DatakitException) {
      null
    }
  }

  override fun delete(identifier: String): Boolean {
    val normalizedId = normalizeIdentifier(identifier)
    return if (normalizedId.isNullOrEmpty()) {
      false
    } else {
      // Returns true for any usable identifier, whether or not an entry existed.
      fileStore.remove(ExpirableKey(normalizedId, Bitmap::class.java))
      true
    }
  }

  /**
   * Lowercasing runs first so capitals survive the regex, e.g. "Shot 1.PNG" becomes "shot1png".
   */
  private fun normalizeIdentifier(identifier: String?) =
    identifier?.lowercase(Locale.ROOT)?.replace(allowedKeyCharsRegexp, "")

  companion object {
    // Matches runs of characters other than a-z, 0-9, _ and -, which are stripped from a key.
    private val allowedKeyCharsRegexp = "[^a-z0-9_-]{1,64}".toRegex()
  }
}
