/*
 * Holds the query field and clear button of a query filter row, plus the watcher that the last
 * bind added to the field, so the next bind can remove it before adding its own.
 */
package com.atlassian.android.jira.core.features.search.presentation

import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.databinding.ViewBacklogFilterQueryBinding
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText

internal class QueryViewHolder(binding: ViewBacklogFilterQueryBinding) : RecyclerView.ViewHolder(binding.root) {
    val query: SecureEditText = binding.searchEditText
    val clear: AppCompatImageButton = binding.searchClearView

    /**
     * The text watcher added by the last bind.
     */
    var queryWatcher: TextWatcher? = null
}
