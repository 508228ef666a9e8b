/*
 * Contract for fragments that react when their tab is selected.
 */
package com.atlassian.android.jira.core.presentation.utils

interface SelectableTabFragment {
  fun onTabSelected()
}
