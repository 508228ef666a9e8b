/*
 * Reports zoomable-table UI events to the analytics tracker. The button-click callbacks log right
 * away. Placement and transformation callbacks only emit into shared flows.
 * LaunchLoggingStreamCollection collects those flows, filters out repeats, debounces them and then
 * logs them. Because the flows keep no replay, events emitted while nothing is collecting are
 * lost.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.IntSize
import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.EventType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

open class ZoomableTableAnalyticsTracker(private val analyticsTracker: AnalyticsTracker) :
    ZoomableTableEventHandler {
    
    /**
     * A one-slot buffer with DROP_OLDEST lets tryEmit succeed without suspending. When the
     * collector lags, the pending event is replaced by the newer one.
     */
    private val placedEvents = MutableSharedFlow<PlacedEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val transformationEvents = MutableSharedFlow<TransformationEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The caller never suspends here, and nothing is logged unless LaunchLoggingStreamCollection
     * is active.
     */
    override fun onPlaced(tableId: String, initialScale: Float, tableIntrinsicSize: IntSize) {
        placedEvents.tryEmit(PlacedEvent(tableId, initialScale, tableIntrinsicSize))
    }

    private fun logPlacedEvent(tableId: String, initialScale: Float, tableIntrinsicSize: IntSize) {
        analyticsTracker.track(
            eventType = EventType.UI,
            action = "placed",
            actionSubject = "view",
            actionSubjectId = "table",
            attributes = mapOf(
                "tableId" to tableId,
                "initialScale" to initialScale,
                "intrinsicWidth" to tableIntrinsicSize.width,
                "intrinsicHeight" to tableIntrinsicSize.height,
                "source" to "zoomableTable"
            )
        )
    }

    override fun onBackClicked(tableId: String) {
        analyticsTracker.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "button",
            actionSubjectId = "back",
            attributes = mapOf(
                "tableId" to tableId,
                "source" to "zoomableTable"
            )
        )
    }

    override fun onCloseClicked(tableId: String) {
        analyticsTracker.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "button",
            actionSubjectId = "close",
            attributes = mapOf(
                "tableId" to tableId,
                "source" to "zoomableTable"
            )
        )
    }

    override fun onResetClicked(tableId: String) {
        analyticsTracker.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "button",
            actionSubjectId = "zoomTableScaleOptionReset",
            attributes = mapOf(
                "tableId" to tableId,
                "source" to "zoomableTable"
            )
        )
    }

    override fun onZoomClicked(tableId: String, scale: Float) {
        analyticsTracker.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "button",
            actionSubjectId = "zoomTableScaleOption",
            attributes = mapOf(
                "tableId" to tableId,
                "scale" to scale,
                "source" to "zoomableTable"
            )
        )
    }

    /**
     * Called for each transform update. The flow pipeline limits how many of these reach
     * analytics.
     */
    override fun onTransformed(tableId: String, scale: Float, translationX: Float, translationY: Float) {
        transformationEvents.tryEmit(TransformationEvent(tableId, scale, translationX, translationY))
    }

    /**
     * Must run inside composition. Each Unit-keyed effect starts once when this enters composition
     * and is cancelled when it leaves. Invoking this from two places would log every event twice.
     */
    @Composable
    override fun LaunchLoggingStreamCollection() {
        // Transformations with an unchanged scale are skipped
        LaunchedEffect(Unit) {
            // The comparator looks only at scale. For example, (1.0, x=0) followed by (1.0, x=50)
            // drops the second event, so panning alone is never logged. After that, the debounce
            // logs only the last event that is followed by one second of quiet.
            transformationEvents
                .distinctUntilChanged { old, new -> old.scale == new.scale }
                .debounce(1_000L)
                .collect {
                    // The translation logged is from the last event that got through the scale
                    // filter, not the table's latest position.
                    logTransformed(it.tableId, it.scale, it.translationX, it.translationY)
                }
        }

        LaunchedEffect(Unit) {
            // Uses full data-class equality, so a repeat placement of the same table with the same
            // scale and size is dropped. Only the last placement in each 500 ms burst is logged.
            placedEvents
                .distinctUntilChanged()
                .debounce(500)
                .collect {
                    logPlacedEvent(it.tableId, it.initialScale, it.tableIntrinsicSize)
                }
        }
    }

    /**
     * Logs directly and skips both the scale filter and the debounce applied in
     * LaunchLoggingStreamCollection.
     */
    internal fun logTransformed(tableId: String, scale: Float, translationX: Float, translationY: Float) {
        analyticsTracker.track(
            eventType = EventType.UI,
            action = "transformed",
            actionSubject = "view",
            actionSubjectId = "table",
            attributes = mapOf(
                "tableId" to tableId,
                "scale" to scale,
                "translationX" to translationX,
                "translationY" to translationY,
                "source" to "zoomableTable"
            )
        )
    }

    /**
     * Must stay a data class, because distinctUntilChanged relies on its generated equals.
     */
    private data class PlacedEvent(
        val tableId: String,
        val initialScale: Float,
        val tableIntrinsicSize: IntSize
    )

    /**
     * Value type carried through transformationEvents. Only its scale field is compared when
     * filtering.
     */
    private data class TransformationEvent(
        val tableId: String,
        val scale: Float,
        val translationX: Float,
        val translationY: Float
    )
    
    companion object
}
