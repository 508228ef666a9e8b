/*
 * Action run when a label row is chosen, given the originating view and the label text.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.labels

import android.view.View

interface ShowIssuesInLabel {
    fun execute(view: View, label: CharSequence)
}
