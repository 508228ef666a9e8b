/*
 * Builds the navigation action from this screen to the issue view and packs the issue params,
 * request key and optional homeAs into its argument bundle. The private constructor leaves the
 * companion function as the only way to obtain an action.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.infrastructure.ui.HomeAs
import java.io.Serializable

class DashboardsFilterFragmentDirections private constructor() {
  private data class ActionDashboardsFilterFragmentToViewIssueFragment(
    val viewIssueParams: ViewIssueParams,
    val requestKey: String,
    val homeAs: HomeAs?
  ) : NavDirections {
    override val actionId: Int = R.id.action_dashboardsFilterFragment_to_viewIssueFragment

    /**
     * A new bundle is built each time the arguments are read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // Picks parcelable or serializable storage from the declared class; if ViewIssueParams is
      // neither, reading the arguments throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
        result.putParcelable("viewIssueParams", this.viewIssueParams as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
        result.putSerializable("viewIssueParams", this.viewIssueParams as Serializable)
      } else {
        throw UnsupportedOperationException(ViewIssueParams::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("requestKey", this.requestKey)
      // homeAs may be null and has no error branch, so if HomeAs is neither kind the key is simply
      // left out.
      if (Parcelable::class.java.isAssignableFrom(HomeAs::class.java)) {
        result.putParcelable("homeAs", this.homeAs as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(HomeAs::class.java)) {
        result.putSerializable("homeAs", this.homeAs as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionDashboardsFilterFragmentToViewIssueFragment(
      viewIssueParams: ViewIssueParams,
      requestKey: String,
      homeAs: HomeAs? = null
    ): NavDirections = ActionDashboardsFilterFragmentToViewIssueFragment(viewIssueParams, requestKey,
        homeAs)
  }
}
