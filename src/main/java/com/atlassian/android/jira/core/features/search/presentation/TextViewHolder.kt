package com.atlassian.android.jira.core.features.search.presentation

import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.databinding.SearchFilterBarItemBinding

/**
 * Holds a filter bar chip; its root is the text view that the chip models bind.
 */
internal class TextViewHolder(binding: SearchFilterBarItemBinding) : RecyclerView.ViewHolder(binding.root)
