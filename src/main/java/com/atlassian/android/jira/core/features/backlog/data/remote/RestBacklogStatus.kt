/*
 * Issue status with a string id and name, plus its shared status category record.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatusCategory

data class RestBacklogStatus(val id: String, val name: String, val statusCategory: RestStatusCategory)
