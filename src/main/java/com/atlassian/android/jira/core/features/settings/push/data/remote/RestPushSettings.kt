/*
 * Gson shape of the per-role push flags; each property maps to the JSON key named in its
 * annotation, with no push-enabled flag.
 */
package com.atlassian.android.jira.core.features.settings.push.data.remote

import com.google.gson.annotations.SerializedName

data class RestPushSettings(
    @SerializedName("watcher") val isWatcher: Boolean,
    @SerializedName("assignee") val isAssignee: Boolean,
    @SerializedName("reporter") val isReporter: Boolean,
    @SerializedName("mentioned") val isMentioned: Boolean
)
