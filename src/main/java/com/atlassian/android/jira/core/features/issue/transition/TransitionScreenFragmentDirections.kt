/*
 * Builds the navigation action from the transition screen to the issue view. The view-issue
 * params, a request key and an optional HomeAs are packed into the action's argument Bundle.
 */
package com.atlassian.android.jira.core.features.issue.transition

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.atlassian.jira.feature.dashboards.impl.R
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.infrastructure.ui.HomeAs
import java.io.Serializable

/**
 * The constructor is private, so callers obtain directions only through the companion factory.
 */
class TransitionScreenFragmentDirections private constructor() {
  private data class IssuePanelActionViewIssue(
    val viewIssueParams: ViewIssueParams,
    val requestKey: String,
    val homeAs: HomeAs? = null
  ) : NavDirections {
    override val actionId: Int = R.id.issue_panel_action_view_issue

    /**
     * A new Bundle is built on every read. viewIssueParams must be Parcelable or Serializable, or
     * reading arguments throws. homeAs is simply left out when its type is neither, and a null
     * homeAs is stored as a null entry.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
          result.putParcelable("viewIssueParams", this.viewIssueParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
          result.putSerializable("viewIssueParams", this.viewIssueParams as Serializable)
        } else {
          throw UnsupportedOperationException(ViewIssueParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("requestKey", this.requestKey)
        if (Parcelable::class.java.isAssignableFrom(HomeAs::class.java)) {
          result.putParcelable("homeAs", this.homeAs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HomeAs::class.java)) {
          result.putSerializable("homeAs", this.homeAs as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the action typed as NavDirections, so the private data class stays hidden from
     * callers.
     */
    fun issuePanelActionViewIssue(
      viewIssueParams: ViewIssueParams,
      requestKey: String,
      homeAs: HomeAs? = null
    ): NavDirections = IssuePanelActionViewIssue(viewIssueParams, requestKey, homeAs)
  }
}
