/*
 * Holds one board feature's key, category, status and toggle, plus a nullable list of
 * prerequisites that carry the same fields but no nested prerequisites.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.BoardFeatureStatus
import com.atlassian.android.jira.agql.graphql.type.BoardFeatureToggleStatus

data class BoardFeatureFragment(
    val key: String?,
    val category: String,
    val status: BoardFeatureStatus?,
    val toggle: BoardFeatureToggleStatus?,
    val prerequisites: List<Prerequisite?>?,
) {
  data class Prerequisite(
    val key: String?,
    val category: String,
    val status: BoardFeatureStatus?,
    val toggle: BoardFeatureToggleStatus?,
  )
}
