/*
 * Loads a business project's summary counts once per view through GetSummaryDetailsUseCase and
 * shows them as a list. The SummaryJql built from the board's location id drives the query and
 * also gives each of the four count rows the search it opens. Tapping one of those rows hands its
 * search to summaryTabUIRequester. Status and priority rows follow the counts and do nothing on
 * tap. A text view serves as the list's empty view for the loading and failure messages.
 */
package com.atlassian.jira.jwm.summarytab.impl

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A business project's summary: its counts of issues done, updated and created in the last seven
 * days and due in the next seven, which open the issues tab on their search when tapped, and its
 * issues counted by status and by priority.
 */
class SummaryTabFragment : Fragment() {

    @Inject
    lateinit var getSummaryDetails: GetSummaryDetailsUseCase

    @Inject
    lateinit var summaryTabUIRequester: SummaryTabUIRequesterImpl

    /**
     * The board the project view shows; a business project's board sits in its project.
     */
    @Inject
    lateinit var boardInfo: BoardInfo

    private var listView: ListView? = null
    private var messageView: TextView? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Loading shows from the start, since the list has no adapter until show runs.
        val message = TextView(context).apply { setText(R.string.project_tab_loading) }
        val list = ListView(context).apply { emptyView = message }
        listView = list
        messageView = message
        return FrameLayout(context).apply {
            addView(list)
            addView(message)
            setOnApplyAppInsetsListener(updatePadding())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The location id is used as the project id in every search.
        val jql = SummaryJql(boardInfo.location.id)
        // The load runs once per view and ends with the view's lifecycle. A failure replaces
        // loading with the failure text and leaves the list empty.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                show(jql, getSummaryDetails.execute(jql))
            } catch (e: Throwable) {
                e.nonFatalOrThrow()
                messageView?.setText(R.string.project_tab_load_failed)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
        messageView = null
    }

    private fun show(jql: SummaryJql, details: SummaryDetails) {
        val counts = listOf(
            Row(getString(R.string.jwm_summary_done), details.done, jql.done),
            Row(getString(R.string.jwm_summary_updated), details.updated, jql.updated),
            Row(getString(R.string.jwm_summary_created), details.created, jql.created),
            Row(getString(R.string.jwm_summary_due), details.due, jql.due),
        )
        // The four count rows always come first, so the list is never empty. With three statuses
        // and two priorities there are nine rows, and only positions 0 to 3 carry a search.
        val rows = counts +
            details.issuesByStatus.map { (name, count) -> Row(getString(R.string.jwm_summary_status, name), count, null) } +
            details.issuesByPriority.map { (name, count) -> Row(getString(R.string.jwm_summary_priority, name), count, null) }
        // With the view gone, the rows are dropped.
        val list = listView ?: return
        list.adapter = SimpleAdapter(
            list.context,
            rows.map { mapOf(TITLE to it.title, COUNT to it.count.toString()) },
            android.R.layout.simple_list_item_2,
            arrayOf(TITLE, COUNT),
            intArrayOf(android.R.id.text1, android.R.id.text2)
        )
        // The position indexes rows directly, since each row is one adapter item. Rows whose jql
        // is null ignore the tap.
        list.setOnItemClickListener { _, _, position, _ ->
            rows[position].jql?.let(summaryTabUIRequester::search)
        }
    }

    private class Row(val title: String, val count: Int, val jql: String?)

    companion object {
        private const val TITLE = "title"
        private const val COUNT = "count"
    }
}
