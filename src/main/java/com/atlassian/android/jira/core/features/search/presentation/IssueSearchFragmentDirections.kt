/*
 * Provides the navigation action from issue search to the view-issue screen. The companion factory
 * is the only way to build it, and it returns the private data class typed as NavDirections. The
 * navigation component reads actionId and arguments from that object. Each read of arguments
 * builds a new Bundle under the keys "viewIssueParams", "requestKey" and "homeAs".
 */
package com.atlassian.android.jira.core.features.search.presentation

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.atlassian.jira.feature.dashboards.impl.R
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.infrastructure.ui.HomeAs

import java.io.Serializable

class IssueSearchFragmentDirections private constructor() {
  private data class ActionIssueSearchFragmentToViewIssueFragment(
    public val viewIssueParams: ViewIssueParams,
    public val requestKey: String,
    public val homeAs: HomeAs? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_issueSearchFragment_to_viewIssueFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The type is checked at runtime, with Parcelable tried before Serializable. If
        // ViewIssueParams is neither, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
          result.putParcelable("viewIssueParams", this.viewIssueParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
          result.putSerializable("viewIssueParams", this.viewIssueParams as Serializable)
        } else {
          throw UnsupportedOperationException(ViewIssueParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("requestKey", this.requestKey)
        // homeAs may be null, and a null is stored under its key as is. If HomeAs is neither
        // Parcelable nor Serializable, the key is left out and no error is raised.
        if (Parcelable::class.java.isAssignableFrom(HomeAs::class.java)) {
          result.putParcelable("homeAs", this.homeAs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HomeAs::class.java)) {
          result.putSerializable("homeAs", this.homeAs as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionIssueSearchFragmentToViewIssueFragment(
      viewIssueParams: ViewIssueParams,
      requestKey: String,
      homeAs: HomeAs? = null
    ): NavDirections =
        ActionIssueSearchFragmentToViewIssueFragment(viewIssueParams, requestKey, homeAs)
  }
}
