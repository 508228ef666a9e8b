/*
 * Shows a service desk project's queue of issues or list of incidents, with a toolbar, a title
 * area, a swipe-refresh list, a loading spinner, an error view and an empty-state view. The host
 * pushes each new JsdProjectState into onStateChanged. That call updates the refresh indicator,
 * the create action and the title, then uses the Lce of the items to decide which single view is
 * visible. User actions go out through Listener, except that an incident click also opens the
 * incident link itself. analyticsStackTrace must be assigned before the create action or an issue
 * row is tapped.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewBoardlessProjectBinding
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.common.internal.util.android.views.applyColorsFromTheme
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.create.ProjectAndIssueTypeParameters
import com.atlassian.android.jira.core.incidents.domain.Incident
import org.joda.time.DateTime

internal class JsdProjectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewBoardlessProjectBinding.inflate(layoutInflater, this)

    /**
     * Public so the host can reach it. Each binder gets a click callback, so row taps come back
     * into onIssueClicked or onIncidentClicked.
     */
    val adapter = JsdItemAdapter(
        JsdIssueBinder(::onIssueClicked),
        JsdIncidentBinder(::onIncidentClicked)
    )

    /**
     * Used only when no queue is selected, to group issues by date relative to today.
     */
    private val timeboxItemBuilder = TimeboxItemBuilder(resources)

    var listener: Listener? = null

    /**
     * Read when the create action runs and when an issue is opened, so reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsStackTrace: AnalyticStackTrace

    init {
        // Requests match-parent size in both directions for this view inside its container.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        layoutParams = params

        orientation = VERTICAL

        binding.toolbar.title = stringFor(R.string.projects_boardless_label).value
        binding.toolbar.setNavigationIcon(R.drawable.jira_ic_up)
        binding.toolbar.setNavigationOnClickListener { listener?.navigateUp() }
        binding.toolbar.inflateMenu(R.menu.boardless_project_menu)
        binding.jsdTitleView.titleClickableArea.setOnClickListener { listener?.toolbarClicked() }

        binding.boardlessProjectSwipeRefresh.applyColorsFromTheme()
        binding.boardlessProjectSwipeRefresh.setOnRefreshListener { listener?.refreshContent() }

        binding.boardlessProjectRv.adapter = adapter
        // With no item animator, list updates change rows without animation.
        binding.boardlessProjectRv.itemAnimator = null
    }

    fun onStateChanged(state: JsdProjectState) {
        binding.boardlessProjectSwipeRefresh.isRefreshing = state.isRefreshing

        // The click handler is replaced on every state change so the closure uses the latest
        // state's project id. It returns true, meaning the click was handled, only when a listener
        // is attached.
        binding.toolbar.menu.findItem(R.id.boardlessProjectCreateAction).setOnMenuItemClickListener {
            val defaults = ProjectAndIssueTypeParameters.EditableDefaults.create(state.projectInfo.id.toLong())
            val parameters = CreateIssueParameters(defaults)
            listener?.createIssue(parameters, analyticsStackTrace)
            listener != null
        }

        updateTitle(state)

        // The Lce case picks the visible view. Uninitialized changes nothing, so the views keep
        // their previous state.
        when (val items = state.items) {
            is Lce.Loading -> {
                binding.queueEmptyFailedFetchV.visibility = GONE
                binding.queueEmptyStateV.visibility = GONE
                binding.boardlessProjectRv.visibility = GONE
                binding.loadingPb.visibility = VISIBLE
                // Passing null clears the adapter, so stale rows do not remain behind the spinner.
                adapter.submitList(null)
            }
            is Lce.Error -> {
                binding.boardlessProjectRv.visibility = GONE
                binding.queueEmptyFailedFetchV.visibility = VISIBLE
                binding.queueEmptyStateV.visibility = GONE
                binding.loadingPb.visibility = GONE
                adapter.submitList(null)
            }
            is Lce.Content -> showItems(items.value, state.selection)
            Lce.Uninitialized -> Unit
        }
    }

    private fun updateTitle(state: JsdProjectState) {

        // Every branch uses the project name as the subtitle. Only the title depends on the
        // selection, and a null selection asks the user to pick a queue.
        val (jsdTitle, jsdSubTitle) = when (state.selection) {
            is JsdSelection.QueueIssues -> state.selection.queue.name to state.projectInfo.name

            null -> resources.getString(R.string.select_queue) to state.projectInfo.name

            JsdSelection.Incidents.OngoingIncidents, JsdSelection.Incidents.PastIncidents -> {
                getTitleForIncidentQueue(state.selection) to state.projectInfo.name
            }
        }

        binding.jsdTitleView.jsdTitle.text = jsdTitle
        binding.jsdTitleView.jsdSubTitle.text = jsdSubTitle
        // The subtitle is hidden when the project name is null or blank, so no empty line is left
        // under the title.
        binding.jsdTitleView.jsdSubTitle.isVisible = !jsdSubTitle.isNullOrBlank()
    }

    private fun onIssueClicked(issue: Issue) {
        listener?.trackOpenIssue(issue)
        // Only the issue id and the analytics trace are passed. The other view parameters are
        // null.
        listener?.openViewIssue(ViewIssueParams(null, issue.id, null, null, analyticsStackTrace))
    }

    private fun onIncidentClicked(incident: Incident) {
        listener?.trackOpenIncident(incident)
        val customTabsIntent = CustomTabsIntent.Builder().build()
        // NEW_TASK lets the tab start from this view's context, and LAUNCH_ADJACENT asks for it to
        // open beside the current window where that is supported.
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT)
        customTabsIntent.launchUrl(context, Uri.parse(incident.link))
    }

    @Suppress("UNCHECKED_CAST")
    private fun showItems(jsdItems: JsdItems<*>, selection: JsdSelection?) {
        binding.queueEmptyFailedFetchV.visibility = GONE
        binding.loadingPb.visibility = GONE

        when {
            (jsdItems is JsdItems.Incidents) && disableMajorIncidentQueue() -> showEmptyState(null)
            jsdItems.items.isEmpty() -> showEmptyState(selection)
            else -> showContent(jsdItems, selection)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showContent(jsdItems: JsdItems<*>, selection: JsdSelection?) {
        binding.boardlessProjectRv.visibility = VISIBLE
        binding.queueEmptyStateV.visibility = GONE

        if (jsdItems is JsdItems.Incidents) {
            val items = jsdItems.items
            adapter.submitList(items.map { JsdIncident(it) })
        } else if (jsdItems is JsdItems.Issues) {
            val items = jsdItems.items

            // With no selection, the timebox builder turns the issues into date-grouped models
            // based on today's local date. With a queue selected, each issue becomes a plain row.
            val list = if (selection == null) {
                val today = DateTime.now().toLocalDate()
                with(timeboxItemBuilder) { items.buildModels(today) }
            } else {
                items.map { JsdIssue(it) }
            }

            adapter.submitList(list)

            // items is never empty here, because showItems sends empty lists to showEmptyState, so
            // first() does not throw. Incident lists never report a first issue.
            listener?.onFirstIssueChanged(items.first().id)
        }
    }

    private fun showEmptyState(selection: JsdSelection?) {
        binding.boardlessProjectRv.visibility = GONE
        binding.queueEmptyStateV.visibility = VISIBLE

        // The icon depends on the selection: incidents get their own art, no selection gets one
        // image, and a queue gets another.
        val iconId = when (selection) {
            is JsdSelection.Incidents -> R.drawable.jira_incidents_empty
            null -> R.drawable.jira_ic_empty_versions
            else -> R.drawable.jira_ic_empty_completed
        }

        // Each of these whens is exhaustive over the selection cases, so adding a new JsdSelection
        // case makes them fail to compile until it is handled.
        val headingId = when (selection) {
            is JsdSelection.QueueIssues -> R.string.project_queue_empty_heading
            JsdSelection.Incidents.PastIncidents -> R.string.past_incidents_empty_heading
            JsdSelection.Incidents.OngoingIncidents -> R.string.ongoing_incidents_empty_heading
            null -> R.string.project_queue_selection_empty_heading
        }
        val heading = resources.getString(headingId)

        val bodyId = when (selection) {
            is JsdSelection.QueueIssues -> R.string.project_queue_empty_body
            JsdSelection.Incidents.PastIncidents -> R.string.past_incidents_empty_body
            JsdSelection.Incidents.OngoingIncidents -> R.string.ongoing_incidents_empty_body
            null -> R.string.project_queue_selection_empty_body
        }
        val body = resources.getString(bodyId)

        binding.queueEmptyStateV.bind(iconId, heading, body)
    }

    /**
     * This is true only when a listener is attached and it reports the incident feature as off.
     * With no listener, the incident queue counts as enabled.
     */
    private fun disableMajorIncidentQueue(): Boolean = listener != null && listener?.isOpsgenieIncidentEnabled() == false

    /**
     * When incidents are disabled, the title falls back to the queue-picker text, matching the
     * empty state that showItems chooses.
     */
    private fun getTitleForIncidentQueue(selection: JsdSelection?): String = if (disableMajorIncidentQueue()) {
        resources.getString(R.string.select_queue)
    } else {
        when (selection) {
            JsdSelection.Incidents.OngoingIncidents -> resources.getString(R.string.ongoing_incidents_name)
            JsdSelection.Incidents.PastIncidents -> resources.getString(R.string.past_incidents_name)
            else -> resources.getString(R.string.select_queue)
        }
    }

    /**
     * The host implements this to handle navigation, refresh, issue creation, opening issues,
     * tracking and the incident feature check.
     */
    interface Listener {
        fun onFirstIssueChanged(issueId: Long?)
        fun navigateUp()
        fun openViewIssue(params: ViewIssueParams)
        fun refreshContent()
        fun toolbarClicked()
        fun createIssue(parameters: CreateIssueParameters, analyticStackTrace: AnalyticStackTrace)
        fun trackOpenIssue(issue: Issue)
        fun trackOpenIncident(incident: Incident)
        fun isOpsgenieIncidentEnabled(): Boolean
    }
}
