/*
 * With Gson, JIRA serializes as "jira"; CUSTOM keeps its constant name.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.data.remote

import com.google.gson.annotations.SerializedName

enum class RestFieldType {
    @SerializedName("jira")
    JIRA,
    CUSTOM
}
