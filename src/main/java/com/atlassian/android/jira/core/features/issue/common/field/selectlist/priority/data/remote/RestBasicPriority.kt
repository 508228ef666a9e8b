/*
 * Describes a priority as a minimal REST entity with a self URI, a Long id and a name, as its
 * three entity interfaces require.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestAddressableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestIdentifiableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestNamedEntity
import java.net.URI

/**
 * iconUrl is nullable, so callers must handle a priority without an icon.
 */
data class RestBasicPriority(
        override val self: URI,
        override val id: Long,
        override val name: String,
        val iconUrl: String?
) : RestIdentifiableEntity<Long>, RestNamedEntity, RestAddressableEntity
