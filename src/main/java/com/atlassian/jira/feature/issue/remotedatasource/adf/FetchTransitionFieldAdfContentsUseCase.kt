package com.atlassian.jira.feature.issue.remotedatasource.adf

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.jira.feature.issue.IssueFieldKey
import com.atlassian.mobilekit.module.editor.content.Content
import javax.inject.Inject

/**
 * The rich-text fields that the issue's transition screens show come as text with the issue; this
 * reads their rich-text (ADF) documents and gives the issue with those documents as the fields'
 * content, so the screens edit them in the rich-text editor.
 */
class FetchTransitionFieldAdfContentsUseCase @Inject constructor(
    private val issueProvider: IssueProvider
) {

    suspend fun execute(issue: Issue): Issue {
        val keys = issue.transitions
            .flatMap { transition -> transition.fieldGroups }
            .flatMap { group -> group.fields }
            .filter { field -> field.fieldType == KnownType.AdfTextArea }
            .map { field -> field.key }
            .distinct()
        // Without rich-text fields on any transition screen there is nothing to read.
        if (keys.isEmpty()) return issue

        val contents = issueProvider.getIssueFieldAdfContentByKeys(IdOrKey.IssueIdOrKey.IssueId(issue.id), keys)

        return issue.copy(
            labeledFields = issue.labeledFields.mapValues { (_, field) -> field?.withAdfContent(contents) },
            moreFields = issue.moreFields.map { field -> field.withAdfContent(contents) }
        )
    }

    /**
     * A field the server gave a document for takes it as its content; other fields stay as they
     * are.
     */
    private fun IssueField.withAdfContent(contents: Map<IssueFieldKey, Content?>): IssueField =
        contents[IssueFieldKey(key)]?.let { content -> newBuilder().setContent(content).build() } ?: this
}
