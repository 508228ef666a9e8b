/*
 * Builds the navigation actions out of the dashboards tab, each pairing an action id with a Bundle
 * of arguments. The outer constructor and both action classes are private, so the two companion
 * functions are the only way to get an action. The keys written into each bundle must match the
 * argument names the destination reads.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.infrastructure.ui.HomeAs

import java.io.Serializable

class DashboardsTabFragmentDirections private constructor() {
  /**
   * A data class, so two actions built with equal arguments compare equal.
   */
  private data class ActionDashboardsTabFragmentToViewIssueFragment(
    val viewIssueParams: ViewIssueParams,
    val requestKey: String,
    val homeAs: HomeAs? = null
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_dashboardsTabFragment_to_viewIssueFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // ViewIssueParams is tested for Parcelable first, then Serializable; if it is neither,
        // reading arguments, which navigate does, throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
          result.putParcelable("viewIssueParams", this.viewIssueParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
          result.putSerializable("viewIssueParams", this.viewIssueParams as Serializable)
        } else {
          throw UnsupportedOperationException(ViewIssueParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("requestKey", this.requestKey)
        // homeAs may be null and is then stored as null under its key; if HomeAs were neither type
        // the key would be left out, with no error.
        if (Parcelable::class.java.isAssignableFrom(HomeAs::class.java)) {
          result.putParcelable("homeAs", this.homeAs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HomeAs::class.java)) {
          result.putSerializable("homeAs", this.homeAs as Serializable?)
        }
        return result
      }
  }

  private data class ActionDashboardsTabFragmentToDashboardsFilterFragment(
    val gadgetId: String,
    val gadgetTitle: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_dashboardsTabFragment_to_dashboardsFilterFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("gadgetId", this.gadgetId)
        result.putString("gadgetTitle", this.gadgetTitle)
        return result
      }
  }

  companion object {
    public fun actionDashboardsTabFragmentToViewIssueFragment(
      viewIssueParams: ViewIssueParams,
      requestKey: String,
      homeAs: HomeAs? = null
    ): NavDirections = ActionDashboardsTabFragmentToViewIssueFragment(viewIssueParams, requestKey,
        homeAs)

    /**
     * Both strings are stored unchanged under the keys gadgetId and gadgetTitle.
     */
    public fun actionDashboardsTabFragmentToDashboardsFilterFragment(
      gadgetId: String,
      gadgetTitle: String
    ): NavDirections = ActionDashboardsTabFragmentToDashboardsFilterFragment(gadgetId, gadgetTitle)
  }
}
