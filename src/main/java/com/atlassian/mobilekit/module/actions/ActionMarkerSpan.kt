/*
 * Span that marks a new action in editable text. It draws the block item background through
 * ActionSpan, using an ActionParam whose fields are all null. Its lifecycle drives analytics: an
 * action insert is logged when the span is added and a delete when it is removed. The secondary
 * constructor passes no tracker, so spans built that way log nothing.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.graphics.Rect
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.module.editor.service.ActionParam
import com.atlassian.mobilekit.module.renderer.core.SpanLifecycle

class ActionMarkerSpan(
    private val context: Context?,
    val listLocalId: String?,
    val localId: String?,
    private val analyticsTracker: ActionsDecisionsAnalyticsTracker?,
) : ActionSpan(context, ActionParam(null, null, null), analyticsTracker, context?.getDrawableById(R.drawable.block_item_bg)),
    SpanLifecycle {
    constructor(context: Context?, listLocalId: String?, localId: String?) : this(
        context,
        listLocalId,
        localId,
        null,
    )

    val actionState: ActionState
        get() = ActionState.TODO

    /**
     * Does not call super, so ActionSpan's adjustments are replaced. The top moves up by the
     * action/decision padding, and the bottom and right grow by plate_padding_top.
     */
    override fun onAdjustBounds(bounds: Rect) {
        bounds.top -=
            dpToPx(
                context,
                R.dimen.action_decision_padding_top,
            )
        bounds.bottom +=
            dpToPx(
                context,
                R.dimen.plate_padding_top,
            )
        bounds.right +=
            dpToPx(
                context,
                R.dimen.plate_padding_top,
            )
    }

    override fun onAdded() {
        analyticsTracker?.trackActionInserted()
    }

    override fun onRemoved() {
        analyticsTracker?.trackActionDeleted()
    }
}
