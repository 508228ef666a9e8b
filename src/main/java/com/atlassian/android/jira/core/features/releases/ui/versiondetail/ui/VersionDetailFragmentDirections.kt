/*
 * Defines two navigation actions without arguments, by destination id: one to view an issue and
 * one to edit the version.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.atlassian.android.jira.core.R

class VersionDetailFragmentDirections private constructor() {
  companion object {
    fun viewIssue(): NavDirections = ActionOnlyNavDirections(R.id.viewIssue)

    fun editVersion(): NavDirections = ActionOnlyNavDirections(R.id.editVersion)
  }
}
