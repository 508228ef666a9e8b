/*
 * Turns each create-meta emission into the two display-item lists for the given issue type, and
 * fails the flow when the meta has no fields.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class CreateMetaDisplayItemsFlow(
    private val upstream: Flow<CreateMeta>,
    private val presenter: CreateIssuePresenter,
    private val issueType: IssueType
) : Flow<CreateIssuePresenter.DisplayItems> by upstream.map(
    { meta ->
        if (meta.issueFields.isEmpty()) {
            // An empty field map ends collection with this exception instead of emitting empty
            // lists.
            throw CreateIssuePresenter.EmptyCreateMeta()
        }

        /**
         * The presenter is notified of the new meta before any item lists are built from it.
         */
        presenter.onCreateMetaChanged.execute(meta)
        CreateIssuePresenter.DisplayItems(
            presenter.getAlwaysVisibleItems(meta, issueType.id).toMutableList(),
            presenter.getFieldLineItems(meta, CreateIssuePresenter.MORE_FIELD_FILTER)
        )
    }
)
