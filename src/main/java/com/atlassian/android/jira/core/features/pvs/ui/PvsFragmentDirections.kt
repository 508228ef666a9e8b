package com.atlassian.android.jira.core.features.pvs.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.atlassian.android.jira.core.app.GlobalSearchNavGraphDirections
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.jira.feature.project.pvs.ProjectViewDestination
import com.atlassian.jira.infrastructure.ui.HomeAs
import java.io.Serializable

/**
 * Exposes the navigation actions that leave PvsFragment, and the private constructor limits
 * callers to the companion factories. The self action reopens PvsFragment with a new destination
 * and board, bundled under the same keys that PvsFragmentArgs.fromBundle reads. The issue-panel
 * action forwards unchanged to the global search graph's directions.
 */
class PvsFragmentDirections private constructor() {
  /**
   * Kept private so callers only see the NavDirections returned by actionPvsFragmentSelf.
   */
  private data class ActionPvsFragmentSelf(
    val PVSDESTINATION: ProjectViewDestination,
    val BOARDINFO: BoardInfo
  ) : NavDirections {
    /**
     * The navigation graph resolves this action id to its target, here PvsFragment itself.
     */
    override val actionId: Int
      get() = R.id.action_pvsFragment_self

    /**
     * A new Bundle is built on every access, using the same keys and the same
     * Parcelable-then-Serializable order as PvsFragmentArgs.toBundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProjectViewDestination::class.java)) {
          result.putParcelable("PVS_DESTINATION", this.PVSDESTINATION as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProjectViewDestination::class.java)) {
          result.putSerializable("PVS_DESTINATION", this.PVSDESTINATION as Serializable)
        } else {
          throw UnsupportedOperationException(ProjectViewDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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

  companion object {
    fun actionPvsFragmentSelf(PVSDESTINATION: ProjectViewDestination, BOARDINFO: BoardInfo):
        NavDirections = ActionPvsFragmentSelf(PVSDESTINATION, BOARDINFO)

    /**
     * Passes all three arguments straight to GlobalSearchNavGraphDirections, so the action id and
     * argument keys come from that class.
     */
    fun actionGlobalIssuePanelFragment(
      viewIssueParams: ViewIssueParams,
      homeAs: HomeAs,
      requestKey: String
    ): NavDirections = GlobalSearchNavGraphDirections.actionGlobalIssuePanelFragment(viewIssueParams, homeAs, requestKey)
  }
}
