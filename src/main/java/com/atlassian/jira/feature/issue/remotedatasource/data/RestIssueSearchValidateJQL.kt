package com.atlassian.jira.feature.issue.remotedatasource.data

import com.google.gson.annotations.SerializedName

/**
 * How the search resource validates the JQL of a request: strictly (errors fail the search), with
 * warnings (returned beside the results), or not at all.
 */
enum class RestIssueSearchValidateJQL {
    @SerializedName("strict")
    STRICT,

    @SerializedName("warn")
    WARN,

    @SerializedName("none")
    NONE
}
