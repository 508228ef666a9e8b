/*
 * Binds the search row of the filter list and keeps it in step with the view model. On bind, an
 * empty field is filled from the stored query. After that, a text watcher sends every edit to the
 * view model, shows the clear button only for non-blank text and shows the hint icon only while
 * the field is empty.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.quickfilters.presentation.FilterViewModelInterface
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

internal class QueryModel(
    val viewModel: FilterViewModelInterface
) : FilterModel {

    override fun isModelTheSame(other: FilterModel): Boolean =
        other is QueryModel

    /**
     * Content always matches any other QueryModel, so the differ never rebinds this row just
     * because the query changed.
     */
    override fun isContentTheSame(other: FilterModel): Boolean =
        isModelTheSame(other)

    override fun bind(holder: RecyclerView.ViewHolder) {
        require(holder is QueryViewHolder)

        val drawable = ContextCompat.getDrawable(holder.itemView.context, R.drawable.jira_ic_board_search_hint)

        // Text already in the field is kept, so a rebind does not overwrite what the user typed.
        if (holder.query.text.isNullOrEmpty()) {
            holder.query.setText(viewModel.filterState.value?.query)
        }
        updateDrawable(holder, drawable, holder.query.text)

        holder.clear.isGone = holder.query.text.isNullOrBlank()
        // Clearing goes through the watcher, which sends an empty query, hides this button and
        // restores the hint icon.
        holder.clear.setOnClickListener { holder.query.setText("") }
        // The watcher of an earlier bind is removed first, so each edit is pushed once.
        holder.queryWatcher?.let { holder.query.removeTextChangedListener(it) }
        holder.query.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                holder.clear.isGone = s.isNullOrBlank()
                viewModel.setSearchQuery(s?.toString().orEmpty())
                updateDrawable(holder, drawable, s)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        }.also { holder.queryWatcher = it })
        // The search key only hides the keyboard, because the watcher has already sent the query.
        holder.query.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                view.hideSoftKeyboard()
                true
            } else {
                false
            }
        }
        holder.itemView.setOnClickListener {
            holder.query.requestFocus()
        }
    }

    private fun updateDrawable(holder: RecyclerView.ViewHolder, drawable: Drawable?, editable: Editable?) {
        (holder as QueryViewHolder).query.setCompoundDrawablesWithIntrinsicBounds(if (editable.isNullOrEmpty()) drawable else null, null, null, null)
    }
}
