package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer
import javax.inject.Inject

/**
 * Holds the development summary under its field title. The summary is read-only, so there is
 * nothing to save.
 */
class DevelopmentSummaryContainer @Inject constructor() : AutomaticSaveFieldContainer() {
    /**
     * The summary's field is built by the app with no title, so the title comes from the
     * development header string.
     */
    override fun setTitle(parent: FieldView, field: IssueField, request: EditRequest?) {
        val newField = field.newBuilder().setTitle(parent.resources.getString(R.string.field_view_development_summary_header)).build()
        super.setTitle(parent, newField, request)
    }
}
