/*
 * Maps file names to MIME type strings, and MIME type strings to coarse media categories.
 * getMimeType takes the text after the last dot and asks Android's MimeTypeMap first. If the
 * platform does not know the extension, it falls back to a small built-in table. The isConvertedTo
 * predicates classify a MIME string by prefix or exact match. getMediaType checks the private
 * Constants sets in a fixed order: document, audio, video, image.
 */
package com.atlassian.mobilekit.module.mediaservices.common.model

import android.webkit.MimeTypeMap
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

object MimeType {
    private val TAG = MimeType::class.java.simpleName

    @JvmStatic
    fun getMimeType(filename: String?): String {
        Sawyer.safe.d(TAG, "Getting MimeType")

        // Returned unchanged when the filename is null, has no dot, or has an extension that
        // neither lookup knows.
        var type = "unknown/unknown"
        filename?.let {
            if (it.contains(".")) {
                // Takes only the last segment, so "backup.tar.gz" gives "gz" and "notes." gives an
                // empty extension.
                val extension = it.substringAfterLast('.')
                val mimeTypeMap = MimeTypeMap.getSingleton()
                when {
                    // The non-null assertion relies on hasExtension having just confirmed that the
                    // platform has a mapping.
                    mimeTypeMap.hasExtension(extension) -> type = mimeTypeMap.getMimeTypeFromExtension(extension)!!
                    else -> when (extension) {
                        "ai" -> type = "application/vnd.adobe.illustrator"
                        "ps" -> type = "application/postscript"
                        "wp", "wp4", "wp5", "wp6", "wp7", "wpd" -> type =
                                "application/vnd.wordperfect"
                        "eps" -> type = "image/x-eps"
                        "mkv" -> type = "video/x-matroska"
                        "psd" -> type = "image/photoshop"
                        "tif" -> type = "image/tiff"
                        "tiff" -> type = "image/tiff"
                        "webp" -> type = "image/webp"
                    }
                }
            }
        }
        return type
    }

    /**
     * Any string containing "image/" counts, except EPS and GIF; for example "image/png" is true
     * and "image/gif" is false.
     */
    fun isConvertedToImage(mimeType: String): Boolean {
        return mimeType.contains("image/") && mimeType != "image/x-eps" && !isConvertedToGif(
            mimeType)
    }

    fun isConvertedToGif(mimeType: String): Boolean {
        return mimeType == "image/gif"
    }

    fun isConvertedToVideo(mimeType: String): Boolean {
        return mimeType.contains("video/")
    }

    fun isConvertedToAudio(mimeType: String): Boolean {
        return mimeType.contains("audio/")
    }

    /**
     * Matching is exact and case-sensitive. "audio/mpeg" gives AUDIO, but "image/tiff" gives
     * UNKNOWN even though getMimeType can return it.
     */
    fun getMediaType(mimeType: String?): MediaType {
        return when {
            mimeType == null -> MediaType.UNKNOWN
            Constants.SUPPORTED_APPLICATIONS.contains(mimeType) -> MediaType.DOCUMENT
            Constants.SUPPORTED_AUDIOS.contains(mimeType) -> MediaType.AUDIO
            Constants.SUPPORTED_VIDEOS.contains(mimeType) -> MediaType.VIDEO
            Constants.SUPPORTED_IMAGES.contains(mimeType) -> MediaType.IMAGE
            else -> MediaType.UNKNOWN
        }
    }

    /**
     * getMediaType never returns ARCHIVE; that value can only come from other callers.
     */
    enum class MediaType(val string: String) {
        DOCUMENT("doc"),
        ARCHIVE("archive"),
        VIDEO("video"),
        AUDIO("audio"),
        IMAGE("image"),
        UNKNOWN("unknown");

        val isNotSupported: Boolean
            get() = this == ARCHIVE || this == UNKNOWN

        val isViewableFromRemote: Boolean
            get() = this == AUDIO || this == VIDEO
    }

    /**
     * The mime types mapped to each [MediaType] by [getMediaType].
     * "application/pdf" is included too
     */
    private object Constants {

        val SUPPORTED_IMAGES = setOf(
            "image/bmp",
            "image/x-bmp",
            "image/x-ms-bmp",
            "image/jpeg",
            "image/webp",
            "image/gif",
            "image/png",
            "image/web")

        val SUPPORTED_VIDEOS = setOf(
            "video/mp4",
            "video/3gpp",
            "video/3gpp2")

        val SUPPORTED_AUDIOS = setOf(
            "audio/mp3",
            "audio/x-midi",
            "audio/midi",
            "audio/mpeg",
            "audio/MPA",
            "audio/mpa-robust",
            "audio/vnd.wave",
            "audio/wav",
            "audio/wave",
            "audio/x-wav",
            "audio/3gpp"
        )

        val SUPPORTED_APPLICATIONS = setOf(
            "application/pdf"
        )
    }
}
