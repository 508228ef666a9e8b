/*
 * A view holder that takes untyped data and hands it to the subclass's bindInternal after an
 * unchecked cast to T.
 */
package com.atlassian.android.jira.core.common.internal.util.android.adapter

import android.view.View

abstract class BindableViewHolder<T>(itemView: View) : ViewHolder(itemView) {
    fun bind(data: Any) {
        @Suppress("UNCHECKED_CAST")
        bindInternal(data as T)
    }

    protected abstract fun bindInternal(data: T)
}
