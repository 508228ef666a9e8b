package com.atlassian.android.jira.core.features.filter.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestAddressableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestIdentifiableEntity
import java.net.URI

/**
 * Filter returned by the filter endpoints, carrying its JQL, favourite flag and nullable owner;
 * self and id fulfil the two entity interfaces.
 */
data class RestFilter(
    override val self: URI,
    override val id: String,
    val name: String,
    val jql: String,
    val isFavourite: Boolean,
    val owner: RestFilterOwner?
) : RestAddressableEntity, RestIdentifiableEntity<String>
