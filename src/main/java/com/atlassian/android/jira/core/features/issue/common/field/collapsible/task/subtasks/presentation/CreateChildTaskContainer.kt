package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import com.atlassian.android.jira.core.base.R
import javax.inject.Inject

/**
 * Creation of a sub-task uses the same fragment as creating of a child.
 * This fragment should be used when creating a child.
 */
internal class CreateChildTaskContainer @Inject constructor() : CreateSubTaskContainer() {
    /**
     * Only the title differs, and all other behaviour comes from CreateSubTaskContainer.
     */
    override val titleId = R.string.create_child_issue
}
