/*
 * Models a project version from the REST API, which is addressable, named and identified by a
 * string id. Gson reads the JSON keys archived and released into the non-null isArchived and
 * isReleased. releaseDate stays a raw string and, like description, may be null.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestAddressableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestIdentifiableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestNamedEntity
import com.google.gson.annotations.SerializedName
import java.net.URI

data class RestVersion(
    override val self: URI,
    override val name: String,
    override val id: String,
    val description: String?,
    @SerializedName("archived") val isArchived: Boolean,
    @SerializedName("released") val isReleased: Boolean,
    val releaseDate: String?
) : RestAddressableEntity, RestNamedEntity, RestIdentifiableEntity<String>
