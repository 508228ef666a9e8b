/*
 * Maps hierarchy tiers to integers: epic above base, subtask below.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

enum class HierarchyLevels(val level: Int) {
    EPIC(1),
    BASE(0),
    SUBTASK(-1)
}
