/*
 * Shows an auto-saving field under the time-spent header rather than the field's own title.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

class TimeSpentFieldContainer @Inject constructor() : AutomaticSaveFieldContainer() {
    override fun setTitle(parent: FieldView, field: IssueField, request: EditRequest?) {
        // The title goes onto a rebuilt copy of the field, so the original IssueField passed in is
        // not altered.
        val newField = field.newBuilder().setTitle(parent.resources.getString(R.string.field_view_time_spent_header)).build()
        super.setTitle(parent, newField, request)
    }
}
