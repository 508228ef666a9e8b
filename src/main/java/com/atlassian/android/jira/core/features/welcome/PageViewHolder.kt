/*
 * Wraps one welcome page row; holders made by newInstance wrap a fresh WelcomePageView, so the
 * cast to pageView succeeds for them.
 */
package com.atlassian.android.jira.core.features.welcome

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class PageViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val pageView: WelcomePageView = itemView as WelcomePageView

    companion object {

        fun newInstance(context: Context) = PageViewHolder(
            WelcomePageView(context)
        )
    }
}
