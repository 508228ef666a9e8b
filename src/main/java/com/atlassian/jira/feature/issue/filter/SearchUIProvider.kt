/*
 * Declares one builder per picker kind, each returning a picker fragment typed with star
 * projections, so callers learn nothing of the item or result types that picker works with.
 */
package com.atlassian.jira.feature.issue.filter

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment

/**
 * Builds the pickers of the issue search's filter bar.
 */
interface SearchUIProvider {
    fun buildAssigneePickerFragment(): PickerFragment<*, *>
    fun buildSprintPickerFragment(): PickerFragment<*, *>
    fun buildEpicPickerFragment(): PickerFragment<*, *>
    fun buildIssueTypePickerFragment(): PickerFragment<*, *>
    fun buildStatusPickerFragment(): PickerFragment<*, *>
    fun buildLabelPickerFragment(): PickerFragment<*, *>
    fun buildAffectsPickerFragment(): PickerFragment<*, *>
    fun buildFixPickerFragment(): PickerFragment<*, *>
}
