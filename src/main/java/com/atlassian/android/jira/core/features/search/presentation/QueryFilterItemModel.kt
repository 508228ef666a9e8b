/*
 * Binds a search text field inside a filter bar list: the model supplies the hint, a starting
 * query and a callback, and bind wires the view holder's field so each edit is reported through
 * that callback. The clear button and the leading search icon follow the field's text: the button
 * shows only for non-blank text and the icon only for empty text. Any two instances of this model
 * count as the same item with the same content, so a diff reports no change when only the query or
 * hint differs.
 */
package com.atlassian.android.jira.core.features.search.presentation

import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

internal class QueryFilterItemModel(
    val hint: CharSequence,
    val query: String?,
    val onTextChanged: (String) -> Unit
) : FilterBarItemModel {

    /**
     * All query models match each other, whatever their hint, query or callback.
     */
    override fun isModelTheSame(other: FilterBarItemModel): Boolean {
        return other is QueryFilterItemModel
    }

    override fun isContentTheSame(other: FilterBarItemModel): Boolean {
        return isModelTheSame(other)
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        require(holder is QueryViewHolder)

        val drawable = ContextCompat.getDrawable(
            holder.itemView.context,
            R.drawable.jira_ic_board_search_hint
        )

        // The model's query is written only into an empty field, so a rebind keeps text the user
        // already typed; a field holding "bug" keeps it even if query is null.
        if (holder.query.text.isNullOrEmpty()) {
            holder.query.setText(query)
        }

        // Blank means empty or whitespace only, so "  " hides the clear button, while
        // updateDrawable tests emptiness and hides the icon as well.
        holder.clear.visibility = when (holder.query.text.isNullOrBlank()) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        holder.query.hint = hint
        // Setting empty text fires the watcher below, so the callback receives "" and the icon
        // comes back.
        holder.clear.setOnClickListener { holder.query.setText("") }
        // The watcher of an earlier bind is removed first, so each edit is passed on once.
        holder.queryWatcher?.let { holder.query.removeTextChangedListener(it) }
        holder.queryWatcher = holder.query.doAfterTextChanged { editable ->
            holder.clear.visibility = when (editable.isNullOrBlank()) {
                true -> View.GONE
                false -> View.VISIBLE
            }

            // A null editable is reported as an empty string.
            onTextChanged(editable?.toString().orEmpty())
            updateDrawable(holder, drawable, editable)
        }
        // The search action only hides the keyboard and consumes the event; any other action
        // returns false so default handling runs.
        holder.query.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                view.hideSoftKeyboard()
                true
            } else {
                false
            }
        }
        // A tap anywhere on the row moves focus into the field.
        holder.itemView.setOnClickListener {
            holder.query.requestFocus()
        }

        // Sets the icon for the text already in the field, since the watcher fires only on later
        // edits.
        updateDrawable(holder, drawable, holder.query.text)
    }

    // Shows the search hint icon only while the query is empty.
    private fun updateDrawable(holder: QueryViewHolder, drawable: Drawable?, editable: Editable?) {
        holder.query.setCompoundDrawablesWithIntrinsicBounds(
            if (editable.isNullOrEmpty()) drawable else null,
            null,
            null,
            null
        )
    }
}
