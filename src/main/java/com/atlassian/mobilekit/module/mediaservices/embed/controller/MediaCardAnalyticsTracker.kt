/*
 * Sends operational analytics events for the three render stages of a media card: commenced,
 * succeeded and failed. The underlying tracker exists only when a context provider is given;
 * without one, every track call does nothing through the safe call. All three events share the
 * same action subject and use the file's analyticsId as the subject id. Only the success event
 * sends the full set of file attributes, while commenced and failed send just the file id inside
 * the file attributes map.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.controller

import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile

class MediaCardAnalyticsTracker(analyticsContextProvider: AnalyticsContextProvider?) {
    /**
     * Stays null when the constructor gets no provider, which makes every public track method
     * below a no-op.
     */
    private val analyticsTracker: AnalyticsTracker? = analyticsContextProvider?.let {
        // Fixed values handed to AnalyticsTracker together with the "media" list; none of them
        // depend on the file being tracked.
        val staticAnalyticsFields = mapOf(
            "appearance" to "mobile",
            "platform" to PLATFORM_NATIVE,
            "packageVersion" to "44.15.0",
            "packageName" to "mediaCardRender"
        )

        AnalyticsTracker(it, staticAnalyticsFields, listOf("media"))
    }

    fun trackMediaCardRenderCommenced(mediaFile: MediaFile) {
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = "commenced",
            actionSubject = ACTION_SUBJECT_MEDIA_CARD_RENDER,
            actionSubjectId = mediaFile.analyticsId,
            attributes = mapOf(
                ATTR_FILE_ATTRIBUTES to mapOf(
                    ATTR_FILE_ID to mediaFile.analyticsId
                )
            )
        )
    }

    fun trackMediaCardRenderSucceeded(mediaFile: MediaFile) {
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = "succeeded",
            actionSubject = ACTION_SUBJECT_MEDIA_CARD_RENDER,
            actionSubjectId = mediaFile.analyticsId,
            attributes = mapOf(
                ATTR_FILE_ATTRIBUTES to extractFileAttributes(mediaFile)
            )
        )
    }

    /**
     * A null failReason is sent as an empty string, so the attribute value is never null.
     */
    fun trackMediaCardRenderFailed(
        mediaFile: MediaFile,
        failReason: String?,
    ) {
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = "failed",
            actionSubject = ACTION_SUBJECT_MEDIA_CARD_RENDER,
            actionSubjectId = mediaFile.analyticsId,
            attributes = mapOf(
                "failReason" to (failReason ?: ""),
                ATTR_FILE_ATTRIBUTES to mapOf(
                    ATTR_FILE_ID to mediaFile.analyticsId
                )
            )
        )
    }

    /**
     * Media type, MIME type and status can come out null when missing on the file. Size is always
     * turned into a string. Status is its name lowercased, so a name such as READY becomes
     * "ready".
     */
    private fun extractFileAttributes(mediaFile: MediaFile): Map<String, String?> {
        return mapOf(
            "fileId" to mediaFile.analyticsId,
            "fileMediaType" to mediaFile.mediaType?.string,
            "fileMimeType" to mediaFile.mimeType,
            "fileSize" to mediaFile.size.toString(),
            "fileStatus" to mediaFile.mediaStatus?.name?.lowercase()
        )
    }

    private companion object {
        const val PLATFORM_NATIVE = "mobileNative"
        const val ACTION_SUBJECT_MEDIA_CARD_RENDER = "androidMediaCardRender"
        const val ATTR_FILE_ATTRIBUTES = "fileAttributes"
        const val ATTR_FILE_ID = "fileId"
    }
}
