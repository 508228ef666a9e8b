/*
 * Feeds the list of onboarding pages to a RecyclerView, creating one page view per holder and
 * binding pages by position. Assigning a new list diffs it against the old one and dispatches only
 * the resulting changes.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view.onboarding

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

/**
 * Adapter used in the onboarding screen view pager to manage its pages.
 */
internal class OnboardingScreenAdapter : RecyclerView.Adapter<PageViewHolder>() {

    /**
     * The diff runs synchronously after the new value is stored, so getItemCount already sees the
     * new list when updates are dispatched.
     */
    var pages: List<OnboardingPageContent> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        DiffUtil.calculateDiff(PageDiffCallback(oldValue, newValue)).dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder.newInstance(parent.context)

    override fun getItemCount(): Int = pages.size

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.pageView.bind(pages[position])
    }

}
