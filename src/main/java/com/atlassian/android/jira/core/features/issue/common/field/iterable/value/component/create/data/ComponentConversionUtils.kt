/*
 * Maps the component-creation models to and from their REST counterparts, and turns a created
 * component into a generic issue field value.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data

import com.atlassian.android.common.account.model.RestUser
import com.atlassian.android.jira.core.common.external.jiraplatform.user.PickerUser
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.remote.RestComponent
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.remote.RestComponentsProject
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.remote.RestCreateComponentsRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue

fun CreateComponentsRequest.toRest(): RestCreateComponentsRequest {
    // Arguments are passed by position, so reordering either class's parameters would silently
    // swap same-typed strings.
    return RestCreateComponentsRequest(project, name, description, assigneeType, leadAccountId)
}

fun RestComponentsProject.toModel(): ComponentProjectInfo {
    // The lead's REST user goes through the private mapper below, and the assignee type is copied
    // across unchanged.
    return ComponentProjectInfo(lead.toModel(), assigneeType)
}

fun RestComponent.toModel(): Component {
    return Component(id, name)
}

fun Component.toIssueFieldValue(): IssueFieldValue {
    // The component's id and name become the field value's two constructor arguments, in that
    // order.
    return IssueFieldValue(id, name)
}

private fun RestUser.toModel(): PickerUser {
    // A missing display name becomes an empty string, so the picker user always gets a non-null
    // name.
    return PickerUser(displayName = displayName ?: "", avatarUrl = getAvatarUrl(), accountId = accountId)
}
