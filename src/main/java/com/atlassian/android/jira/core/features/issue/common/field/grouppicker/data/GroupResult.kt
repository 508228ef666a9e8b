/*
 * Wraps the list of groups returned by a group search.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data

data class GroupResult(val groups: List<Group>)
