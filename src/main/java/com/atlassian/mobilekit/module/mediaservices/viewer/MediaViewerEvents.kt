/*
 * Turns media viewer user actions and file load and download outcomes into analytics events, all
 * sent through one screen tracker scoped to the "mediaViewerModal" screen. Most methods build a
 * ui() or operational() event with an action and a subject, add the shared file attributes from
 * fileAttributes, and call log(). Many UI events also attach a view mode, which is read from
 * FullscreenManager each time an event is built, so it reflects fullscreen state at the moment of
 * the call. Failures become a reason string through extractFailReason, which also reports
 * unexpected exception types to Sawyer. The class holds no mutable state, so its methods can be
 * called in any order.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import com.atlassian.mobilekit.fabric.syntaxhighlighting.fileExtension
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.ViewerException

class MediaViewerEvents(atlassianAnonymousTracking: AtlassianAnonymousTracking,
                        private val fullscreenManager: FullscreenManager) {

    /**
     * Created once at construction. Every event in this class goes through this tracker, so all of
     * them carry the same screen name.
     */
    private val tracking: AtlassianScreenTracking =
        atlassianAnonymousTracking.screenTracker(SCREEN)

    fun opened() {
        tracking.ui().action(OPENED, MEDIA_VIEWER).log()
    }

    /**
     * Logs a plain screen event rather than a ui() action. A null item still logs, with viewMode
     * as its only attribute, because fileAttributes returns an empty map for null.
     */
    fun mediaScreenShown(mediaViewerItem: MediaViewerItem?) {
        tracking.log(fileAttributes(mediaViewerItem) + mapOf(
            VIEW_MODE to viewMode
        ))
    }

    fun shareButtonClicked(mediaViewerItem: MediaViewerItem) {
        tracking.ui().action(CLICKED, BUTTON)
            .setSubjectId(SHARE_BUTTON)
            .setAttributes(fileAttributes(mediaViewerItem))
            .log()
    }

    fun downloadButtonClicked(mediaViewerItem: MediaViewerItem) {
        tracking.ui().action(CLICKED, BUTTON)
            .setSubjectId(DOWNLOAD_BUTTON)
            .setAttributes(fileAttributes(mediaViewerItem))
            .log()
    }

    /**
     * The fail reason comes from extractFailReason, so a throwable that is not a ViewerException
     * is also reported to Sawyer while this event is built.
     */
    fun failedPreviewDownloadButtonClicked(mediaViewerItem: MediaViewerItem, throwable: Throwable) {
        tracking.ui().action(CLICKED, BUTTON)
            .setSubjectId(FAILED_PREVIEW_DOWNLOAD_BUTTON)
            .setAttributes(fileAttributes(mediaViewerItem) + mapOf(
                "failReason" to extractFailReason(throwable)
            ))
            .log()
    }

    fun failedPreviewShareButtonClicked(mediaViewerItem: MediaViewerItem) {
        tracking.ui().action(CLICKED, BUTTON)
            .setSubjectId(FAILED_PREVIEW_SHARE_BUTTON)
            .setAttributes(fileAttributes(mediaViewerItem))
            .log()
    }

    /**
     * Carries no file attributes. The duration is recorded exactly as the caller passes it, and
     * the close input is recorded as its enum constant name.
     */
    fun closed(sessionDuration: Long, isLoaded: Boolean, closeInput: CloseInput) {
        tracking.ui().action(CLOSED, MEDIA_VIEWER)
            .setAttributes(mapOf(
                "isLoaded" to isLoaded,
                "sessionDurationMsec" to sessionDuration,
                "input" to closeInput.name,
                VIEW_MODE to viewMode
            ))
            .log()
    }

    /**
     * The input is fixed to "swipeLeft" whatever gesture triggered the navigation; previousFile
     * uses "swipeRight" in the same way.
     */
    fun nextFile() {
        tracking.ui().action(NAVIGATED, FILE)
            .setSubjectId(NEXT)
            .setAttributes(mapOf(
                "input" to "swipeLeft",
                VIEW_MODE to viewMode
            ))
            .log()
    }

    /**
     * Unlike most UI events here, the fullscreen enter and exit events carry no viewMode
     * attribute.
     */
    fun enteredFullscreen() {
        tracking.ui().action(ENTERED, MEDIA_VIEWER)
            .setSubjectId(FULLSCREEN)
            .log()
    }

    fun exitedFullscreen() {
        tracking.ui().action(EXITED, MEDIA_VIEWER)
            .setSubjectId(FULLSCREEN)
            .log()
    }

    fun previousFile() {
        tracking.ui().action(NAVIGATED, FILE)
            .setSubjectId(PREVIOUS)
            .setAttributes(mapOf(
                "input" to "swipeRight",
                VIEW_MODE to viewMode
            ))
            .log()
    }

    /**
     * The zoom scale is recorded as given, with no rounding or range check.
     */
    fun zoomedIn(zoomScale: Float) {
        tracking.ui().action(ZOOMED, FILE)
            .setSubjectId(IN)
            .setAttributes(mapOf(
                "zoomScale" to zoomScale,
                VIEW_MODE to viewMode
            ))
            .log()
    }

    fun zoomedOut(zoomScale: Float) {
        tracking.ui().action(ZOOMED, FILE)
            .setSubjectId(OUT)
            .setAttributes(mapOf(
                "zoomScale" to zoomScale,
                VIEW_MODE to viewMode
            ))
            .log()
    }

    /**
     * The page count comes from the caller and is recorded as given.
     */
    fun documentScrolled(mediaViewerItem: MediaViewerItem, pageCount: Int) {
        tracking.ui().action(SCROLLED, DOCUMENT)
            .setAttributes(fileAttributes(mediaViewerItem) + mapOf(
                "pageCount" to pageCount,
                VIEW_MODE to viewMode
            ))
            .log()
    }

    fun documentOverviewButtonClicked(mediaViewerItem: MediaViewerItem, pageCount: Int) {
        tracking.ui().action(CLICKED, BUTTON)
            .setSubjectId(PAGE_OVERVIEW)
            .setAttributes(fileAttributes(mediaViewerItem) + mapOf(
                "pageCount" to pageCount,
                VIEW_MODE to viewMode
            ))
            .log()
    }

    /**
     * Adds the absolute and relative playback positions from avAttributes to the file attributes.
     * pauseButtonClicked builds the same attributes.
     */
    fun playButtonClicked(mediaViewerItem: MediaViewerItem, playbackTime: PlaybackTime) {
        tracking.ui().action(CLICKED, BUTTON)
            .setSubjectId(PLAY_BUTTON)
            .setAttributes(fileAttributes(mediaViewerItem) + avAttributes(playbackTime))
            .log()
    }

    fun pauseButtonClicked(mediaViewerItem: MediaViewerItem, playbackTime: PlaybackTime) {
        tracking.ui().action(CLICKED, BUTTON)
            .setSubjectId(PAUSE_BUTTON)
            .setAttributes(fileAttributes(mediaViewerItem) + avAttributes(playbackTime))
            .log()
    }

    /**
     * Recorded as a CLICKED action on the seeker, carrying both endpoints of the seek. It has no
     * subject id and no viewMode.
     */
    fun audioVideoSeek(mediaViewerItem: MediaViewerItem, fromTime: PlaybackTime, toTime: PlaybackTime,
                       input: SeekerInput) {
        tracking.ui().action(CLICKED, SEEKER)
            .setAttributes(fileAttributes(mediaViewerItem) + mapOf(
                "fromAbsoluteTime" to fromTime.absolute,
                "fromRelativeTime" to fromTime.relative,
                "toAbsoluteTime" to toTime.absolute,
                "toRelativeTime" to toTime.relative,
                "input" to input.name
            ))
            .log()
    }

    /**
     * The download lifecycle events (commenced, succeeded, failed) are operational. All three use
     * the string FILE_ID as the subject id and rely on fileAttributes for the actual id.
     */
    fun fileDownloadCommenced(mediaViewerItem: MediaViewerItem) {
        tracking.operational().action(COMMENCED, MEDIA_DOWNLOAD)
            .setSubjectId(FILE_ID)
            .setAttributes(fileAttributes(mediaViewerItem))
            .log()
    }

    fun fileDownloadSucceeded(mediaViewerItem: MediaViewerItem) {
        tracking.operational().action(DOWNLOAD_SUCCEEDED, MEDIA_DOWNLOAD)
            .setSubjectId(FILE_ID)
            .setAttributes(fileAttributes(mediaViewerItem))
            .log()
    }

    fun fileDownloadFailed(mediaViewerItem: MediaViewerItem, reason: String) {
        tracking.operational().action(DOWNLOAD_FAILED, MEDIA_DOWNLOAD)
            .setSubjectId(FILE_ID)
            .setAttributes(fileAttributes(mediaViewerItem) + mapOf("failReason" to reason))
            .log()
    }

    /**
     * The raw fileId is recorded as given. It skips the UUID check that fileAttributes applies
     * through getAnalyticsId.
     */
    fun fileLoadCommenced(fileId: String) {
        tracking.operational().action(COMMENCED, MEDIA_FILE)
            .setSubjectId(FILE_ID)
            .setAttributes(mapOf(FILE_ID to fileId))
            .log()
    }

    /**
     * Builds the same attributes as fileLoadSucceeded, but the subject is ANDROID_MEDIA_FILE and
     * the event carries the media tag.
     */
    fun trackFileLoadSuccess(mediaViewerItem: MediaViewerItem, duration: Long) {
        tracking.operational().action(LOAD_SUCCEEDED, ANDROID_MEDIA_FILE)
            .setTags(listOf(MEDIA))
            .setSubjectId(FILE_ID)
            .setAttributes(fileAttributes(mediaViewerItem) + mapOf(
                "loadDurationMsec" to duration
            ))
            .log()
    }

    /**
     * A file's attributes are included only when the throwable is a ViewerException that carries
     * an item. Otherwise fileAttributes(null) gives an empty map, leaving just the duration and
     * reason keys. extractFailReason runs once per key, so a non-ViewerException reaches Sawyer
     * twice for one event.
     */
    fun trackFileLoadFailure(throwable: Throwable, duration: Long) {
        tracking.operational().action(LOAD_FAILED, ANDROID_MEDIA_FILE)
            .setTags(listOf(MEDIA))
            .setSubjectId(FILE_ID)
            .setAttributes(fileAttributes((throwable as? ViewerException)?.mediaViewerItem) + mapOf(
                "loadDurationMsec" to duration,
                "failReason" to extractFailReason(throwable),
                "error" to extractFailReason(throwable)
            ))
            .log()
    }

    fun fileLoadSucceeded(mediaViewerItem: MediaViewerItem, duration: Long) {
        tracking.operational().action(LOAD_SUCCEEDED, MEDIA_FILE)
            .setSubjectId(FILE_ID)
            .setAttributes(fileAttributes(mediaViewerItem) + mapOf(
                "loadDurationMsec" to duration
            ))
            .log()
    }

    /**
     * Shares its item lookup with trackFileLoadFailure: a non-ViewerException yields no file
     * attributes.
     */
    fun fileLoadFailed(throwable: Throwable, duration: Long) {
        tracking.operational().action(LOAD_FAILED, MEDIA_FILE)
            .setSubjectId(FILE_ID)
            .setAttributes(fileAttributes((throwable as? ViewerException)?.mediaViewerItem) + mapOf(
                "loadDurationMsec" to duration,
                "failReason" to extractFailReason(throwable)
            ))
            .log()
    }

    /**
     * The "fileSize" key here is the same string as FILE_SIZE from fileAttributes, and the value
     * is the same. Map plus keeps the right-hand entry, so the map ends up with one fileSize key.
     */
    fun codePresenterShown(mediaViewerItem: MediaViewerItem, spansCount: Int) {
        tracking.ui().action(OPENED, CODE_PRESENTER)
            .setAttributes(fileAttributes(mediaViewerItem) + mapOf(
            "fileExtension" to fileExtension(mediaViewerItem.name),
            "fileSize" to mediaViewerItem.size,
            "spansComputed" to spansCount
            ))
            .setTags(listOf(MEDIA))
            .log()
    }

    /**
     * Logged as an operational event, unlike codePresenterShown, which is a UI event. It carries
     * the media tag.
     */
    fun codePresenterFailure(mediaViewerItem: MediaViewerItem) {
        tracking.operational().action(RENDER_FAILED, CODE_PRESENTER)
            .setAttributes(fileAttributes(mediaViewerItem) + mapOf(
                "fileExtension" to fileExtension(mediaViewerItem.name),
                "fileSize" to mediaViewerItem.size
            ))
            .setTags(listOf(MEDIA))
            .log()
    }

    /**
     * A ViewerException maps to the name of its reason enum. Any other throwable is reported to
     * Sawyer and turned into "canonicalName:message". For example, IllegalStateException("boom")
     * gives "java.lang.IllegalStateException:boom". A null message prints as "null", and so does
     * the name of an anonymous class, whose canonicalName is null.
     */
    private fun extractFailReason(throwable: Throwable): String =
        when (throwable) {
            is ViewerException -> throwable.reason.name
            else -> {
                Sawyer.safe.wtf(TAG, throwable, "unexpected non-fatal exception")
                "${throwable.javaClass.canonicalName}:${throwable.message}"
            }
        }

    /**
     * Returning an empty map for null lets callers merge it unconditionally. A present item always
     * gives the same five keys, and its id passes through getAnalyticsId.
     */
    private fun fileAttributes(mediaViewerItem: MediaViewerItem?): Map<String, Any> =
        when (mediaViewerItem) {
            null -> mapOf()

            else -> mapOf(
                FILE_ID to mediaViewerItem.getAnalyticsId(),
                MEDIA_TYPE to mediaViewerItem.mediaType.name,
                MIME_TYPE to mediaViewerItem.mimeType,
                FILE_SIZE to mediaViewerItem.size,
                SUPPORTED to mediaViewerItem.mediaType.isSupported
            )
        }

    private fun avAttributes(playbackTime: PlaybackTime): Map<String, Any> =
        mapOf(
            "absoluteTime" to playbackTime.absolute,
            "relativeTime" to playbackTime.relative
        )

    /**
     * A computed getter, so every event re-reads FullscreenManager instead of using a value cached
     * at construction.
     */
    private val viewMode
        get() = if (fullscreenManager.isFullscreen()) "fullscreen" else "normal"

    /**
     * These strings are the event vocabulary sent to analytics. FILE_ID serves both as a subject
     * id and as an attribute key.
     */
    companion object {
        private const val BUTTON = "button"
        private const val CLICKED = "clicked"
        private const val CLOSED = "closed"
        private const val FILE = "file"
        private const val MEDIA_VIEWER = "mediaViewer"
        private const val NAVIGATED = "navigated"
        private const val SCREEN = "mediaViewerModal"
        private const val SCROLLED = "scrolled"
        private const val SEEKER = "seeker"
        private const val ZOOMED = "zoomed"
        private const val DOCUMENT = "document"
        private const val MEDIA_TYPE = "fileMediaType"
        private const val MIME_TYPE = "fileMimeType"
        private const val FILE_ID = "fileId"
        private const val FILE_SIZE = "fileSize"
        private const val SUPPORTED = "fileSupported"
        private const val OPENED = "opened"
        private const val IN = "in"
        private const val OUT = "out"
        private const val PAGE_OVERVIEW = "pageOverview"
        private const val NEXT = "next"
        private const val PREVIOUS = "previous"
        private const val SHARE_BUTTON = "shareButton"
        private const val PLAY_BUTTON = "playButton"
        private const val PAUSE_BUTTON = "pauseButton"
        private const val MEDIA_FILE = "mediaFile"
        private const val MEDIA_DOWNLOAD = "mediaDownload"
        private const val ANDROID_MEDIA_FILE = "androidMediaFile"
        private const val LOAD_SUCCEEDED = "loadSucceeded"
        private const val LOAD_FAILED = "loadFailed"
        private const val FAILED_PREVIEW_SHARE_BUTTON = "failedPreviewShareButton"
        private const val FAILED_PREVIEW_DOWNLOAD_BUTTON = "failedPreviewDownloadButton"
        private const val COMMENCED = "commenced"
        private const val DOWNLOAD_BUTTON = "downloadButton"
        private const val DOWNLOAD_SUCCEEDED = "downloadSucceeded"
        private const val DOWNLOAD_FAILED = "downloadFailed"
        private const val EXITED = "exited"
        private const val ENTERED = "entered"
        private const val FULLSCREEN = "fullscreen"
        private const val VIEW_MODE = "viewMode"
        private const val MEDIA = "media"
        private const val CODE_PRESENTER = "codePresenter"
        private const val RENDER_FAILED = "renderFailed"

        private const val TAG = "MediaViewerEvents"
    }
}
