package com.atlassian.android.jira.core.features.issue.common.data.project.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestAddressableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestIdentifiableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestNamedEntity
import java.net.URI

/**
 * A project's component as the issue and project resources give it.
 */
data class RestBasicComponent(
    override val self: URI,
    override val id: Long,
    override val name: String,
    val description: String?
) : RestAddressableEntity, RestIdentifiableEntity<Long>, RestNamedEntity
