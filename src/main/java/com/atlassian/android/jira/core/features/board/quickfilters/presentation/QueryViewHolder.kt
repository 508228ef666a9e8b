/*
 * Holds the search row of the filter list. query and clear are read from the binding on each
 * access, and queryWatcher carries the watcher from one bind to the next so QueryModel can remove
 * the old watcher before adding a new one.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.features.board.databinding.ViewBoardFilterQueryBinding
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText

internal class QueryViewHolder(
    private val binding: ViewBoardFilterQueryBinding
) : RecyclerView.ViewHolder(binding.root) {

    val query: SecureEditText
        get() = binding.searchEditText

    val clear: View
        get() = binding.searchClearView

    /**
     * The text watcher added by the last bind.
     */
    var queryWatcher: TextWatcher? = null
}
