/*
 * Wraps a MediaFile and its locator, copies the file details into read-only properties, and
 * chooses at construction which viewable form to show. Images use ImagePreview. Audio, video and
 * documents use a named artifact whose path is built from the id. Small documents with a supported
 * code extension use the original file instead when the code presenter is enabled. Any other media
 * type gets null. file and originalFile are assigned later by callers. Check isFileReady or
 * isOriginalFileReady first, because reading a lateinit property before assignment throws.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import com.atlassian.mobilekit.fabric.syntaxhighlighting.ComputeLexems
import com.atlassian.mobilekit.fabric.syntaxhighlighting.fileExtension
import com.atlassian.mobilekit.io.KiB
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.Artifact
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.common.util.UUIDUtils
import java.io.File

class MediaViewerItem(
    val fileLocator: FileLocator,
    private val mediaFile: MediaFile,
    private val codePresenterEnabled: Boolean
) {

    val id: String = mediaFile.id

    val name: String = mediaFile.details.name

    val mediaType: MediaType = mediaFile.details.mediaType

    val size: Long = mediaFile.details.size

    val mimeType: String = mediaFile.details.mimeType

    val processingStatus: ProcessingStatus = mediaFile.details.processingStatus

    /**
     * Initializers run in declaration order, so this must stay below id, mediaType, name and size,
     * which determinePreferredViewable reads.
     */
    val mediaViewable: MediaViewable? = determinePreferredViewable()

    lateinit var file: File
    lateinit var originalFile: File

    fun isFileReady(): Boolean {
        return ::file.isInitialized
    }

    fun isOriginalFileReady(): Boolean {
        return ::originalFile.isInitialized
    }

    private fun determinePreferredViewable(): MediaViewable? {
        return when (mediaType) {
            MediaType.IMAGE -> ImagePreview
            MediaType.AUDIO -> assembleNamedArtifact(AUDIO_ARTIFACT)
            MediaType.VIDEO -> assembleNamedArtifact(VIDEO_ARTIFACT)
            MediaType.DOC -> if (shouldReadAsCode()) {
                OriginalFile
            } else {
                assembleNamedArtifact(DOCUMENT_ARTIFACT)
            }
            else -> null
        }
    }

    private fun assembleNamedArtifact(name: String): NamedArtifact {
        // For example, id "abc" with the video artifact gives
        // "file/abc/artifact/video_1280.mp4/binary".
        val downloadPath = "file/$id/artifact/$name/binary"
        val artifact = Artifact(downloadPath, ProcessingStatus.UNKNOWN)
        return NamedArtifact(name, artifact)
    }

    /**
     * All three conditions must hold. For example, a supported source file over the size limit
     * falls back to the document artifact.
     */
    fun shouldReadAsCode() =
        ComputeLexems.supports(fileExtension(name))
                && size <= MAX_CODE_FILE_PREVIEW_SIZE
                && codePresenterEnabled

    /**
     * @return the file ID if it is a valid UUID, otherwise a placeholder ID, for use in analytics
     */
    fun getAnalyticsId() = when {
        UUIDUtils.isValidUuid(id) -> id
        else -> UNKNOWN_ANALYTICS_MEDIA_ID
    }

    companion object {
        val MAX_CODE_FILE_PREVIEW_SIZE = 100.KiB.toBytes
        private const val UNKNOWN_ANALYTICS_MEDIA_ID = "UNKNOWN_MEDIA_ID"

        private const val AUDIO_ARTIFACT = "audio.mp3"
        private const val VIDEO_ARTIFACT = "video_1280.mp4"
        private const val DOCUMENT_ARTIFACT = "document.pdf"
    }
}
