/*
 * Shows picker results inline by placing the base class's recycler view inside the container given
 * by the inline view strategy.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context
import androidx.annotation.AnyThread
import androidx.recyclerview.widget.RecyclerView

@AnyThread
internal class InlineTypeaheadPicker<T, VH>(
    context: Context,
    provider: TypeaheadProvider<T, VH>,
    viewStrategy: TypeaheadViewStrategy.InlineViewStrategy,
    orientation: Typeahead.Orientation,
    onItemClickListener: ((T, Int) -> Unit)?,
    maxDisplayItemCount: Int,
    session: Session
) : TypeaheadPicker<T, VH>(context, provider, orientation, onItemClickListener, maxDisplayItemCount, session) where
    VH : RecyclerView.ViewHolder {
    private val container = viewStrategy.container

    override fun onSetup() {
        // Clearing first leaves this recycler view as the container's only child, even when setup
        // runs more than once.
        container.removeAllViews()
        container.addView(recyclerView)
    }
}
