/*
 * Sends editor UI analytics events for the menus, the link creation dialog and its search results,
 * and defines the enums and result type these events use. Link search timing runs through a shared
 * stopwatch: trackLinkSearchRequestStart marks a source, trackLinkSearchRequestEnd stores the
 * elapsed time, and the next shown-results event reports it and clears it. Dismissing the dialog
 * forgets the last reported queries, so a new session reports them again. Search queries are
 * reported only as a word count, a length and a hash.
 */
package com.atlassian.mobilekit.editor.analytics

import androidx.annotation.Keep
import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.fabric.analytics.Stopwatch
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.toSHA1Hash
import com.google.gson.Gson

/**
 * Keeps state between calls. The last reported queries suppress duplicate shown-results events,
 * and each measured request duration is used by only one event. When analyticsTracker is null,
 * track calls send nothing.
 */
class EditorAnalyticsTracker(private val analyticsTracker: AnalyticsTracker?) {
    /**
     * Start marks are keyed by the LinkSearchSource name, so the start and end calls for one
     * request must pass the same source.
     */
    private val stopwatch: Stopwatch = Stopwatch()
    private val gson: Gson = Gson()
    /**
     * These hold the latest request durations from trackLinkSearchRequestEnd and are zeroed once a
     * shown-results event reports them; 0 means nothing has been measured since then.
     */
    private var preQueryTime: Long = 0L
    private var jiraQueryTime: Long = 0L
    private var confluenceQueryTime: Long = 0L
    /**
     * These hold the queries of the last reported shown-results events and are compared by exact
     * string; each is null until a query is reported and again after dismissal.
     */
    private var lastRecentsQuery: String? = null
    private var lastProductQuery: String? = null
    /**
     * Counts dialog views over the tracker's lifetime; dismissal does not reset it.
     */
    private var linkDialogViewCount: Int = 0

    var lastOpenedMediaPicker: MediaPickerType? = null

    enum class LinkSearchSource {
        RECENT, PRODUCT, JIRA, CONFLUENCE
    }

    fun trackOpenedStyleMenu() {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "opened",
            actionSubject = "menu",
            actionSubjectId = "styleMenu"
        )
    }

    fun trackOpenedHeadingMenu() {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "opened",
            actionSubject = "menu",
            actionSubjectId = "headingMenu"
        )
    }

    fun trackOpenedInsertMenu() {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "opened",
            actionSubject = "menu",
            actionSubjectId = "insertMenu"
        )
    }

    /**
     * Pre-increments the view count, so the first dialog view reports timesViewed 1 and the second
     * reports 2.
     */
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

    /**
     * The query text is sent only as its word count, character length and SHA-1 hash, never as
     * plain text.
     */
    private fun getQueryDetails(queryText: String): Map<String, Any> {
        return mapOf(
            "wordCount" to getSearchQueryWordCount(queryText),
            "queryLength" to queryText.length,
            "queryHash" to queryText.toSHA1Hash()
        )
    }

    /**
     * Splits on runs of whitespace and strips one leading and one trailing comma or period from
     * each token; a trailing empty token is not counted, so "Hello, world. " gives ["Hello",
     * "world", ""] and a count of 2, and "" gives 0.
     */
    private fun getSearchQueryWordCount(queryText: String): Int {
        val wordsList = queryText.split("\\s+".toRegex()).map {
            it.replace("^[,.]|[,.]$".toRegex(), "")
        }

        return if (wordsList.isEmpty()) 0 else if (wordsList.last().isEmpty() || wordsList.last() == " ") {
            wordsList.size - 1
        } else wordsList.size
    }

    fun trackLinkDialogRecentsShownSearchResult(
        searchSessionId: String,
        queryText: String,
        resultsDetails: List<SearchResultsDetails>
    ) {
        // Empty results and a repeat of the last reported query return early, which leaves
        // preQueryTime in place for a later event.
        if (resultsDetails.isEmpty()) return
        if (queryText == lastRecentsQuery) return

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

        // Clears the duration and records the query even when analyticsTracker is null, since
        // these assignments do not depend on it.
        preQueryTime = 0L
        lastRecentsQuery = queryText
    }

    fun trackLinkDialogProductShownSearchResult(
        searchSessionId: String,
        queryText: String,
        resultsDetails: List<SearchResultsDetails>,
        jiraKeyMatch: Boolean
    ) {
        if (resultsDetails.isEmpty()) return
        if (queryText == lastProductQuery) return

        // Jira and Confluence requests are reported as the slower of the two, so 120 and 300 give
        // 300; both are cleared only when the event is not skipped above.
        val postQueryRequestDuration = maxOf(jiraQueryTime, confluenceQueryTime)
        jiraQueryTime = 0L
        confluenceQueryTime = 0L

        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "shown",
            actionSubject = "searchResult",
            actionSubjectId = "postQuerySearchResults",
            attributes = mapOf(
                "postQueryRequestDurationMs" to postQueryRequestDuration,
                "searchSessionId" to searchSessionId,
                "searchResultsDetails" to (
                    mapOf(
                        "resultCount" to resultsDetails.size,
                        "results" to gson.toJson(resultsDetails)
                    ) + getQueryDetails(queryText)
                    ),
                "source" to "Editor",
                "jiraKeyMatch" to jiraKeyMatch
            )
        )

        lastProductQuery = queryText
    }

    /**
     * Records the start time under the enum name, which is the key that trackLinkSearchRequestEnd
     * reads back.
     */
    fun trackLinkSearchRequestStart(source: LinkSearchSource) {
        stopwatch.recordStartEvent(source.toString())
    }

    fun trackLinkSearchRequestEnd(source: LinkSearchSource) {
        // Each timed source writes its own field; PRODUCT falls to the else branch, which logs an
        // error and stores nothing.
        when (source) {
            LinkSearchSource.RECENT -> {
                preQueryTime = stopwatch.elapsedTimeSince(source.toString())
            }
            LinkSearchSource.JIRA -> {
                jiraQueryTime = stopwatch.elapsedTimeSince(source.toString())
            }
            LinkSearchSource.CONFLUENCE -> {
                confluenceQueryTime = stopwatch.elapsedTimeSince(source.toString())
            }
            else -> {
                Sawyer.safe.e(
                    "EditorAnalyticsTracker",
                    "Received weird source ${source.name} when tracking link search API calls"
                )
            }
        }
    }

    /**
     * The trigger is always "click", and no source attribute is added.
     */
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

    fun trackDismissLinkDialog(searchSessionId: String) {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "dismissed",
            actionSubject = "createLinkFullPageDialog",
            attributes = mapOf("searchSessionId" to searchSessionId)
        )

        // Forgetting both queries lets the next dialog session report shown results for a query
        // that was already reported in this one.
        lastRecentsQuery = null
        lastProductQuery = null
    }

    data class SearchResultsDetails(
        @Keep private val resultContentId: String,
        @Keep private val resultType: String
    )

    enum class MediaPickerType(val pickerTypeString: String) {
        CAMERA("camera"), FILE_PICKER("filePicker"), PASTE("paste"), DRAGDROP("dragDrop");

        companion object {
            /**
             * Looks up the type by pickerTypeString with exact, case-sensitive matching; null
             * input or an unknown string such as "dragdrop" gives null.
             */
            fun getTypeFromString(mediaPickerString: String?): MediaPickerType? =
                when (mediaPickerString) {
                    FILE_PICKER.pickerTypeString -> FILE_PICKER
                    CAMERA.pickerTypeString -> CAMERA
                    DRAGDROP.pickerTypeString -> DRAGDROP
                    PASTE.pickerTypeString -> PASTE
                    else -> null
                }
        }
    }

    enum class InputMethodForActionNodes {
        INSERT_MENU, TOOLBAR
    }

    /**
     * triggerString is the value sent as the trigger attribute of the dialog viewed event.
     */
    enum class TriggerForLinkDialogCreation(val triggerString: String) {
        TOOLBAR("toolbar"),
        INSERT_MENU("insertMenu"),
        ADAPTIVE_TOOLBAR("adaptiveToolbar"),
        FLOATING_TOOLBAR("floatingToolbar"),
        QUICK_INSERT("quickInsert")
    }

    companion object
}
