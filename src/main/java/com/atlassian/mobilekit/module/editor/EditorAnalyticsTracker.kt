/*
 * Records the editor's analytics events through the inherited analyticsTracker, adding fixed
 * attributes built from the optional appearance and sourceId. Most methods send one event each. A
 * few members keep state between calls. The link dialog keeps a view counter, the last query it
 * reported for each result kind, and request durations measured with the inherited stopwatch. The
 * last opened media picker supplies the input method for later media inserts, and a mention flag
 * does the same for the next typeahead. When collaborative editing is on, a
 * CollaborationEditingSession gathers disconnect time, reconnections and polling fallbacks, and is
 * sent as one event when editing is switched off.
 */
package com.atlassian.mobilekit.module.editor

import androidx.annotation.Keep

import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.fabric.analytics.FabricAnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.fabric.analytics.Stopwatch
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.toSHA1Hash
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.google.gson.Gson

import java.util.ArrayDeque

/**
 * listOfNotNull drops the pairs whose argument is null, so only supplied values become fixed
 * attributes. For example, appearance = null and sourceId = "s1" give the map {"sourceId" to
 * "s1"}.
 */
class EditorAnalyticsTracker(
    provider: AnalyticsContextProvider?,
    private val platformType: PlatformType,
    appearance: EditorConfigurations.Appearance? = null,
    sourceId: String? = null
) : FabricAnalyticsTracker(
    provider = provider,
    tag = "editor",
    platformType = platformType,
    actionSubject = "editor",
    bridgeVersion = null,
    fixedAttributes = listOfNotNull(
        appearance?.let { "appearance" to it.typeNameString },
        sourceId?.let { "sourceId" to it }
    ).toMap()
) {
    // Counts create-link dialog views for the tracker's lifetime. It is pre-incremented when sent,
    // so the first view reports 1. trackDismissLinkDialog does not reset it.
    private var linkDialogViewCount = 0
    // The last query text whose recent results were reported. A repeat of the same text is not
    // sent again until trackDismissLinkDialog clears this.
    private var lastRecentsQuery: String? = null
    // The last query text whose product results were reported. It follows the same
    // dedupe-and-clear rule as lastRecentsQuery.
    private var lastProductQuery: String? = null
    // Elapsed times stored by trackLinkSearchRequestEnd for each source. They are read and set
    // back to 0 only when the matching search-result event is actually sent.
    private var jiraQueryTime = 0L
    private var confluenceQueryTime = 0L
    private var preQueryTime = 0L
    // Set by setMentionInvokedFromToolbar and consumed by the next trackMentionTypeAheadInvoked,
    // which resets it.
    private var isMentionFromToolbar = false
    private val gson: Gson = Gson()
    // Non-null exactly while collaborative editing is on. setCollaborativeEditing creates it and
    // clears it.
    private var collaborationEditingSession: CollaborationEditingSession? = null
    // The picker that trackInsertMedia reports as its input method. It is never cleared after an
    // insert, so every later insert reuses it until another picker or paste replaces it.
    internal var lastOpenedMediaPicker: MediaPickerType? = null

    // Both flags start true. The first switch to polling therefore counts as a fallback only after
    // a report of non-polling. The first disconnect is counted, but a connect report without an
    // earlier disconnect is ignored.
    private var isCollaborativeEditingPolling = true
    private var isCollaborativeEditingConnected = true

    fun setWebViewReusage(isReused: Boolean) {
        analyticsTracker?.addFixedAttribute("isWebViewReused", isReused)
    }

    // Does nothing when the requested state already matches whether a session exists. Turning the
    // feature on starts a fresh session. Turning it off sends that session's metrics and drops it.
    // totalDisconnectedTime only holds intervals closed by connect(), so a session switched off
    // while disconnected leaves out the open interval.
    fun setCollaborativeEditing(isCollaborativeEditing: Boolean) {
        if ((null != collaborationEditingSession) == isCollaborativeEditing) {
            return
        }
        this.collaborationEditingSession = if (isCollaborativeEditing)
            CollaborationEditingSession()
        else {
            collaborationEditingSession?.let {
                analyticsTracker?.track(
                    eventType = EventType.OPS,
                    action = "collabEditSession",
                    actionSubject = "editor",
                    attributes = mapOf(
                        "platform" to platformType.typeNameString,
                        "sessionDuration" to it.sessionDuration,
                        "disconnectedTime" to it.totalDisconnectedTime,
                        "pollingFallbackTimes" to it.pollingFallbackTimes,
                        "reconnections" to it.reconnections
                    )
                )
            }
            null
        }
        // Reached only on a real change, so the fixed attribute always reflects the current on or
        // off state.
        analyticsTracker?.addFixedAttribute("isCollabEditSession", isCollaborativeEditing)
    }

    fun trackWebViewReuseDisabled(reason: String) {
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = "webViewReuseDisabled",
            actionSubject = "editor",
            attributes = mapOf("reason" to reason)
        )
    }

    // Counts only a change from non-polling to polling. For example, the calls false, true, true
    // add 1, and true, true add nothing. The safe-call assignment has no effect when there is no
    // session, but the polling flag is still updated.
    fun trackCollaborativeEditingTransportChange(isCollaborativeEditingPolling: Boolean) {
        if (!this.isCollaborativeEditingPolling && isCollaborativeEditingPolling) {
            collaborationEditingSession?.pollingFallbackTimes = collaborationEditingSession?.pollingFallbackTimes?.plus(1) ?: 1
        }
        this.isCollaborativeEditingPolling = isCollaborativeEditingPolling
    }

    // Edge-triggered: a connect closes a disconnect interval only when the previous report was a
    // disconnect. Repeated connect calls add no reconnections.
    fun trackCollaborativeEditingConnected() {
        if (!isCollaborativeEditingConnected) {
            collaborationEditingSession?.connect()
        }
        isCollaborativeEditingConnected = true
    }

    // Starts a disconnect interval only on a connected-to-disconnected change, so repeated
    // disconnect reports keep the first start time.
    fun trackCollaborativeEditingDisconnected() {
        if (isCollaborativeEditingConnected) {
            collaborationEditingSession?.disconnect()
        }
        isCollaborativeEditingConnected = false
    }

    fun trackStarted() {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "started",
            actionSubject = "editor",
            attributes = mapOf("platform" to platformType.typeNameString)
        )
    }

    // Walks the whole content tree and merges the per-type counts in under the "nodeCount" key
    // alongside inputMethod and platform.
    fun trackStopped(content: Content) {
        val contentAttributes = gatherContentAttributes(content)
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "stopped",
            actionSubject = "editor",
            attributes = mapOf("inputMethod" to "toolbar", "platform" to platformType.typeNameString) + contentAttributes
        )
    }

    fun trackEmojiTypeaheadInvoked() {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "invoked",
            actionSubject = "typeAhead",
            actionSubjectId = "emojiTypeAhead",
            attributes = mapOf("inputMethod" to "keyboard")
        )
    }

    fun trackMentionTypeAheadInvoked() {
        // Chooses "toolbar" only when setMentionInvokedFromToolbar was called since the last
        // invocation. Resetting the flag afterwards limits it to one typeahead.
        val inputMethod = if (isMentionFromToolbar) "toolbar" else "keyboard"
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "invoked",
            actionSubject = "typeAhead",
            actionSubjectId = "mentionTypeAhead",
            attributes = mapOf("inputMethod" to inputMethod)
        )
        isMentionFromToolbar = false
    }

    fun setMentionInvokedFromToolbar() {
        isMentionFromToolbar = true
    }

    fun trackOpenedStyleMenu() {
        analyticsTracker?.track(eventType = EventType.UI, action = "opened", actionSubject = "menu", actionSubjectId = "styleMenu")
    }

    fun trackOpenedHeadingMenu() {
        analyticsTracker?.track(eventType = EventType.UI, action = "opened", actionSubject = "menu", actionSubjectId = "headingMenu")
    }

    fun trackOpenedEmojiPicker() {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "opened",
            actionSubject = "picker",
            actionSubjectId = "emojiPicker",
            attributes = mapOf("inputMethod" to "toolbar")
        )
    }

    fun trackInvokedDragDropUI() {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "invoked",
            actionSubject = "picker",
            actionSubjectId = "dragDrop",
            attributes = mapOf("inputMethod" to "dragDrop")
        )
        // Recorded so that a following trackInsertMedia reports "dragDrop".
        lastOpenedMediaPicker = MediaPickerType.DRAGDROP
    }

    fun trackOpenedImagePicker(inputMethod: String) {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "opened",
            actionSubject = "picker",
            actionSubjectId = "cameraRoll",
            attributes = mapOf("inputMethod" to inputMethod)
        )
        // The camera-roll picker is recorded as FILE_PICKER, so inserts from it report
        // "filePicker", the same as trackOpenedFilePicker.
        lastOpenedMediaPicker = MediaPickerType.FILE_PICKER
    }

    fun trackOpenedCamera(inputMethod: String) {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "opened",
            actionSubject = "picker",
            actionSubjectId = "camera",
            attributes = mapOf("inputMethod" to inputMethod)
        )
        lastOpenedMediaPicker = MediaPickerType.CAMERA
    }

    fun trackOpenedFilePicker(inputMethod: String) {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "opened",
            actionSubject = "picker",
            actionSubjectId = "filePicker",
            attributes = mapOf("inputMethod" to inputMethod)
        )
        lastOpenedMediaPicker = MediaPickerType.FILE_PICKER
    }

    fun trackFormatted(actionSubjectId: String, inputMethod: String) {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "formatted",
            actionSubject = "text",
            actionSubjectId = actionSubjectId,
            attributes = mapOf("inputMethod" to inputMethod)
        )
    }

    fun trackOpenedInsertMenu() {
        analyticsTracker?.track(eventType = EventType.UI, action = "opened", actionSubject = "menu", actionSubjectId = "insertMenu")
    }

    fun trackInsertEmoji(inputMethod: String) {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "inserted",
            actionSubject = "document",
            actionSubjectId = "emoji",
            attributes = mapOf("inputMethod" to inputMethod)
        )
    }

    fun trackDeleteEmoji() {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "deleted",
            actionSubject = "emoji"
        )
    }

    fun trackInsertMention() {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "inserted",
            actionSubject = "document",
            actionSubjectId = "mention",
            attributes = mapOf("inputMethod" to "typeAhead")
        )
    }

    fun trackDeleteMention() {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "deleted",
            actionSubject = "mention"
        )
    }

    fun trackInsertActionBlock() {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "inserted",
            actionSubject = "document",
            actionSubjectId = "action",
            attributes = mapOf("inputMethod" to "toolbar")
        )
    }

    fun trackDeleteActionBlock() {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "deleted",
            actionSubject = "document",
            actionSubjectId = "action",
            attributes = mapOf("inputMethod" to "toolbar")
        )
    }

    fun trackInsertDecisionBlock() {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "inserted",
            actionSubject = "document",
            actionSubjectId = "decision",
            attributes = mapOf("inputMethod" to "toolbar")
        )
    }

    fun trackDeleteDecisionBlock() {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "deleted",
            actionSubject = "document",
            actionSubjectId = "decision",
            attributes = mapOf("inputMethod" to "toolbar")
        )
    }

    fun setInputMethodToPaste() {
        lastOpenedMediaPicker = MediaPickerType.PASTE
    }

    fun trackInsertMedia(mediaUploadItem: MediaUploadItem) {
        // Uses the last picker or paste recorded on this tracker, and an empty value when none was
        // recorded.
        val inputMethod = lastOpenedMediaPicker?.pickerTypeString.orEmpty()
        val fileExtension = getFileExtension(mediaUploadItem)
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "inserted",
            actionSubject = "document",
            actionSubjectId = "media",
            attributes = mapOf("inputMethod" to inputMethod, "fileExtension" to fileExtension)
        )
    }

    // Returns the part of the MIME type after the last '/', or "unknown" when the type is null or
    // has no '/'. For example, "image/png" gives "png" and "png" gives "unknown".
    private fun getFileExtension(mediaUploadItem: MediaUploadItem?): String {
        val mimeType = mediaUploadItem?.mimeType
        return mimeType?.substringAfterLast('/', "unknown") ?: "unknown"
    }

    fun trackDeleteMedia() {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "deleted",
            actionSubject = "mediaCard"
        )
    }

    fun trackLinkUnlinked() {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "unlinked",
            actionSubject = "link"
        )
    }

    fun trackLinkVisited() {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "visited",
            actionSubject = "link"
        )
    }

    fun trackLinkTextChanged() {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "changedText",
            actionSubject = "link"
        )
    }

    fun trackLinkUrlChanged() {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "changedUrl",
            actionSubject = "link"
        )
    }

    // Sends an insert-menu click only for INSERT_MENU. TOOLBAR produces no event.
    fun trackInsertActionItemClicked(inputMethod: InputMethodForActionNodes) {
        if (inputMethod == InputMethodForActionNodes.INSERT_MENU) trackInsertMenuItemClicked(InsertMenuItems.ACTION)
    }

    fun trackInsertCameraItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.CAMERA)
    }

    fun trackInsertCameraImagifyItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.CAMERA_IMAGIFY)
    }

    fun trackInsertCodeItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.CODE)
    }

    fun trackInsertDecisionItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.DECISION)
    }

    fun trackInsertDividerItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.DIVIDER)
    }

    fun trackInsertExpandItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.EXPAND)
    }

    fun trackInsertFileItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.FILE)
    }

    fun trackInsertGalleryItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.GALLERY)
    }

    fun trackInsertGalleryImagifyItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.GALLERY_IMAGIFY)
    }

    fun trackInsertLinkItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.LINK)
    }

    fun trackInsertPanelItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.PANEL)
    }

    fun trackInsertQuoteItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.QUOTE)
    }

    fun trackInsertStatusItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.STATUS)
    }

    fun trackInsertTableItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.TABLE)
    }

    // Every insert-menu wrapper ends here. The enum's itemString becomes the actionSubjectId, and
    // the platform is added as an attribute.
    private fun trackInsertMenuItemClicked(items: InsertMenuItems) {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "insertMenu",
            actionSubjectId = items.itemString,
            attributes = mapOf("platform" to platformType.typeNameString)
        )
    }

    fun trackImagifyRequestToRecognise() {
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = "invoked",
            actionSubject = "imagifyRecognition",
            attributes = mapOf("platform" to platformType.typeNameString)
        )
    }

    fun trackImagifySuccessToRecognise() {
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = "inserted",
            actionSubject = "imagifyRecognition",
            attributes = mapOf(
                "platform" to platformType.typeNameString,
                "imagifySuccess" to "success"
            )
        )
    }

    fun trackImagifyFailureToRecognise(errorMessage: String) {
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = "inserted",
            actionSubject = "imagifyRecognition",
            attributes = mapOf(
                "platform" to platformType.typeNameString,
                "imagifySuccess" to "failure",
                "imagifyFailureMessage" to errorMessage
            )
        )
    }

    fun trackSend() {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "button",
            actionSubjectId = "send",
            attributes = mapOf("platform" to platformType.typeNameString)
        )
    }

    // linkDialogViewCount is incremented before the map is built. The second call in a tracker's
    // life therefore sends timesViewed = 2.
    fun trackCreateLinkDialog(creationTrigger: TriggerForLinkDialogCreation) {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "viewed",
            actionSubject = "createLinkFullPageDialog",
            attributes = mapOf(
                "timesViewed" to ++linkDialogViewCount,
                "trigger" to creationTrigger.triggerString,
                "source" to "Editor"
            )
        )
    }

    fun trackLinkDialogEnteredText(queryText: String, queryVersion: Int, searchSessionId: String) {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "entered",
            actionSubject = "text",
            actionSubjectId = "linkSearchInput",
            attributes = mapOf(
                "queryVersion" to queryVersion,
                "searchSessionId" to searchSessionId,
                "source" to "Editor"
            ) + getQueryDetails(queryText)
        )
    }

    // Sends only derived facts about the query: its word count, its length, and a SHA-1 hash of
    // the text instead of the text itself.
    private fun getQueryDetails(queryText: String): Map<String, Any> = mapOf(
        "wordCount" to getSearchQueryWordCount(queryText),
        "queryLength" to queryText.length,
        "queryHash" to queryText.toSHA1Hash()
    )

    // Splits on whitespace, trims leading/trailing commas and dots, and ignores an empty trailing word.
    private fun getSearchQueryWordCount(query: String): Int {
        // A worked case: "hello, world ." splits into ["hello,", "world", "."], which becomes
        // ["hello", "world", ""]. The last word is empty, so the count is 2. Each end loses at
        // most one comma or dot, so "a,," becomes "a,".
        val words = query.split("\\s+".toRegex()).map { it.replace("^[,.]|[,.]$".toRegex(), "") }
        if (words.isEmpty()) {
            return 0
        }
        return if (words[words.lastIndex].isEmpty() || words[words.lastIndex] == " ") {
            words.lastIndex
        } else {
            words.size
        }
    }

    fun trackLinkDialogRecentsShownSearchResult(
        searchSessionId: String,
        queryText: String,
        resultsDetails: List<SearchResultsDetails>
    ) {
        // Skips empty result lists and a repeat of the last reported query text, so that
        // preQueryTime is neither sent nor reset in those cases.
        if (resultsDetails.isEmpty() || queryText == lastRecentsQuery) {
            return
        }

        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "shown",
            actionSubject = "searchResult",
            actionSubjectId = "preQuerySearchResults",
            attributes = mapOf(
                "preQueryRequestDurationMs" to preQueryTime,
                "searchSessionId" to searchSessionId,
                "searchResultsDetails" to mapOf(
                    "resultCount" to resultsDetails.size,
                    "results" to gson.toJson(resultsDetails)
                ),
                "source" to "Editor"
            )
        )
        // Zeroed after sending, so a later report with no new RECENT request end sends 0 as its
        // duration.
        preQueryTime = 0L
        lastRecentsQuery = queryText
    }

    fun trackLinkDialogProductShownSearchResult(
        searchSessionId: String,
        queryText: String,
        resultsDetails: List<SearchResultsDetails>
    ) {
        if (resultsDetails.isEmpty() || queryText == lastProductQuery) {
            return
        }

        // Reports the longer of the two product request times. For example, JIRA at 120 and
        // CONFLUENCE at 300 give 300. Both are zeroed only here, after the early return, so a
        // skipped duplicate keeps them for the next report.
        val postQueryTime = maxOf(jiraQueryTime, confluenceQueryTime)
        jiraQueryTime = 0L
        confluenceQueryTime = 0L

        // Unlike the recent-results event, this one adds the query details inside the
        // searchResultsDetails map rather than at the top level.
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "shown",
            actionSubject = "searchResult",
            actionSubjectId = "postQuerySearchResults",
            attributes = mapOf(
                "postQueryRequestDurationMs" to postQueryTime,
                "searchSessionId" to searchSessionId,
                "searchResultsDetails" to mapOf(
                    "resultCount" to resultsDetails.size,
                    "results" to gson.toJson(resultsDetails)
                ) + getQueryDetails(queryText),
                "source" to "Editor"
            )
        )
        lastProductQuery = queryText
    }

    fun trackLinkSearchRequestStart(source: LinkSearchSource) {
        // The stopwatch key is the enum's name. trackLinkSearchRequestEnd must be called later
        // with the same source to read the elapsed time.
        stopwatch.recordStartEvent(source.toString())
    }

    // Only RECENT, JIRA and CONFLUENCE store a duration. PRODUCT falls to the else branch, which
    // logs an error and stores nothing.
    fun trackLinkSearchRequestEnd(source: LinkSearchSource) {
        when (source) {
            LinkSearchSource.RECENT -> preQueryTime = stopwatch.elapsedTimeSince(source.toString())
            LinkSearchSource.JIRA -> jiraQueryTime = stopwatch.elapsedTimeSince(source.toString())
            LinkSearchSource.CONFLUENCE -> confluenceQueryTime = stopwatch.elapsedTimeSince(source.toString())
            else -> Sawyer.safe.e("EditorAnalyticsTracker", "Received weird source ${source.name} when tracking link search API calls")
        }
    }

    @Suppress("LongParameterList")
    fun trackLinkDialogSelectedSearchResult(
        searchSessionId: String,
        resultCount: Int,
        selectedResultId: String,
        selectedRelativePosition: Int
    ) {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "selected",
            actionSubject = "searchResult",
            actionSubjectId = "searchResult",
            attributes = mapOf(
                "searchSessionId" to searchSessionId,
                "trigger" to "click",
                "resultCount" to resultCount,
                "selectedResultId" to selectedResultId,
                "selectedRelativePosition" to selectedRelativePosition
            )
        )
    }

    // Clearing both last queries lets a reopened dialog report the same query text again. The view
    // counter and stored durations are kept.
    fun trackDismissLinkDialog(searchSessionId: String) {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "dismissed",
            actionSubject = "createLinkFullPageDialog",
            attributes = mapOf("searchSessionId" to searchSessionId)
        )
        lastRecentsQuery = null
        lastProductQuery = null
    }

    fun trackClickedSubmit() {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "button",
            actionSubjectId = "submit"
        )
    }

    fun trackClickedCompactEditorMaximise(isMaximise: Boolean) {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "button",
            actionSubjectId = if (isMaximise) "maximise" else "minimise"
        )
    }

    // Maps each insert-menu entry to the actionSubjectId string that trackInsertMenuItemClicked
    // sends.
    private enum class InsertMenuItems(val itemString: String) {
        ACTION("insertActionItem"),
        CAMERA("insertCameraItem"),
        CAMERA_IMAGIFY("insertCameraImagifyItem"),
        CODE("insertCodeItem"),
        DECISION("insertDecisionItem"),
        DIVIDER("insertDividerItem"),
        EXPAND("insertExpandItem"),
        FILE("insertFileItem"),
        GALLERY("insertGalleryItem"),
        GALLERY_IMAGIFY("insertGalleryImagifyItem"),
        LINK("insertLinkItem"),
        PANEL("insertPanelItem"),
        QUOTE("insertQuoteItem"),
        STATUS("insertStatusItem"),
        TABLE("insertTableItem"),
    }

    enum class TriggerForLinkDialogCreation(val triggerString: String) {
        TOOLBAR("toolbar"),
        INSERT_MENU("insertMenu"),
        ADAPTIVE_TOOLBAR("adaptiveToolbar"),
        FLOATING_TOOLBAR("floatingToolbar"),
        QUICK_INSERT("quickInsert")
    }

    // Serialized with Gson into the "results" attribute. The androidx @Keep annotation stops
    // shrinkers from removing or renaming the private fields, which keeps the JSON field names
    // resultContentId and resultType.
    data class SearchResultsDetails(
        @Keep private val resultContentId: String,
        @Keep private val resultType: String,
    )

    enum class LinkSearchSource {
        RECENT,
        PRODUCT,
        JIRA,
        CONFLUENCE
    }

    enum class InputMethodForActionNodes {
        INSERT_MENU,
        TOOLBAR
    }

    // Created when collaborative editing is switched on. Its stopwatch starts at construction, so
    // sessionDuration is the time since then, re-read each time it is accessed.
    data class CollaborationEditingSession(
        var totalDisconnectedTime: Long = 0,
        var reconnections: Int = 0,
        var pollingFallbackTimes: Int = 0,
        private val mergeConflictTimes: Int = 0
    ) {
        private val stopwatch: Stopwatch = Stopwatch().apply { recordStartEvent("TOTAL_SESSION_TIME") }
        val sessionDuration: Long
            get() = stopwatch.elapsedTimeSince("TOTAL_SESSION_TIME")

        /**
         * disconnect() marks the start of a disconnected interval. connect() adds the time elapsed
         * since that mark and counts one reconnection. The edge checks in
         * trackCollaborativeEditingConnected and trackCollaborativeEditingDisconnected keep these
         * calls alternating.
         */
        fun disconnect() {
            stopwatch.recordStartEvent("DISCONNECTED")
        }
        fun connect() {
            totalDisconnectedTime += stopwatch.elapsedTimeSince("DISCONNECTED")
            reconnections++
        }
    }

    // pickerTypeString is the value trackInsertMedia sends as inputMethod.
    enum class MediaPickerType(val pickerTypeString: String) {
        CAMERA(pickerTypeString = "camera"),
        FILE_PICKER(pickerTypeString = "filePicker"),
        PASTE(pickerTypeString = "paste"),
        DRAGDROP(pickerTypeString = "dragDrop");

        companion object {
            /**
             * Reverses pickerTypeString to the enum value. It returns null for null or any
             * unmatched string.
             */
            fun getTypeFromString(pickerTypeString: String?): MediaPickerType? {
                return when (pickerTypeString) {
                    FILE_PICKER.pickerTypeString -> FILE_PICKER
                    CAMERA.pickerTypeString -> CAMERA
                    DRAGDROP.pickerTypeString -> DRAGDROP
                    PASTE.pickerTypeString -> PASTE
                    else -> null
                }
            }
        }
    }

    companion object {
        /**
         * Adds one to the counter key for the node's type. Bullet and ordered lists share "lists",
         * and types not listed are not counted. For example, a heading and two lists of either
         * kind give {headings=1, lists=2}.
         */
        private fun incrementAttr(map: MutableMap<String, Int>, content: Content) {
            val nodeAttrName = when (content.type) {
                Type.TABLE -> "tables"
                Type.HEADING -> "headings"
                Type.BULLETLIST, Type.ORDEREDLIST -> "lists"
                Type.DECISIONITEM -> "decisions"
                Type.TASKITEM -> "actions"
                Type.CODEBLOCK -> "codeBlocks"
                Type.EXTENSION -> "extensions"
                Type.PANEL -> "panels"
                Type.MEDIASINGLE -> "mediaSingles"
                Type.MEDIAGROUP -> "mediaGroups"
                else -> null
            }
            @Suppress("NullChecksToSafeCall")
            nodeAttrName?.let {
                map[nodeAttrName] = (map[nodeAttrName] ?: 0) + 1
            }
        }

        /**
         * Does a depth-first walk with an explicit stack instead of recursion, so a deep tree
         * cannot overflow the call stack. The root is counted like any other node. A tree with no
         * counted types gives {"nodeCount" to {}}.
         */
        internal fun gatherContentAttributes(root: Content): Map<String, Map<String, Int>> {
            val mutableMap = mutableMapOf<String, Int>()
            val nodeStack = ArrayDeque<Content>()
            nodeStack.push(root)

            while (nodeStack.isNotEmpty()) {
                val node = nodeStack.pop()
                incrementAttr(mutableMap, node)
                // Children are pushed in order and so popped in reverse. The visit order does not
                // change the counts.
                node.content?.forEach { nodeStack.push(it) }
            }

            return mapOf("nodeCount" to mutableMap)
        }
    }
}
