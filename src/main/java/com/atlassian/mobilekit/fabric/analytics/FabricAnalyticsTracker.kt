/*
 * Reports editor and renderer lifecycle and content events to an analytics tracker as OPS or TRACK
 * events. Timed events work in start/complete pairs: each start method records a named mark on the
 * stopwatch, and the matching complete method reads the elapsed time under the same key, so a
 * complete is meant to follow its start. When no analytics context provider is given,
 * analyticsTracker is null and every track call does nothing, but stopwatch marks are still
 * recorded. The parameterless render-complete path works out content statistics on a background
 * coroutine scope tied to the tracker's supervisor job. It uses the content saved by the most
 * recent render start.
 */
package com.atlassian.mobilekit.fabric.analytics

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentStatistics
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The primary constructor takes the stopwatch and dispatcher provider explicitly, so they can be
 * injected; the secondary constructor fills in defaults.
 */
open class FabricAnalyticsTracker constructor(
    provider: AnalyticsContextProvider?,
    private val tag: String,
    private val platformType: PlatformType,
    private val actionSubject: String,
    protected val stopwatch: Stopwatch,
    dispatcherProvider: DispatcherProvider,
    private val bridgeVersion: String?,
    private val fixedAttributes: Map<String, Any>
) {

    /**
     * Creates a new Stopwatch and DispatcherProvider for each instance, so timing marks are not
     * shared between trackers.
     */
    constructor (
        provider: AnalyticsContextProvider?,
        tag: String,
        platformType: PlatformType,
        actionSubject: String,
        bridgeVersion: String?,
        fixedAttributes: Map<String, Any> = mapOf()
    ) : this(provider, tag, platformType, actionSubject, Stopwatch(), DispatcherProvider(), bridgeVersion, fixedAttributes)

    /**
     * This is the parent of every coroutine launched through coroutineScope. Because it is a
     * SupervisorJob, one failing child does not cancel its siblings or the job.
     */
    internal val job: CompletableJob = SupervisorJob()

    /**
     * The scope reads job from this tracker whenever its context is requested, and pairs it with
     * the IO dispatcher.
     */
    private val coroutineScope: CoroutineScope =  FabricAnalyticsTrackerCoroutineScope(dispatcherProvider, this)

    /**
     * The string values are sent as the reason attribute. Only PENDING is used in this class;
     * callers of trackSmartLinkUnresolved pass the others.
     */
    enum class UnresolvedSmartLinkReason(val string: String) {
        PENDING("pending"),
        RESOLVING("resolving"),
        NOT_FOUND("not_found"),
        ERRORED("errored"),
        UNAUTHORIZED("unauthorized"),
        FORBIDDEN("forbidden")
    }

    /**
     * These attributes are attached to every event. packageName is the actionSubject, and
     * bridgeVersion is present only when it is non-null. fixedAttributes is added last, so it
     * overrides any same-named key. The tag is passed as a one-element list.
     */
    protected val analyticsTracker: AnalyticsTracker? = provider?.let {
        AnalyticsTracker(
            it,
            listOfNotNull(
                "packageVersion" to "23.10.0",
                "packageName" to actionSubject,
                bridgeVersion?.let { "bridgeVersion" to bridgeVersion }
            ).toMap() + fixedAttributes,
            listOf(tag)
        )
    }

    companion object;

    fun trackCreationStart() {
        stopwatch.recordStartEvent("timeToCreate")
    }

    /**
     * warmup is true whenever a duration is passed, and warmupDuration is present only then. For
     * example, trackCreationComplete(120) sends warmup=true and warmupDuration=120, while
     * trackCreationComplete() sends only warmup=false.
     */
    fun trackCreationComplete(warmupDuration: Long? = null) {
        val timeToCreate = stopwatch.elapsedTimeSince("timeToCreate")

        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = "created",
            actionSubject = actionSubject,
            attributes = listOfNotNull(
                "timeToCreate" to timeToCreate,
                "platform" to platformType.typeNameString,
                "warmup" to (warmupDuration != null),
                warmupDuration?.let { "warmupDuration" to warmupDuration }
            ).toMap()

        )
    }

    fun trackReadyToInteractStart() {
        stopwatch.recordStartEvent("timeToInteract")
    }

    fun trackReadyToInteractComplete() {
        val timeToReadyToInteract = stopwatch.elapsedTimeSince("timeToInteract")
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = "readyToInteract",
            actionSubject = actionSubject,
            attributes = mapOf(
                "timeToInteract" to timeToReadyToInteract,
                "platform" to platformType.typeNameString
            )

        )
    }

    fun trackLoadingStart() {
        stopwatch.recordStartEvent("timeToLoad")
    }

    fun trackLoadingComplete() {
        val timeToLoad = stopwatch.elapsedTimeSince("timeToLoad")
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = "loaded",
            actionSubject = actionSubject,
            attributes = mapOf(
                "timeToLoad" to timeToLoad,
                "platform" to platformType.typeNameString
            )
        )
    }

    /**
     * These fields hold the content from the latest trackRenderStart. Each overload clears the
     * other field, so at most one of them is set.
     */
    private var renderedContentString: String? = null
    private var renderedContentObject: Content? = null
    fun trackRenderStart(content: String) {
        stopwatch.recordStartEvent("timeToRender")
        renderedContentString = content
        renderedContentObject = null
    }

    fun trackRenderStart(content: Content) {
        stopwatch.recordStartEvent("timeToRender")
        renderedContentObject = content
        renderedContentString = null
    }

    /**
     * The caller supplies the node statistics and bridge timings directly. The event is sent on
     * the calling thread with actionSubjectId "mobile" and ignores the saved render content.
     */
    fun trackRenderComplete(
        totalNodeCount: Int,
        nodes: String,
        actualRenderingDuration: Int,
        totalBridgeDuration: Int
    ) {
        val timeToRender = stopwatch.elapsedTimeSince("timeToRender")
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = "rendered",
            actionSubject = actionSubject,
            actionSubjectId = "mobile",
            attributes = mapOf(
                "timeToRenderSinceSetContent" to timeToRender,
                "platform" to platformType.typeNameString,
                "totalNodeCount" to totalNodeCount,
                "nodes" to nodes,
                "actualRenderingDuration" to actualRenderingDuration,
                "totalBridgeDuration" to totalBridgeDuration
            )
        )
    }

    /**
     * Elapsed time and both content fields are read before launching, so a trackRenderStart that
     * runs while parsing is under way cannot change what this event reports.
     */
    fun trackRenderComplete() {
        val timeToRender = stopwatch.elapsedTimeSince("timeToRender")
        val contentObject = renderedContentObject
        val contentString = renderedContentString
        coroutineScope.launch {
            // Content is captured before launching. The object wins over the string, and a
            // missing string or a failed parse still sends the event with empty-content
            // statistics.
            val content = contentObject ?: try {
                contentString?.let { Content.fromJson(it) } ?: Content.emptyContent()
            } catch (e: Exception) {
                Sawyer.safe.wtf("FabricAnalyticsTracker", e, "Unable to parse content for analytics")
                Content.emptyContent()
            }
            // Splits the statistics into the total node count and the nodes value, which are sent
            // as attributes.
            val (totalNodeCount, nodes) = ContentStatistics.from(content)
            analyticsTracker?.track(
                eventType = EventType.OPS,
                action = "rendered",
                actionSubject = actionSubject,
                attributes = mapOf(
                    "timeToRenderSinceSetContent" to timeToRender,
                    "platform" to platformType.typeNameString,
                    "totalNodeCount" to totalNodeCount,
                    "nodes" to nodes
                )
            )
        }
    }

    fun trackExpandToggled(
        expanded: Boolean
    ) {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "toggleExpand",
            actionSubject = "expand",
            attributes = mapOf("expanded" to expanded)
        )

    }

    /**
     * Duration is measured from the timeToResolveSmartLink mark. That single key is shared by
     * every link id.
     */
    fun trackSmartLinkResolved(
        definitionId: String,
        id: String
    ) {
        val duration = stopwatch.elapsedTimeSince("timeToResolveSmartLink")
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = "resolved",
            actionSubject = "smartLink",
            attributes = mapOf(
                "definitionId" to definitionId,
                "display" to "inline",
                "duration" to duration,
                "id" to id
            )
        )
    }

    /**
     * reason is sent as given. The UnresolvedSmartLinkReason strings are the values used within
     * this class.
     */
    fun trackSmartLinkUnresolved(
        definitionId: String,
        id: String,
        reason: String
    ) {
        val duration = stopwatch.elapsedTimeSince("timeToResolveSmartLink")
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = "unresolved",
            actionSubject = "smartLink",
            attributes = mapOf(
                "definitionId" to definitionId,
                "display" to "inline",
                "duration" to duration,
                "id" to id,
                "reason" to reason
            )
        )
    }

    /**
     * The mark is recorded before the pending event, so that event's duration starts from here. It
     * is sent with an empty definitionId.
     */
    fun trackSmartLinkInitialized(id: String) {
        stopwatch.recordStartEvent("timeToResolveSmartLink")
        // Initialisation of SmartLink is counted as unresolved with reason of pending
        trackSmartLinkUnresolved("", id, UnresolvedSmartLinkReason.PENDING.string)
    }

    /**
     * isBlockNode selects the actionSubjectId. The node type is nested inside an unsupportedNode
     * map rather than sent as a top-level attribute.
     */
    fun trackUnsupportedContentEncountered(
        isBlockNode: Boolean,
        type: String
    ) {
        val typeDict = mapOf(
            "type" to type
        )

        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = "unsupportedContentEncountered",
            actionSubject = "document",
            actionSubjectId = if (isBlockNode) "unsupportedBlock" else "unsupportedInline",
            attributes = mapOf("unsupportedNode" to typeDict)
        )
    }

}
