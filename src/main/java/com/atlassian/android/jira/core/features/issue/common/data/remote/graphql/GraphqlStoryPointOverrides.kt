/*
 * Holds whether story points are editable and required, plus their field key.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql

data class GraphqlStoryPointOverrides(
    val editable: Boolean,
    val required: Boolean,
    val storyPointsKey: String
)
