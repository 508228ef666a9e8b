/*
 * One tab of a transition's field layout, naming its fields by key.
 */
package com.atlassian.android.jira.core.features.issue.view.transition.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueField

data class RestIssueFieldTab(val key: String, val fields: List<RestIssueField>)
