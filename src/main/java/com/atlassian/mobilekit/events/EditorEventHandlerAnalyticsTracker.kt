/*
 * Converts editor and renderer lifecycle callbacks and user actions into analytics events sent
 * through an optional tracker; when the tracker is null, the callbacks still update the stopwatch
 * and local state but send nothing. Durations come from stopwatch keys that a start callback
 * records and a later callback reads. Creation and interaction timing starts in
 * editorCreationStart, render timing is keyed per node id, and smart link timing is keyed per link
 * id. Two fields, configuration and isInEditMode, are written by editorCreationStart, reconfigure
 * and editorExit, and are read to choose the appearance attribute and the editor/renderer subject.
 */
package com.atlassian.mobilekit.events

import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.EditorAppearance
import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.fabric.analytics.Stopwatch
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Node

/**
 * Tracks events (via analytics events) that occur within the scope of a editor / renderer instance.
 *
 * @property stopwatch A stopwatch instance used to time editor creation, rendering and smart link resolution
 * @property analyticsTracker Provides dependency injection of the analytics tracker
 */
internal class EditorEventHandlerAnalyticsTracker(
    private val analyticsTracker: AnalyticsTracker?,
    private val stopwatch: Stopwatch
) : EditorEventHandler {
    /**
     * Stopwatch keys; TIME_TO_CREATE is also reused as the attribute name of the "created" event,
     * and readyToInteract writes the same "timeToInteract" text as a literal.
     */
    companion object {
        private const val TIME_TO_CREATE = "timeToCreate"
        private const val TIME_TO_INTERACT = "timeToInteract"
        private const val TIME_TO_RENDER = "timeToRender"
        private const val TIME_TO_RESOLVE_SMART_LINK = "timeToResolveSmartLink"
    }

    /**
     * Is the instance running as an editor?
     * Null until the editor is created or reconfigured.
     */
    private var isInEditMode: Boolean? = null

    /**
     * Last configuration from editorCreationStart or reconfigure, read only through getAppearance;
     * editorCreationComplete and editorExit use their own parameter instead.
     */
    private var configuration: AdfEditorConfiguration? = null

    /**
     * Each entry of nodesByType becomes a "type:count" string, e.g. {paragraph=2, text=3} gives
     * ["paragraph:2", "text:3"]; no appearance attribute is sent.
     */
    override fun copy(inputMethod: InputMethod, content: Fragment) {
        analyticsTracker?.track(
            EventType.TRACK,
            action = "copied",
            actionSubject = "document",
            attributes = mapOf(
                "content" to content.nodesByType().map { (key, count) -> "$key:$count" },
                "inputMethod" to inputMethod.title
            )
        )
    }

    /**
     * Same content encoding as copy, plus pasteSize taken from the Fragment's size, whereas
     * pasteAsPlainText reports the string length.
     */
    override fun paste(inputMethod: InputMethod, content: Fragment) {
        analyticsTracker?.track(
            EventType.TRACK,
            action = "pasted",
            actionSubject = "document",
            attributes = mapOf(
                "content" to content.nodesByType().map { (key, count) -> "$key:$count" },
                "inputMethod" to inputMethod.title,
                "pasteSize" to content.size
            )
        )
    }

    override fun editorCreationStart(
        editable: Boolean,
        enabled: Boolean,
        configuration: AdfEditorConfiguration?
    ) {
        // Both timers start at the same moment, so create and interact durations share one origin;
        // each is later consumed by editorCreationComplete and readyToInteract respectively.
        stopwatch.recordStartEvent(TIME_TO_CREATE)
        stopwatch.recordStartEvent(TIME_TO_INTERACT)
        // Stored before any other callback so that getAppearance and the subject chosen by
        // editorExit/reconfigure reflect this instance's setup.
        this.configuration = configuration
        isInEditMode = editable
    }

    override fun editorCreationComplete(
        editable: Boolean,
        enabled: Boolean,
        configuration: AdfEditorConfiguration?
    ) {
        // The event is sent only when removeEvent yields a duration, so a completion with no
        // matching editorCreationStart produces no "created" event; a null configuration reports
        // FULL_PAGE.
        stopwatch.removeEvent(TIME_TO_CREATE)?.also { elapsedTimeToCreate ->
            analyticsTracker?.track(
                eventType = EventType.OPS,
                action = "created",
                actionSubject = if (editable) "editor" else "renderer",
                attributes = mapOf(
                    TIME_TO_CREATE to elapsedTimeToCreate,
                    "editable" to editable,
                    "appearance" to (configuration?.appearance
                        ?: EditorAppearance.Appearance.FULL_PAGE).typeNameString
                )
            )
        }
    }

    override fun editorExit(
        editable: Boolean,
        enabled: Boolean,
        configuration: AdfEditorConfiguration?
    ) {
        // The subject comes from the mode stored before this call, not from the editable argument;
        // a null mode (never created or reconfigured) is reported as "renderer".
        analyticsTracker?.track(
            EventType.UI,
            action = "stopped",
            actionSubject = if (isInEditMode == true) "editor" else "renderer",
            attributes = mapOf(
                "appearance" to (configuration?.appearance
                    ?: EditorAppearance.Appearance.FULL_PAGE).typeNameString
            )
        )
        // Records the mode passed in so later onTableViewed and reconfigure calls compare against
        // it.
        isInEditMode = editable
    }

    override fun renderStarted(content: Node) {
        // Keyed by node id, e.g. a nodeId of 7 gives "timeToRender_7", so renders of different
        // nodes are timed separately and renderComplete must pass a node with the same id.
        stopwatch.recordStartEvent("${TIME_TO_RENDER}_${content.nodeId}")
    }

    override fun renderComplete(editable: Boolean, content: Node, configuration: AdfEditorConfiguration?) {
        // Nothing is sent when no timer exists for this node id; otherwise the duration is used
        // for both the "rendered" event and the media event below.
        stopwatch.removeEvent("${TIME_TO_RENDER}_${content.nodeId}")
            ?.let { timeToRenderEvent ->
                val nodesByType = content.nodesByType()

                // Besides the duration, this reports total node count, the per-type counts map and
                // the list of unsupported nodes; appearance comes from the stored configuration,
                // not the configuration argument.
                analyticsTracker?.track(
                    EventType.OPS,
                    action = "rendered",
                    actionSubject = if (editable) "editor" else "renderer",
                    attributes = mapOf(
                        "timeToRenderSinceSetContent" to timeToRenderEvent,
                        "totalNodeSize" to content.totalNodeCount(),
                        "editable" to editable,
                        "appearance" to getAppearance(),
                        "nodes" to nodesByType,
                        "unsupportedNodes" to content.listUnsupportedNodes()
                    )
                )

                // A second event is sent only when at least one node of type "media" was counted,
                // reusing the same counts and duration.
                if (nodesByType.containsKey("media")) {
                    trackMediaLoadingTimeEvent(editable, nodesByType, timeToRenderEvent)
                }
            }
    }

    /**
     * Sent as a UI event (the "rendered" one is OPS) with composeMedia fixed to true and no
     * unsupported-node list.
     */
    private fun trackMediaLoadingTimeEvent(
        editable: Boolean,
        nodesByType: Map<String, Int>,
        timeToRender: Long
    ) {
        analyticsTracker?.track(
            EventType.UI,
            action = "mediaDocumentRendered",
            actionSubject = if (editable) "editor" else "renderer",
            attributes = mapOf(
                "timeToRenderSinceSetContent" to timeToRender,
                "editable" to editable,
                "appearance" to getAppearance(),
                "nodes" to nodesByType,
                "composeMedia" to true
            )
        )
    }

    /**
     * Emits a "stopped" event for the previous mode only when the mode actually flips, then always
     * a "started" event for the new mode; e.g. stored false and editable true gives "stopped
     * renderer" then "started editor", while stored null gives only "started".
     */
    override fun reconfigure(editable: Boolean, enabled: Boolean, configuration: AdfEditorConfiguration?) {
        // Assigned first so every event below reports the new configuration's appearance.
        this.configuration = configuration
        if (editable) {
            // Checks for false explicitly so that a null (unknown) previous mode does not produce
            // a "stopped renderer" event.
            if (isInEditMode == false) {
                analyticsTracker?.track(
                    EventType.UI,
                    action = "stopped",
                    actionSubject = "renderer",
                    attributes = mapOf(
                        "appearance" to getAppearance()
                    )
                )
            }
            analyticsTracker?.track(
                EventType.UI,
                action = "started",
                actionSubject = "editor",
                attributes = mapOf(
                    "appearance" to getAppearance()
                )
            )
        } else {
            // Likewise true only: a null previous mode skips the "stopped editor" event.
            if (isInEditMode == true) {
                analyticsTracker?.track(
                    EventType.UI,
                    action = "stopped",
                    actionSubject = "editor",
                    attributes = mapOf(
                        "appearance" to getAppearance()
                    )
                )
            }
            analyticsTracker?.track(
                EventType.UI,
                action = "started",
                actionSubject = "renderer",
                attributes = mapOf(
                    "appearance" to getAppearance()
                )
            )
        }
        // Stored last because the checks above need the previous value.
        isInEditMode = editable
    }

    /**
     * Consumes the interact timer started in editorCreationStart, so only the first call after
     * creation sends an event; the subject is always "editor".
     */
    override fun readyToInteract() {
        stopwatch.removeEvent(TIME_TO_INTERACT)
            ?.also { timeToInteractEvent ->
                analyticsTracker?.track(
                    eventType = EventType.OPS,
                    action = "readyToInteract",
                    actionSubject = "editor",
                    attributes = mapOf(
                        "timeToInteract" to timeToInteractEvent,
                        "platform" to "mobileNative",
                        "appearance" to getAppearance()
                    )
                )
            }
    }

    /**
     * The node name goes into actionSubjectId while the subject stays "document".
     */
    override fun nodeInserted(inputMethod: InputMethod, node: String) {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "inserted",
            actionSubject = "document",
            actionSubjectId = node,
            attributes = mapOf(
                "inputMethod" to inputMethod.title,
                "appearance" to getAppearance()
            )
        )
    }

    /**
     * Delegates with the node type's name, so both overloads send identical events for the same
     * type.
     */
    override fun nodeInserted(inputMethod: InputMethod, node: Node) {
        nodeInserted(inputMethod, node.type.name)
    }

    /**
     * Media insertion uses actionSubjectId "media" and reports the file extension but no
     * appearance.
     */
    override fun trackInsertMedia(inputMethod: InputMethod, mediaFileExtension: String) {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "inserted",
            actionSubject = "document",
            actionSubjectId = "media",
            attributes = mapOf(
                "inputMethod" to inputMethod.title,
                "fileExtension" to mediaFileExtension
            )
        )
    }

    /**
     * Unlike nodeInserted, the node type name becomes the actionSubject itself.
     */
    override fun nodeDeleted(
        inputMethod: InputMethod,
        node: Node,
        inputMethodAttr: String?
    ) {
        // The map is inferred as String to String, which is why inputMethodExt can be added below;
        // it is added only when non-null.
        val attributes = mutableMapOf("inputMethod" to inputMethod.title, "appearance" to getAppearance())
        if (inputMethodAttr != null) {
            attributes["inputMethodExt"] = inputMethodAttr
        }
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "deleted",
            actionSubject = node.type.name,
            attributes = attributes
        )
    }

    /**
     * The format type goes into actionSubjectId, e.g. "strong" for a bold action if callers pass
     * that name.
     */
    override fun textFormatted(inputMethod: InputMethod, type: String) {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "formatted",
            actionSubject = "text",
            actionSubjectId = type,
            attributes = mapOf("inputMethod" to inputMethod.title, "appearance" to getAppearance())
        )
    }

    /**
     * The replaced text is sent as-is in the attributes.
     */
    override fun textAutoreplaced(textReplaced: String) {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "autoReplaced",
            actionSubject = "text",
            attributes = mapOf("textReplaced" to textReplaced)
        )
    }

    /**
     * Reports the size in kilobytes and the key passed in; the subject follows the editable
     * argument.
     */
    override fun parcelOversize(sizeKb: Double, editable: Boolean, key: String) {
        analyticsTracker?.track(
            EventType.OPS,
            action = "parcelDropped",
            actionSubject = if (editable) "editor" else "renderer",
            attributes = mapOf(
                "parcelSize" to sizeKb,
                "parcelKey" to key
            )
        )
    }

    /**
     * Column and row counts are the sizes of the grid state's columns and rows lists, e.g. 3
     * columns and 5 rows give colCount 3 and rowCount 5.
     */
    override fun expandTableClicked(tableId: String, gridState: GridState) {
        analyticsTracker?.track(
            EventType.UI,
            action = "clicked",
            actionSubject = "button",
            actionSubjectId = "expandTable",
            attributes = mapOf(
                "tableId" to tableId,
                "colCount" to gridState.columns.size,
                "rowCount" to gridState.rows.size
            )
        )
    }

    /**
     * Editable falls back to false while the mode is still unknown (null).
     */
    override fun onTableViewed(tableId: String, gridState: GridState) {
        analyticsTracker?.track(
            EventType.UI,
            action = "viewed",
            actionSubject = "table",
            attributes = mapOf(
                "tableId" to tableId,
                "colCount" to gridState.columns.size,
                "rowCount" to gridState.rows.size,
                "editable" to (isInEditMode ?: false),
                "appearance" to getAppearance()
            )
        )
    }

    /**
     * The copied text is not inspected; content is always the single-entry list ["text"].
     */
    override fun copyAsPlainText(inputMethod: InputMethod, content: String) {
        analyticsTracker?.track(
            EventType.TRACK,
            action = "copied",
            actionSubject = "document",
            attributes = mapOf(
                "content" to listOf("text"),
                "inputMethod" to inputMethod.title
            )
        )
    }

    /**
     * pasteSize is the character count, e.g. "hello" gives 5.
     */
    override fun pasteAsPlainText(inputMethod: InputMethod, content: String) {
        analyticsTracker?.track(
            EventType.TRACK,
            action = "pasted",
            actionSubject = "document",
            attributes = mapOf(
                "content" to listOf("text"),
                "inputMethod" to inputMethod.title,
                "pasteSize" to content.length
            )
        )
    }

    /**
     * Reports only whether the filtered command was dropped.
     */
    override fun editCommandFiltered(wasDropped: Boolean) {
        analyticsTracker?.track(
            EventType.OPS,
            action = "editCommandFiltered",
            actionSubject = "editor",
            attributes = mapOf(
                "wasDropped" to wasDropped
            )
        )
    }

    /**
     * Records the input method that changed the layout.
     */
    override fun layoutChanged(inputMethod: InputMethod) {
        analyticsTracker?.track(
            EventType.TRACK,
            action = "changedLayout",
            actionSubject = "layout",
            attributes = mapOf(
                "inputMethod" to inputMethod.title
            )
        )
    }

    /**
     * Hierarchy and click outcome are fixed strings; only containerIsEditable varies.
     */
    override fun onClickedListOfLinksLink(containerIsEditable: Boolean) {
        analyticsTracker?.track(
            EventType.UI,
            action = "clicked",
            actionSubject = "link",
            actionSubjectId = "listOfLinksLink",
            attributes = mapOf(
                "containerIsEditable" to containerIsEditable,
                "componentHierarchy" to "datasourceTable",
                "clickOutcome" to "clickThroughNewTabOrWindow"
            )
        )
    }

    /**
     * Same shape as the link click, differing only in actionSubjectId and clickOutcome.
     */
    override fun onClickedListOfLinksShowMore(containerIsEditable: Boolean) {
        analyticsTracker?.track(
            EventType.UI,
            action = "clicked",
            actionSubject = "link",
            actionSubjectId = "listOfLinksShowMore",
            attributes = mapOf(
                "containerIsEditable" to containerIsEditable,
                "componentHierarchy" to "datasourceTable",
                "clickOutcome" to "showMore"
            )
        )
    }

    /**
     * Reports whether the container is editable and whether the card has a datasource.
     */
    override fun onClickedBlockCard(containerIsEditable: Boolean, hasDatasource: Boolean) {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "blockCard",
            attributes = mapOf(
                "containerIsEditable" to containerIsEditable,
                "hasDatasource" to hasDatasource
            )
        )
    }

    /**
     * Declared as String to Any so the Boolean and the optional String id can share one map.
     */
    override fun onListOfLinksErrorShown(containerIsEditable: Boolean, datasourceId: String?) {
        analyticsTracker?.track(
            EventType.UI,
            action = "shown",
            actionSubject = "error",
            actionSubjectId = "listOfLinks",
            attributes = mutableMapOf<String, Any>("containerIsEditable" to containerIsEditable).apply {
                // A null datasource id is omitted rather than sent as null.
                if (datasourceId != null) {
                    put("datasourceId", datasourceId)
                }
            }
        )
    }

    /**
     * The id is appended with no separator, e.g. id "abc" gives "timeToResolveSmartLinkabc";
     * onSmartlinkResolved and onSmartlinkUnresolved must pass the same id.
     */
    override fun smartlinkResolutionStart(id: String) {
        stopwatch.recordStartEvent("${TIME_TO_RESOLVE_SMART_LINK}$id")
    }

    override fun onSmartlinkResolved(definitionId: String, id: String, display: String) {
        // Reads the duration with elapsedTimeSince, whereas render and creation timing use
        // removeEvent.
        val smartlinkResolveTime = stopwatch.elapsedTimeSince("${TIME_TO_RESOLVE_SMART_LINK}$id")
        analyticsTracker?.track(
            EventType.OPS,
            action = "resolved",
            actionSubject = "smartLink",
            attributes = mapOf(
                "definitionId" to definitionId,
                "display" to display,
                "duration" to smartlinkResolveTime,
                "id" to id
            )
        )
    }

    override fun onSmartlinkUnresolved(definitionId: String, id: String, reason: String, display: String) {
        // Same timing lookup as the resolved case, with the reason added to the attributes.
        val smartlinkResolveTime = stopwatch.elapsedTimeSince("${TIME_TO_RESOLVE_SMART_LINK}$id")
        analyticsTracker?.track(
            EventType.OPS,
            action = "unresolved",
            actionSubject = "smartLink",
            attributes = mapOf(
                "definitionId" to definitionId,
                "display" to display,
                "duration" to smartlinkResolveTime,
                "id" to id,
                "reason" to reason
            )
        )
    }

    /**
     * Only the cause is reported; the id is neither timed nor sent.
     */
    override fun onSmartlinkFailure(cause: String, id: String) {
        analyticsTracker?.track(
            EventType.OPS,
            action = "failed",
            actionSubject = "smartLink",
            attributes = mapOf(
                "reason" to cause
            )
        )
    }

    /**
     * Falls back to FULL_PAGE when no configuration has been stored, e.g. before
     * editorCreationStart or after a null configuration.
     */
    private fun getAppearance() =
        (configuration?.appearance ?: EditorAppearance.Appearance.FULL_PAGE).typeNameString
}
