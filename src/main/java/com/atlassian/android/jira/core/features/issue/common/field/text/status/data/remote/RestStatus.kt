/*
 * Models a status as the remote API returns it, with its URI, numeric id, name and nested
 * category; Status.from turns it into the app model.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestAddressableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestIdentifiableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestNamedEntity
import java.net.URI

data class RestStatus(
        override val self: URI,
        override val id: Long,
        override val name: String,
        val description: String?, // optional
        val iconUrl: URI?, // optional
        val statusCategory: RestStatusCategory
) : RestIdentifiableEntity<Long>, RestNamedEntity, RestAddressableEntity
