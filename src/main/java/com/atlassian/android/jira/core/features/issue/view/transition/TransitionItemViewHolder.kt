/*
 * Holds the view binding for a transition row. The private primary constructor makes callers pass
 * an inflated View, which is then bound.
 */
package com.atlassian.android.jira.core.features.issue.view.transition

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.base.databinding.ViewTransitionItemBinding

class TransitionItemViewHolder private constructor(val binding: ViewTransitionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(itemView: View) : this(ViewTransitionItemBinding.bind(itemView))
}
