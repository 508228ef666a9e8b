/*
 * Marks a newly inserted action or decision in editable text by attaching a marker span over a
 * range. Each call creates new random ids for the list and the item, and describes the item as the
 * only entry of a one-item list. It then builds an analytics tracker in NEW user context from
 * those ids and the given container and object ARIs. The two public functions differ only in which
 * span class they attach.
 */
@file:JvmName("ActionDecisionMarkerSpanner")

package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.service.ActionParam
import java.util.UUID

fun applyActionMarker(
    context: Context,
    containerAri: String,
    objectAri: String,
    spannable: Spannable,
    start: Int,
    end: Int,
    analyticsContextProvider: AnalyticsContextProvider?,
) {
    // The ids are fresh on every call, so marking the same range twice yields two unrelated items
    // and lists.
    val listLocalId = randomUuid()
    val localId = randomUuid()

    val listContext =
        ActionDecisionListContext(
            listLocalId,
            itemPosition = 0,
            listSize = 1,
        )

    // The tracker goes to the span. ActionMarkerSpan logs an insert or delete event from its
    // lifecycle callbacks.
    val analyticsTracker =
        AnalyticsTrackerFactory(analyticsContextProvider)
            .createAnalyticsTracker(
                userContext = UserContext.NEW,
                actionParam = ActionParam(containerAri, objectAri, localId),
                listContext = listContext,
            )

    // SPAN_INCLUSIVE_INCLUSIVE makes the marker grow when text is typed at either edge of the
    // range.
    spannable.setSpan(
        ActionMarkerSpan(context, listLocalId, localId, analyticsTracker),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
    )
}

fun applyDecisionMarker(
    context: Context,
    containerAri: String,
    objectAri: String,
    spannable: Spannable,
    start: Int,
    end: Int,
    analyticsContextProvider: AnalyticsContextProvider?,
) {
    val listLocalId = randomUuid()
    val localId = randomUuid()

    val listContext =
        ActionDecisionListContext(
            listLocalId,
            itemPosition = 0,
            listSize = 1,
        )

    val analyticsTracker =
        AnalyticsTrackerFactory(analyticsContextProvider)
            .createAnalyticsTracker(
                userContext = UserContext.NEW,
                actionParam = ActionParam(containerAri, objectAri, localId),
                listContext = listContext,
            )

    // The steps match applyActionMarker; only the span class differs.
    spannable.setSpan(
        DecisionMarkerSpan(context, listLocalId, localId, analyticsTracker),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
    )
}

private fun randomUuid(): String = UUID.randomUUID().toString()
