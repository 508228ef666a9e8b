/*
 * Holds the issue values the sub-header shows, together with the listener that receives its
 * actions. The secondary constructor reads these values straight from an Issue, so callers only
 * pass the issue and a listener.
 */
package com.atlassian.android.jira.core.features.issue.common.field.subheader

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.common.data.isMajorIncident

class SubHeaderContent(
    val key: String,
    val type: IssueField,
    val summary: IssueField,
    val assignee: IssueField?,
    val isMajorIncident: Boolean,
    val listener: SubHeaderActionListener,
) {

    /**
     * Assignee is the only nullable value and is read with getNullableField; type and summary are
     * read with getField.
     */
    constructor(issue: Issue, listener: SubHeaderActionListener) : this(
        key = issue.key,
        type = issue.getField(IssueFieldId.ISSUE_TYPE),
        summary = issue.getField(IssueFieldId.SUMMARY),
        assignee = issue.getNullableField(IssueFieldId.ASSIGNEE),
        isMajorIncident = issue.isMajorIncident(),
        listener = listener
    )
}
