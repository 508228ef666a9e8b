/*
 * Gson model for an organisations response, read from its values array.
 */
package com.atlassian.android.jira.core.features.issue.common.field.organisations

import com.google.gson.annotations.SerializedName

data class AllOrganisations(
    @SerializedName("values")
    val organisations: List<Organisation> = emptyList()
)
