/*
 * Holds one OnboardingPageView per pager item. newInstance builds that view, and pageView casts
 * itemView back so the adapter can bind pages to it.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view.onboarding

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder to be used with the onboarding screen pager.
 */
internal class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun newInstance(context: Context): PageViewHolder = PageViewHolder(OnboardingPageView(context))
    }

    /**
     * The cast throws if a holder is built directly around any other kind of view.
     */
    val pageView: OnboardingPageView = itemView as OnboardingPageView

}
