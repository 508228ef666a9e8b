/*
 * Reuses view holders in the convertView pattern. A new row inflates the layout and stores its
 * holder in the view's tag. A recycled view returns the holder already held in that tag.
 */
package com.atlassian.android.jira.core.common.internal.util.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ViewHolderProvider<out T : ViewHolder>(private val layout: Int) {

    fun from(convertView: View?, parent: ViewGroup): @UnsafeVariance T {
        @Suppress("UNCHECKED_CAST")
        return if (convertView == null) create(parent) else convertView.tag as T
    }

    private fun create(parent: ViewGroup): T {
        val itemView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return newViewHolder(itemView).apply {
            itemView.tag = this
        }
    }

    protected abstract fun newViewHolder(itemView: View): T
}
