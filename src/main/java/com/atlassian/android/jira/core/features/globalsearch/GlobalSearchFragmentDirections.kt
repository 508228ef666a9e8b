/*
 * Builds NavDirections for the navigation actions that leave the global search fragment. Each
 * companion factory wraps its arguments in a private data class. That class's actionId names the
 * action, and its arguments getter packs the values into a new Bundle under fixed string keys,
 * which the destination fragments must read back by the same names. The boardless project action
 * carries no arguments and uses ActionOnlyNavDirections. The issue panel action is delegated to
 * GlobalSearchNavGraphDirections. Because these are data classes, two directions built with equal
 * arguments compare equal.
 */
package com.atlassian.android.jira.core.features.globalsearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.atlassian.android.jira.core.app.GlobalSearchNavGraphDirections
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.features.board.`data`.BoardQueueIdentifier
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.`data`.ProjectInfo
import com.atlassian.jira.feature.project.pvs.ProjectViewDestination
import com.atlassian.jira.infrastructure.ui.HomeAs
import java.io.Serializable

public class GlobalSearchFragmentDirections private constructor() {
  private data class ActionGlobalSearchFragmentToPvsFragment(
    public val PVSDESTINATION: ProjectViewDestination,
    public val BOARDINFO: BoardInfo
  ) : NavDirections {
    public override val actionId: Int = R.id.action_globalSearchFragment_to_pvsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime instance, and Parcelable is tried
        // before Serializable. If the type is neither, every read of arguments throws
        // UnsupportedOperationException, so navigating with this action would fail.
        if (Parcelable::class.java.isAssignableFrom(ProjectViewDestination::class.java)) {
          result.putParcelable("PVS_DESTINATION", this.PVSDESTINATION as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProjectViewDestination::class.java)) {
          result.putSerializable("PVS_DESTINATION", this.PVSDESTINATION as Serializable)
        } else {
          throw UnsupportedOperationException(ProjectViewDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same Parcelable-then-Serializable choice applies to the board info, stored under the
        // BOARD_INFO key.
        if (Parcelable::class.java.isAssignableFrom(BoardInfo::class.java)) {
          result.putParcelable("BOARD_INFO", this.BOARDINFO as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoardInfo::class.java)) {
          result.putSerializable("BOARD_INFO", this.BOARDINFO as Serializable)
        } else {
          throw UnsupportedOperationException(BoardInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalSearchFragmentToHomeFilterFragment(
    public val FILTERIDKEY: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_globalSearchFragment_to_HomeFilterFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The filter id is stored as a plain string under FILTER_ID_KEY, and an empty string is
        // passed through unchanged.
        result.putString("FILTER_ID_KEY", this.FILTERIDKEY)
        return result
      }
  }

  private data class ActionGlobalSearchFragmentToJsdProjectFragment(
    public val PROJECTINFO: ProjectInfo,
    public val QUEUEIDENTIFIER: BoardQueueIdentifier?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_globalSearchFragment_to_jsdProjectFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putParcelable is called directly, so ProjectInfo has to be Parcelable for this to
        // compile, and no runtime type check is needed.
        result.putParcelable("PROJECT_INFO", this.PROJECTINFO)
        // The queue identifier may be null. Bundle stores the null under the key, so the receiver
        // finds the key present and reads null.
        result.putParcelable("QUEUE_IDENTIFIER", this.QUEUEIDENTIFIER)
        return result
      }
  }

  public companion object {
    public fun actionGlobalSearchFragmentToJsdProjectFragment(PROJECTINFO: ProjectInfo,
        QUEUEIDENTIFIER: BoardQueueIdentifier?): NavDirections =
        ActionGlobalSearchFragmentToJsdProjectFragment(PROJECTINFO, QUEUEIDENTIFIER)

    /**
     * This action needs only its action id, so no Bundle is built.
     */
    public fun actionGlobalSearchFragmentToBoardlessProjectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_globalSearchFragment_to_boardlessProjectFragment)

    public fun actionGlobalSearchFragmentToPvsFragment(
      PVSDESTINATION: ProjectViewDestination,
      BOARDINFO: BoardInfo
    ): NavDirections = ActionGlobalSearchFragmentToPvsFragment(PVSDESTINATION, BOARDINFO)

    public fun actionGlobalSearchFragmentToHomeFilterFragment(FILTERIDKEY: String): NavDirections =
        ActionGlobalSearchFragmentToHomeFilterFragment(FILTERIDKEY)

    /**
     * Delegates to the nav graph's global action, so the action id and argument packing come from
     * GlobalSearchNavGraphDirections rather than this class.
     */
    public fun actionGlobalIssuePanelFragment(viewIssueParams: ViewIssueParams, homeAs: HomeAs,
        requestKey: String): NavDirections =
        GlobalSearchNavGraphDirections.actionGlobalIssuePanelFragment(viewIssueParams, homeAs,
        requestKey)
  }
}
