/*
 * Implements ComponentStore by passing each call to the Retrofit-backed RemoteComponentStore and
 * converting between REST and domain types. Responses are mapped with toModel(), and the create
 * request is mapped with toRest() before it is sent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data

import com.atlassian.android.jira.core.common.external.jiraplatform.user.PickerUser
import com.atlassian.android.jira.core.common.external.jiraplatform.user.toModel
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.remote.RemoteComponentStore

internal class DefaultComponentStore(private val remoteComponentStore: RemoteComponentStore) :
    ComponentStore {

    override suspend fun getComponentProjectInfo(projectKey: String): ComponentProjectInfo =
        remoteComponentStore.getComponentsProjectInfo(projectKey).toModel()

    /**
     * Keeps only the users list from the picker response, mapping each one. Because showAvatar is
     * not passed, it takes its default of true.
     */
    override suspend fun searchComponentLead(query: String): List<PickerUser> =
        remoteComponentStore.searchComponentLead(query).users.map { it.toModel() }

    override suspend fun createComponent(createComponentsRequest: CreateComponentsRequest): Component =
        remoteComponentStore.createComponent(createComponentsRequest.toRest()).toModel()
}
