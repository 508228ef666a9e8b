/*
 * Selects which picker and state stream an action applies to: fix or affects versions.
 */
package com.atlassian.android.jira.core.features.search.versions.presentation

enum class VersionType {
    FIX, AFFECTS
}
