/*
 * Lets inline-create screens report which picker was shown and when they are cleared.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate

interface InlineCreateMediaViewModelInterface {

    fun trackSprintPickerShown()

    fun trackStatusPickerShown()

    fun trackAssigneePickerShown()

    fun trackIssueParentPickerShown()

    fun onCleared()
}
