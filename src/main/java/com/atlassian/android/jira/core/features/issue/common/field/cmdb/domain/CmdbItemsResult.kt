/*
 * Gson model of a CMDB search response; the JSON "results" array fills cmdbItems, which stays null
 * when absent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.domain

import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbItem
import com.google.gson.annotations.SerializedName

data class CmdbItemsResult(
    @SerializedName("results")
    val cmdbItems: List<CmdbItem>?
)
