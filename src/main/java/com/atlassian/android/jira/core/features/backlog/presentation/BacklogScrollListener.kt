package com.atlassian.android.jira.core.features.backlog.presentation

import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

/**
 * Puts the keyboard away once the user starts dragging the backlog.
 */
internal class BacklogScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            recyclerView.hideSoftKeyboard()
        }
    }
}
