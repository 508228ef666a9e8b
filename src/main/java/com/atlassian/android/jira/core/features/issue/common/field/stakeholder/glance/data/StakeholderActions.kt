/*
 * Actions on the stakeholder glance; the only action defined removes one displayed stakeholder
 * list item.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.data

import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersListAdapter

sealed class StakeholderActions {
    data class RemoveStakeholderAction(
        val item: StakeholdersListAdapter.StakeholderListItem
    ) : StakeholderActions()
}
