/*
 * Shows a project's approvals as a two-line list of summary and status. Injection runs on attach.
 * The views are built in code in onCreateView, and loading starts in the view's lifecycle scope
 * once the view exists. The list and message views are held only while the view lives, and show()
 * returns early when they are gone.
 */
package com.atlassian.jira.feature.approvals.impl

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
 * A project's approvals: the issues of the project that wait for the user's approval, with their
 * status.
 */
class ApprovalsTabFragment : Fragment() {

    @Inject
    lateinit var getApprovalItems: GetApprovalItemsUseCase

    /**
     * The board the project view shows, whose project the approvals are read for.
     */
    @Inject
    lateinit var boardInfo: BoardInfo

    /**
     * Set in onCreateView and cleared in onDestroyView. Outside that span both are null, and
     * show() and the error path check for that before use.
     */
    private var listView: ListView? = null
    private var messageView: TextView? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before the base
        // class's attach code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val message = TextView(context).apply { setText(R.string.project_tab_loading) }
        // As the list's empty view, the message shows in place of the list while the list has no
        // rows. It shows the loading text first, then the empty or failed text.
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
        // Because the load is tied to the view's lifecycle, it is cancelled when the view is
        // destroyed, and no result reaches a discarded view.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                show(getApprovalItems.execute(boardInfo.location.id))
            } catch (e: Throwable) {
                e.nonFatalOrThrow()
                // The list stays without an adapter, so the empty view keeps showing, now with the
                // failure text.
                messageView?.setText(R.string.project_tab_load_failed)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
        messageView = null
    }

    private fun show(items: List<ApprovalItem>) {
        val list = listView ?: return
        // The message switches to the empty text before the adapter is set. With no items it is
        // already correct; with rows, the list hides it.
        messageView?.setText(R.string.project_tab_empty)
        // Each item becomes a map with keys SUMMARY and STATUS. The key array maps them in order
        // onto text1 and text2 of the platform's two-line layout, and a null summary or status
        // shows as an empty string.
        list.adapter = SimpleAdapter(
            list.context,
            items.map { mapOf(SUMMARY to it.summary.orEmpty(), STATUS to it.status.orEmpty()) },
            android.R.layout.simple_list_item_2,
            arrayOf(SUMMARY, STATUS),
            intArrayOf(android.R.id.text1, android.R.id.text2)
        )
    }

    /**
     * These keys must match between the row maps and the from array passed to SimpleAdapter.
     */
    private companion object {
        const val SUMMARY = "summary"
        const val STATUS = "status"
    }
}
