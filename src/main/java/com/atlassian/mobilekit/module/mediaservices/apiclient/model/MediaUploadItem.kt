package com.atlassian.mobilekit.module.mediaservices.apiclient.model

import android.content.Context
import android.net.Uri
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaFileUtils
import com.atlassian.mobilekit.module.mediaservices.common.R
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType
import com.atlassian.mobilekit.module.mediaservices.picker.ExamineResult
import com.atlassian.mobilekit.module.mediaservices.picker.examine
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.InputStream
import java.util.UUID

/**
 * A local file to upload: where to read it, and the name, size and MIME type it goes up with.
 * Each item has its own key, which tells items apart in the uploader's listener calls.
 */
class MediaUploadItem(
    val uri: Uri?,
    var name: String?,
    val size: Long,
    val mimeType: String?
) {
    val key: String = UUID.randomUUID().toString()

    /**
     * The MIME subtype the file goes up with, e.g. "png" for "image/png"; "unknown" without one.
     */
    val fileExtension: String
        get() = mimeType?.substringAfterLast('/', "unknown") ?: "unknown"

    constructor(context: Context, uri: Uri) : this(uri, examine(context, uri))

    private constructor(uri: Uri, examined: ExamineResult) : this(uri, examined.name, examined.size, examined.type)

    constructor(file: File) : this(Uri.fromFile(file), file.name, file.length(), MimeType.getMimeType(file.name))

    /**
     * Every upload ends by creating its file, so a retried upload is finalized too.
     */
    fun shouldFinalize(): Boolean = true

    fun isImage(): Boolean = MimeType.getMediaType(mimeType) == MimeType.MediaType.IMAGE

    fun getFileSizeAsString(context: Context): String = MediaFileUtils.getFileSizeAsString(context, size)

    /**
     * The icon of the file's kind, by its MIME type.
     */
    fun buildIconForMimeType(): MediaImage = MediaImage(
        when (MimeType.getMediaType(mimeType)) {
            MimeType.MediaType.DOCUMENT -> R.drawable.mediaservices_ic_media_type_document
            MimeType.MediaType.ARCHIVE -> R.drawable.mediaservices_ic_media_type_archive
            MimeType.MediaType.VIDEO -> R.drawable.mediaservices_ic_media_type_video
            MimeType.MediaType.AUDIO -> R.drawable.mediaservices_ic_media_type_audio
            MimeType.MediaType.IMAGE -> R.drawable.mediaservices_ic_media_type_image
            MimeType.MediaType.UNKNOWN -> R.drawable.mediaservices_ic_media_type_unknown
        }
    )

    fun getInputStream(context: Context?): InputStream? =
        uri?.let { context?.contentResolver?.openInputStream(it) }

    /**
     * The item as a JSON object of its uri, name, size and MIME type (absent values are left out);
     * mediaUploadItemFromJson reads it back as a new item with its own key.
     */
    fun toJson(): String = JSONObject()
        .put(JSON_URI, uri?.toString())
        .put(JSON_NAME, name)
        .put(JSON_SIZE, size)
        .put(JSON_MIME_TYPE, mimeType)
        .toString()

    companion object {
        private const val JSON_URI = "uri"
        private const val JSON_NAME = "name"
        private const val JSON_SIZE = "size"
        private const val JSON_MIME_TYPE = "mimeType"

        /**
         * Reads an item written by toJson; null when the text is not such a JSON object.
         */
        @JvmStatic
        fun mediaUploadItemFromJson(json: String): MediaUploadItem? = try {
            val item = JSONObject(json)
            MediaUploadItem(
                item.optStringOrNull(JSON_URI)?.let(Uri::parse),
                item.optStringOrNull(JSON_NAME),
                item.getLong(JSON_SIZE),
                item.optStringOrNull(JSON_MIME_TYPE)
            )
        } catch (e: JSONException) {
            null
        }

        private fun JSONObject.optStringOrNull(name: String): String? =
            if (isNull(name)) null else getString(name)
    }
}
