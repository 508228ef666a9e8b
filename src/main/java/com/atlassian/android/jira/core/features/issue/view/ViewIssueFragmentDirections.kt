/*
 * Builds the navigation directions for three actions that start from the issue view: viewing an
 * issue, transitioning an issue and creating an issue. The companion's factory functions are the
 * only way to get one, and they return each private data class as a plain NavDirections. Each
 * class pairs a fixed action id with a Bundle that is rebuilt every time `arguments` is read.
 * Object parameters go into the Bundle as Parcelable or Serializable, depending on which interface
 * their class implements at run time. Every action carries a requestKey string.
 */
package com.atlassian.android.jira.core.features.issue.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.atlassian.jira.feature.dashboards.impl.R
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.jira.infrastructure.ui.HomeAs
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so callers only use the companion
 * functions.
 */
public class ViewIssueFragmentDirections private constructor() {
  private data class IssuePanelActionViewIssue(
    public val viewIssueParams: ViewIssueParams,
    public val requestKey: String,
    public val homeAs: HomeAs? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.issue_panel_action_view_issue

    /**
     * A new Bundle is built on each read, so changes to the keys here must match the keys the
     * destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
          result.putParcelable("viewIssueParams", this.viewIssueParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
          result.putSerializable("viewIssueParams", this.viewIssueParams as Serializable)
        } else {
          // The throw happens when the arguments are read, not when the direction is created.
          throw UnsupportedOperationException(ViewIssueParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("requestKey", this.requestKey)
        // If HomeAs implements neither interface, no "homeAs" key is written. A null homeAs is
        // stored as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(HomeAs::class.java)) {
          result.putParcelable("homeAs", this.homeAs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HomeAs::class.java)) {
          result.putSerializable("homeAs", this.homeAs as Serializable?)
        }
        return result
      }
  }

  private data class IssuePanelActionTransitionIssue(
    public val issueId: Long,
    public val transitionId: Long,
    public val requestKey: String,
    public val rank: Rank? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.issue_panel_action_transition_issue

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("issueId", this.issueId)
        result.putLong("transitionId", this.transitionId)
        // Rank follows the same rule as homeAs: if neither interface applies the key is skipped,
        // and a null rank is stored as null.
        if (Parcelable::class.java.isAssignableFrom(Rank::class.java)) {
          result.putParcelable("rank", this.rank as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Rank::class.java)) {
          result.putSerializable("rank", this.rank as Serializable?)
        }
        result.putString("requestKey", this.requestKey)
        return result
      }
  }

  private data class IssuePanelActionCreateIssue(
    public val srcScreen: String,
    public val createIssueParameters: CreateIssueParameters,
    public val requestKey: String
  ) : NavDirections {
    public override val actionId: Int = R.id.issue_panel_action_create_issue

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("srcScreen", this.srcScreen)
        if (Parcelable::class.java.isAssignableFrom(CreateIssueParameters::class.java)) {
          result.putParcelable("createIssueParameters",
              this.createIssueParameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateIssueParameters::class.java)) {
          result.putSerializable("createIssueParameters",
              this.createIssueParameters as Serializable)
        } else {
          throw UnsupportedOperationException(CreateIssueParameters::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("requestKey", this.requestKey)
        return result
      }
  }

  public companion object {
    /**
     * homeAs defaults to null, so callers may leave it out and the Bundle then holds a null
     * "homeAs" entry.
     */
    public fun issuePanelActionViewIssue(
      viewIssueParams: ViewIssueParams,
      requestKey: String,
      homeAs: HomeAs? = null,
    ): NavDirections = IssuePanelActionViewIssue(viewIssueParams, requestKey, homeAs)

    /**
     * rank defaults to null. Both ids are stored as longs under "issueId" and "transitionId".
     */
    public fun issuePanelActionTransitionIssue(
      issueId: Long,
      transitionId: Long,
      requestKey: String,
      rank: Rank? = null,
    ): NavDirections = IssuePanelActionTransitionIssue(issueId, transitionId, requestKey, rank)

    /**
     * createIssueParameters is required, so if its class implements neither interface, reading the
     * arguments throws.
     */
    public fun issuePanelActionCreateIssue(
      srcScreen: String,
      createIssueParameters: CreateIssueParameters,
      requestKey: String,
    ): NavDirections = IssuePanelActionCreateIssue(srcScreen, createIssueParameters, requestKey)
  }
}
