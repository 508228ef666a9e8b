/*
 * Draws a decision plate with its icon and reports to an optional analytics tracker when the span
 * is added to or removed from text. Its bounds grow upward, downward and rightward from the base
 * plate. The span lifecycle calls onAdded and onRemoved, which forward to the tracker only when
 * one was given.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.graphics.Rect

import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.module.renderer.core.SpanLifecycle

internal class DecisionMarkerSpan(
    private val context: Context?,
    val listLocalId: String?,
    val localId: String?,
    analyticsTracker: ActionsDecisionsAnalyticsTracker?
) :
    PlateSpan(
        context,
        context?.getDrawableById(R.drawable.block_item_bg),
        context?.getDrawableById(R.drawable.ic_decision)
    ), SpanLifecycle {

    /**
     * Builds the span with no tracker, so lifecycle events record nothing.
     */
    constructor(
        context: Context?,
        listLocalId: String?,
        localId: String?
    ) : this(context, listLocalId, localId, null)

    private val analyticsTracker = analyticsTracker

    override fun onAdjustBounds(bounds: Rect) {
        super.onAdjustBounds(bounds)

        // The top moves up by the action-decision padding, and the bottom and right move out by
        // the plate padding, enlarging the plate on three sides.
        bounds.top -= dpToPx(context, R.dimen.action_decision_padding_top)
        bounds.bottom += dpToPx(context, R.dimen.plate_padding_top)
        bounds.right += dpToPx(context, R.dimen.plate_padding_top)
    }

    /**
     * The safe call makes this a no-op when no tracker was given.
     */
    override fun onAdded() {
        this.analyticsTracker?.trackDecisionInserted()
    }

    override fun onRemoved() {
        this.analyticsTracker?.trackDecisionDeleted()
    }
}
