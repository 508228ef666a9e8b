/*
 * Attaches a configured ActionSpan to a range of rendered text, then adds BaseSpanner's padding
 * based on plate_padding_medium. Each call builds its own tracker in DOCUMENT user context from
 * the action's ids and its optional list context.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.text.Spannable
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.module.editor.service.ActionParam

class ActionSpanner(
    private val actionCheckedListener: OnActionCheckedListener?,
    private val analyticsContextProvider: AnalyticsContextProvider?,
) : BaseSpanner(R.dimen.plate_padding_medium) {

    fun apply(
        context: Context,
        actionParam: ActionParam,
        spannable: Spannable,
        start: Int,
        end: Int,
        isEnabled: Boolean,
        defaultState: ActionState,
        listContext: ActionDecisionListContext?,
    ) {
        val analyticsTracker = AnalyticsTrackerFactory(analyticsContextProvider)
            .createAnalyticsTracker(
                userContext = UserContext.DOCUMENT,
                actionParam = actionParam,
                listContext = listContext,
            )
        val isChecked = defaultState == ActionState.DONE

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the range outside the span.
        spannable.setSpan(
            ActionSpan(context, actionParam, analyticsTracker).apply {
                // The state is set before the listener is attached, so rendering never fires
                // onActionChecked.
                setChecked(isChecked)
                setEnabled(isEnabled)
                setOnActionCheckedListener(actionCheckedListener)
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        applyPadding(context, spannable, start, end)
    }
}
