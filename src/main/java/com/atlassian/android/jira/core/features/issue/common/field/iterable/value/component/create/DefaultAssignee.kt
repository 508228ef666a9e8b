/*
 * A closed set of default-assignee choices: nobody, a project default given by its assignee type,
 * the component lead, or the project lead.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create

import com.atlassian.android.jira.core.common.external.jiraplatform.user.PickerUser

sealed class DefaultAssignee {
    object Unassigned : DefaultAssignee()
    data class ProjectDefault(val assigneeType: AssigneeType) : DefaultAssignee()
    /**
     * The lead may be null and defaults to null, unlike ProjectLead.
     */
    data class ComponentLead(val lead: PickerUser? = null) : DefaultAssignee()
    data class ProjectLead(val lead: PickerUser) : DefaultAssignee()
}
