/*
 * Decides whether the time estimate field is shown and under what title, leaving the rest of its
 * handling to the automatic-save container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import javax.inject.Inject

internal class TimeEstimateFieldContainer @Inject constructor() : AutomaticSaveFieldContainer() {
    /**
     * Reads TimeTracking from the pending edit request if there is one, else from the field's
     * content. A missing TimeTracking, a null originalEstimate or an empty one all give false,
     * because null == true is false.
     */
    override fun hasContentToDisplay(field: IssueField, request: EditRequest?) =
        field
            .getRequestElseContentAs<TimeTracking>(request)
            ?.originalEstimate
            ?.isNotEmpty() == true

    /**
     * Builds a field from field.newBuilder() with the localized time estimate title and hands it
     * to the parent's setTitle instead of the original field.
     */
    override fun setTitle(parent: FieldView, field: IssueField, request: EditRequest?) {
        val timeEstimateText = parent.resources.getString(R.string.field_title_time_estimate)
        super.setTitle(parent, field.newBuilder().setTitle(timeEstimateText).build(), request)
    }
}
