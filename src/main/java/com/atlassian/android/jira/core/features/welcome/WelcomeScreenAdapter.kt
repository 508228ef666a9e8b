/*
 * Supplies one page view per welcome content item. Assigning pages diffs the old list against the
 * new one and dispatches granular changes instead of a full refresh.
 */
package com.atlassian.android.jira.core.features.welcome

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

internal class WelcomeScreenAdapter : RecyclerView.Adapter<PageViewHolder>() {

    /**
     * calculateDiff runs synchronously on the thread that assigns pages.
     */
    var pages: List<WelcomePageContent> by Delegates.observable(emptyList()) { _, old, new ->
        DiffUtil.calculateDiff(PageDiffCallback(old, new))
            .dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.pageView.content = pages[position]
    }

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder.newInstance(parent.context)
}
