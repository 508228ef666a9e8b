/*
 * Immutable model of an issue link type, addressable, identifiable by a string id and named, as
 * the REST entity interfaces require.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestAddressableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestIdentifiableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestNamedEntity
import java.net.URI

/**
 * inward and outward hold the two directional wordings of the link; as a data class, equality and
 * hashing cover all five properties.
 */
data class IssueLinkType(
    override val self: URI,
    override val id: String,
    override val name: String,
    val inward: String,
    val outward: String
) : RestIdentifiableEntity<String>, RestNamedEntity, RestAddressableEntity
