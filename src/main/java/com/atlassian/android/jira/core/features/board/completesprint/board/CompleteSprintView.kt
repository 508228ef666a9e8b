/*
 * Shows a form for completing a board sprint: bind pushes a CompleteSprintState into the view,
 * filling the sprint drop-down, the done and unfinished issue counts and the destination drop-down
 * for unfinished work. Two PopupListValueSelector pop-ups, each backed by its own
 * SelectableSprintAdapter, open when their drop-down is tapped. A pick updates the shown name and
 * the cached sprintId or dest, and is passed on to the listener. The submit button stays disabled
 * until a bind reports sprint info that is not loading, and scrolling the content raises the
 * header's elevation.
 */
package com.atlassian.android.jira.core.features.board.completesprint.board

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.data.BoardSprint
import com.atlassian.android.jira.core.features.board.databinding.ViewBoardCompleteSprintBinding
import com.atlassian.android.jira.core.features.sprints.data.CompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.SprintIdentifier
import java.util.Random

class CompleteSprintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewBoardCompleteSprintBinding

    /**
     * Delegated through dimenFor; applied as the header elevation while the content is scrolled
     * below the top.
     */
    private val toolbarElevation by dimenFor(R.dimen.toolbar_elevation)

    /**
     * Separate adapters let the sprint list and the destination list hold different data; each
     * backs one pop-up selector.
     */
    private val sprintToCompleteAdapter = SelectableSprintAdapter()
    private val incompleteIssuesDestinationAdapter = SelectableSprintAdapter()

    var listener: CompleteSprintViewListener? = null

    /**
     * Read by the submit click; set by setSelectedSprint on every bind and on every pop-up pick.
     */
    private var sprintId: Long? = null
    /**
     * Set only once a bind has both sprint info and a destination, or when the user picks one;
     * until then submit does nothing.
     */
    private var dest: SprintIdentifier? = null
    private lateinit var sprintToCompleteSelector: PopupListValueSelector<SprintIdentifier>
    private lateinit var incompleteIssuesDestinationSelector: PopupListValueSelector<SprintIdentifier>

    init {
        // The binding must exist before setScrollListener and the selectors, which all read its
        // views.
        binding = ViewBoardCompleteSprintBinding.inflate(layoutInflater, this)
        setScrollListener()

        sprintToCompleteSelector = PopupListValueSelector(
            sprintToCompleteAdapter,
            anchor = binding.sprintSelectorDropDown
        ).setOnValueSelectedListener { onSprintSelected(it) }

        incompleteIssuesDestinationSelector = PopupListValueSelector(
            incompleteIssuesDestinationAdapter,
            anchor = binding.incompleteIssuesDestinationDdv
        ).setOnValueSelectedListener { incompleteIssuesDestinationSelected(it) }
        // Stays off until a bind reports sprint info that is not Lce.Loading.
        binding.submitBtn.isEnabled = false

        setListeners()
    }

    /**
     * Can run repeatedly. Spinner and content visibility follow only whether sprintInfo is
     * Lce.Loading. The counts are redrawn only when both a value and a destination are present;
     * otherwise the last drawn counts stay.
     */
    fun bind(state: CompleteSprintState) {
        showCompleteSprintOptions(state.sprints, state.selectedSprint)

        val sprintInfo = state.sprintInfo.value
        val destination = state.selectedDestination

        show(state.sprintInfo is Lce.Loading)
        if (sprintInfo != null && destination != null) {
            showCompleteSprintInfo(sprintInfo, destination)
        }
    }

    private fun showCompleteSprintOptions(
        sprints: List<BoardSprint>,
        selectedSprint: SprintIdentifier
    ) {
        val sprintsIdentifiers = sprints.map { SprintIdentifier(it.id, it.name) }

        setSelectedSprint(selectedSprint)

        // With one sprint there is nothing to choose, so the drop-down is hidden and its adapter
        // is not refilled. For example, one sprint gives GONE, and two give VISIBLE with both
        // listed.
        if (sprints.size > 1) {
            binding.sprintSelectorDropDown.visibility = View.VISIBLE
            sprintToCompleteAdapter.setData(sprintsIdentifiers)
        } else {
            binding.sprintSelectorDropDown.visibility = View.GONE
        }
    }

    private fun showCompleteSprintInfo(
        sprintInfo: CompleteSprintInfo,
        selectedDestination: SprintIdentifier
    ) {
        val random = Random()
        val complete = sprintInfo.completeIssues
        // An emoji is picked at random on every call, so rebinding the same counts can show a
        // different one. Any done issue gives a positive emote, and zero gives a negative one.
        binding.completeIssuesEmojiIconTv.text = when {
            complete > 0 -> positiveEmotes[random.nextInt(positiveEmotes.size)]
            else -> negativeEmotes[random.nextInt(negativeEmotes.size)]
        }
        // bold() wraps the count in tags and the plural string is parsed as HTML, so the number
        // shows in bold; complete also chooses the plural form.
        binding.completeIssuesTv.text =
            Html.fromHtml(
                resources.getQuantityString(
                    R.plurals.boards_done_issues_in_sprint,
                    complete,
                    complete.toString().bold()
                )
            )

        // Partially complete issues count as unfinished. For example, 3 incomplete plus 2 partial
        // gives 5, which both chooses the plural and appears in bold.
        val incompleteIssuesCount =
            sprintInfo.incompleteIssues + sprintInfo.partiallyCompleteIssues

        // Set before the branch, so dest is filled even when nothing is left to move and submit
        // still works with zero unfinished issues.
        setIncompleteIssuesDestination(selectedDestination)

        if (incompleteIssuesCount > 0) {
            binding.incompleteIssuesDestinationDdv.visibility = View.VISIBLE

            binding.incompleteIssuesEmojiIconTv.text =
                negativeEmotes[random.nextInt(negativeEmotes.size)]
            binding.incompleteIssuesTv.text =
                Html.fromHtml(
                    resources.getQuantityString(
                        R.plurals.boards_incomplete_issues_in_sprint,
                        incompleteIssuesCount,
                        incompleteIssuesCount.toString().bold()
                    )
                )

            // Destination choices come from the sprint info and are refreshed on every bind that
            // has unfinished issues.
            incompleteIssuesDestinationAdapter.setData(sprintInfo.incompleteIssueDestinations)
            binding.incompleteIssuesDestinationDdv.setHeaderText(
                resources.getQuantityString(
                    R.plurals.boards_complete_sprint_incomplete_destination_heading,
                    incompleteIssuesCount
                )
            )
        } else {
            // With nothing unfinished, the same plural string is shown with a count of 0 and a
            // positive emote.
            binding.incompleteIssuesEmojiIconTv.text =
                positiveEmotes[random.nextInt(positiveEmotes.size)]
            binding.incompleteIssuesTv.text =
                Html.fromHtml(
                    resources.getQuantityString(
                        R.plurals.boards_incomplete_issues_in_sprint,
                        incompleteIssuesCount,
                        incompleteIssuesCount.toString().bold()
                    )
                )
            // show() in bind has already made this visible, and this later GONE is what hides it.
            binding.incompleteIssuesDestinationDdv.visibility = View.GONE
        }
    }

    private fun setListeners() {
        binding.sprintSelectorDropDown.setOnClickListener { onSprintClicked() }
        binding.incompleteIssuesDestinationDdv.setOnClickListener { onIncompleteIssuesDestinationClicked() }
        binding.submitBtn.setOnClickListener {
            // If either value is null the tap does nothing; the listener gets only the id of the
            // destination.
            this.sprintId?.let { id -> this.dest?.let { d -> listener?.completeSprint(id, d.id) } }
        }
    }

    private fun onSprintClicked() = sprintToCompleteSelector.show()

    private fun onIncompleteIssuesDestinationClicked() = incompleteIssuesDestinationSelector.show()

    /**
     * INVISIBLE keeps the layout's size behind the progress bar. The destination drop-down is made
     * visible here whatever the count, and showCompleteSprintInfo then hides it when nothing is
     * unfinished.
     */
    private fun show(loading: Boolean) {
        ViewUtils.visibleIf(loading, binding.completeSprintInfoPb)

        val visibility = if (loading) View.INVISIBLE else View.VISIBLE
        binding.let {
            it.incompleteIssuesDestinationDdv.visibility = visibility
            it.incompleteIssuesTv.visibility = visibility
            it.completeIssuesTv.visibility = visibility
            it.submitBtn.isEnabled = !loading
        }
    }

    /**
     * Local state is updated before notifying, so sprintId already matches the pick when the
     * listener reacts.
     */
    private fun onSprintSelected(it: SprintIdentifier) {
        setSelectedSprint(it)
        listener?.sprintSelected(it)
    }

    private fun setSelectedSprint(sprint: SprintIdentifier) {
        this.sprintId = sprint.id
        binding.sprintSelectorDropDown.setContentText(sprint.name)
    }

    private fun incompleteIssuesDestinationSelected(it: SprintIdentifier) {
        // Here the listener is told first, and dest and the shown name are updated afterwards.
        listener?.incompleteIssuesDestinationSelected(it)
        setIncompleteIssuesDestination(it)
    }

    private fun setIncompleteIssuesDestination(it: SprintIdentifier) {
        dest = it
        binding.incompleteIssuesDestinationDdv.setContentText(it.name)
    }

    private fun setScrollListener() {
        binding.contentSv.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
                if (oldScrollY != scrollY) {
                    ViewCompat.setElevation(
                        binding.headerV,
                        if (scrollY > 0) toolbarElevation else 0f
                    )
                }
            }
        )
    }

    /**
     * Callbacks from this view to its host, fired on each pop-up pick and on submit.
     */
    interface CompleteSprintViewListener {
        fun sprintSelected(sprint: SprintIdentifier)
        fun incompleteIssuesDestinationSelected(dest: SprintIdentifier)
        fun completeSprint(id: Long, incompleteIssueDestination: Long)
    }

    private fun String.bold() = "<b>$this</b>"

    /**
     * Declared after init but read only from bind, which runs after construction, so they are set
     * by then.
     */
    private val positiveEmotes = arrayOf("💃", "\uD83E\uDD13", "🕺", "💪", "👌", "👍", "🚀", "🔥", "🏆", "✔️", "😎", "\uD83D\uDE03")
    private val negativeEmotes = arrayOf("☹️", "😢", "😭", "\uD83E\uDD26", "\uD83D\uDC4E", "\uD83D\uDEA8", "🚫", "❌", "⛈️", "\uD83D\uDE40", "🤷")
}
