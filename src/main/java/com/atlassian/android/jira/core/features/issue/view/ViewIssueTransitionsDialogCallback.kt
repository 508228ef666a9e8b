/*
 * Holds a list of transitions and a submit listener until the transition dialog is ready, then
 * binds both into that dialog.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.view.transition.TransitionDialogFragment
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.DialogCallback

class ViewIssueTransitionsDialogCallback(
    private val transitions: List<Transition>,
    private val listener: TransitionDialogFragment.OnTransitionSubmittedListener,
) : DialogCallback<TransitionDialogFragment> {
    /**
     * Each onDialogReady call binds the same stored list and listener.
     */
    override fun onDialogReady(dialogFragment: TransitionDialogFragment) =
        dialogFragment.bind(transitions, listener)
}
