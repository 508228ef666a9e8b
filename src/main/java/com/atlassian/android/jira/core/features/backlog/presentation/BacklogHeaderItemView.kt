/*
 * Renders one backlog section header (title, issue count, sprint goal, estimation totals and a
 * collapse indicator) and passes user actions to a SprintHeaderActionListener. bind fills the
 * views and stores the sprint and the flags that the click handlers and the context menu read
 * later. setListener wires the header tap, the overflow button and the lazily built popup menu. A
 * header tap flips isCollapsed and the indicator locally before it notifies the listener. Popup
 * item visibility is refreshed on every bind, while the popup's click handler reads the sprint
 * field at the moment of the click.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewBacklogHeaderItemBinding
import com.atlassian.android.jira.core.common.internal.util.get
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.features.backlog.data.BacklogSprintEstimation
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.SprintState
import java.text.DecimalFormat

class BacklogHeaderItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * Applied as bottom padding in init; the delegate is declared above init so it resolves before
   * init uses it.
   */
  val verticalPadding by dimenInPxFor(R.dimen.backlog_issue_vertical_padding)
  /**
   * Inflating with this as parent attaches the layout's views directly to this ConstraintLayout.
   */
  private val binding = ViewBacklogHeaderItemBinding.inflate(layoutInflater, this)
  /**
   * Built on first use and anchored to the overflow button; items are created once with the shared
   * ids, which bindPopup and setPopupListener later look up.
   */
  private val popup by lazy {
    PopupMenu(context, binding.sprintMenuBtn).apply {
      menu.add(Menu.NONE, START_SPRINT_OPTION, Menu.NONE, R.string.backlog_start_sprint)
      menu.add(Menu.NONE, COMPLETE_SPRINT_OPTION, Menu.NONE, R.string.backlog_complete_sprint)
      menu.add(Menu.NONE, EDIT_SPRINT_OPTION, Menu.NONE, R.string.backlog_edit_sprint)
      gravity = Gravity.END
    }
  }

  var sprint: Sprint? = null
  /**
   * Set to true by bind even when the sprint is null; until then, taps on non-board headers do
   * nothing.
   */
  var sprintSet: Boolean = false
  var isCollapsed: Boolean = false
  private var listener: SprintHeaderActionListener? = null
  private var showCollapseAllSectionOption: Boolean = false
  private var isSprintEnabled: Boolean = false

  init {
    layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    isClickable = true
    setBackgroundResource(R.drawable.jira_bg_color_selectable)
    setPadding(0, 0, 0, verticalPadding)
  }

  /**
   * Shows only one of the two entries, chosen by the flag stored in bind; isSprintEnabled only
   * switches the wording between sprint and section.
   */
  override fun onCreateContextMenu(menu: ContextMenu) {
    super.onCreateContextMenu(menu)
    val expandAllSectionsTitle = if (isSprintEnabled) {
      resources.getString(R.string.backlog_expand_all_sprint)
    } else {
      resources.getString(R.string.backlog_expand_all_sections)
    }
    val expandAllSections = menu.add(expandAllSectionsTitle)
      .setOnMenuItemClickListener {
        // Returns true only when a listener exists, because the call yields Unit, so the click
        // counts as handled only if someone received it.
        listener?.onExpandAllSectionsClicked() != null
      }
    val collapseAllSectionsTitle = if (isSprintEnabled) {
      resources.getString(R.string.backlog_collapse_all_sprint)
    } else {
      resources.getString(R.string.backlog_collapse_all_sections)
    }
    val collapseAllSections = menu.add(collapseAllSectionsTitle)
      .setOnMenuItemClickListener {
        listener?.onCollapseAllSectionsClicked() != null
      }

    expandAllSections.isVisible = !showCollapseAllSectionOption
    collapseAllSections.isVisible = showCollapseAllSectionOption
  }

  fun bind(
    title: String,
    numberOfIssues: Int,
    totalNumberOfIssues: Int,
    isCollapsed: Boolean = false,
    sprint: Sprint?,
    showSeparator: Boolean,
    showXofYIssues: Boolean,
    filteredEstimation: BacklogSprintEstimation?,
    unfilteredEstimation: BacklogSprintEstimation?,
    showCollapseAllSectionOption: Boolean,
    isSprintEnabled: Boolean,
  ) {
    this.showCollapseAllSectionOption = showCollapseAllSectionOption
    this.isSprintEnabled = isSprintEnabled

    binding.titleTv.text = title
    // In the x-of-y form the plural quantity comes from totalNumberOfIssues, with both counts
    // passed as format arguments.
    binding.numberOfIssuesTv.text = if (showXofYIssues) {
      resources.getQuantityString(
        R.plurals.backlog_number_of_issues_searching,
        totalNumberOfIssues,
        numberOfIssues,
        totalNumberOfIssues
      )
    } else {
      resources.getQuantityString(R.plurals.backlog_number_of_issues, numberOfIssues, numberOfIssues)
    }
    // Runs before the goal check below, which hides the goal for collapsed headers.
    setCollapsedState(isCollapsed)
    setSprintValue(sprint)
    binding.separator.isVisible = showSeparator
    // INVISIBLE rather than GONE keeps the button's space, so the header layout does not shift
    // between sprints with and without update rights.
    if (sprint?.canUpdateSprint == true) {
      binding.sprintMenuBtn.isVisible = true
    } else {
      binding.sprintMenuBtn.visibility = View.INVISIBLE
    }

    bindEstimation(filteredEstimation, unfilteredEstimation)
    bindPopup(sprint)
    if (sprint?.goal?.isNotBlank() == true && !isCollapsed) {
      binding.sprintGoalTv.text = sprint.goal
      binding.sprintGoalTv.isVisible = true
    } else {
      binding.sprintGoalTv.isVisible = false
    }
  }

  /**
   * A null listener clears all three click paths; otherwise each call replaces the earlier
   * handlers.
   */
  fun setListener(listener: SprintHeaderActionListener?, viewType: Int) {
    this@BacklogHeaderItemView.listener = listener

    if (listener == null) {
      setOnClickListener(null)
      binding.sprintMenuBtn.setOnClickListener(null)
      popup.setOnMenuItemClickListener(null)
    } else {
      setOnClickListener {
        // 9 is the board header view type
        if (viewType == 9) {
          // Board headers toggle without checking sprintSet, and the listener receives the state
          // after the toggle.
          setCollapsedState(!isCollapsed)
          listener.onBoardHeaderClicked(isCollapsed)
        } else {
          if (sprintSet) {
            setCollapsedState(!isCollapsed)
            listener.onSprintHeaderClicked(sprint, isCollapsed)
          }
        }
      }

      binding.sprintMenuBtn.setOnClickListener {
        popup.show()
      }

      setPopupListener(listener)
    }
  }

  /**
   * The estimation row appears only when unfiltered totals exist; filtered totals are optional and
   * only change the text format.
   */
  private fun bindEstimation(
    filteredEstimation: BacklogSprintEstimation?,
    unfilteredEstimation: BacklogSprintEstimation?,
  ) {
    if (unfilteredEstimation != null) {
      binding.estimationGroup.isVisible = true
      binding.estimationTodo.bindEstimation(
        BacklogSprintEstimation::todo,
        unfilteredEstimation,
        filteredEstimation
      )
      binding.estimationInProgress.bindEstimation(
        BacklogSprintEstimation::inProgress,
        unfilteredEstimation,
        filteredEstimation
      )
      binding.estimationDone.bindEstimation(
        BacklogSprintEstimation::done,
        unfilteredEstimation,
        filteredEstimation
      )
    } else {
      binding.estimationGroup.isVisible = false
    }
  }

  private fun TextView.bindEstimation(
    getEstimationValue: BacklogSprintEstimation.() -> Double,
    unfilteredEstimation: BacklogSprintEstimation,
    filteredEstimation: BacklogSprintEstimation?,
  ) {
    // For example, an unfiltered 13.0 with a filtered 5.5 gives "13" and "5.5", which are joined
    // through the x-of-y string; with no filtered totals only "13" is shown.
    val unfilteredValue = formatEstimationValue(unfilteredEstimation.getEstimationValue())
    val filteredValue = filteredEstimation?.getEstimationValue()?.let(::formatEstimationValue)

    val value = if (filteredValue != null) {
      this@BacklogHeaderItemView.resources.getString(R.string.backlog_estimation_x_of_y, filteredValue, unfilteredValue)
    } else {
      unfilteredValue
    }

    text = value
  }

  private fun formatEstimationValue(value: Double): String {
    // Whole values print without decimals, so 2.0 becomes "2"; other values go through the
    // DecimalFormat, so 2.12345 becomes "2.123".
    return if (value == value.toLong().toDouble()) {
      value.toLong().toString()
    } else {
      formatStoryPoint(value)
    }
  }

  private fun formatStoryPoint(number: Double): String {
    // Keeps at most three fraction digits, drops trailing zeros and uses the default locale's
    // decimal separator.
    return DecimalFormat("#.###").format(number)
  }

  private fun bindPopup(sprint: Sprint?) {
    // A null sprint or any non-active state shows Start and hides Complete; Edit is never hidden
    // here.
    if (sprint?.state == SprintState.Active.state) {
      popup.menu[COMPLETE_SPRINT_OPTION].isVisible = true
      popup.menu[START_SPRINT_OPTION].isVisible = false
    } else {
      popup.menu[COMPLETE_SPRINT_OPTION].isVisible = false
      popup.menu[START_SPRINT_OPTION].isVisible = true
    }
  }

  /**
   * Known ids always return true, even when no sprint is stored and the listener is not called.
   */
  private fun setPopupListener(listener: SprintHeaderActionListener) {
    popup.setOnMenuItemClickListener {
      when (it.itemId) {
        START_SPRINT_OPTION -> {
          sprint?.let { sp -> listener.onStartSprintClicked(sp) }
          true
        }
        COMPLETE_SPRINT_OPTION -> {
          sprint?.let { sp -> listener.onCompleteSprintClicked(sp) }
          true
        }
        EDIT_SPRINT_OPTION -> {
          sprint?.let { sp -> listener.onEditSprintClicked(sp) }
          true
        }
        else -> false
      }
    }
  }

  private fun setSprintValue(sprint: Sprint?) {
    this.sprintSet = true
    this@BacklogHeaderItemView.sprint = sprint
  }

  private fun setCollapsedState(isCollapsedState: Boolean) {
    isCollapsed = isCollapsedState
    // Replaces the drawable state outright (merge false): the expanded set carries the expanded
    // attribute, and the empty collapsed set falls back to the selector's default.
    binding.collapsedStateIndicatorIv.setImageState(
      if (isCollapsed) COLLAPSED_STATE else EXPANDED_STATE,
      false
    )
  }
}
