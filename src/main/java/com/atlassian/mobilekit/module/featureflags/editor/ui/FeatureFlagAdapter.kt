/*
 * Shows a list of feature flags in a RecyclerView, one row per flag, with its key, description,
 * value and evaluation reason, and filters that list by key. The caller passes the full list to
 * submitList, which keeps a copy before handing it on. search filters that copy and submits the
 * result straight to the base ListAdapter, so a filtered view never replaces the full list. Taps
 * on a row or its reason chip go to the ItemClickListener given at construction.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.featureflags.databinding.Fx3ItemFlagBinding
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData
import com.atlassian.mobilekit.module.featureflags.editor.toDisplayableString
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.setChipBackgroundColorFrom

/**
 * Rows count as the same item when their key identifiers match, so a flag whose value changes is
 * updated in place. Its row is redrawn whenever equals on the whole data object reports a
 * difference.
 */
private val diffCallback = object : DiffUtil.ItemCallback<FeatureFlagData<*>>() {
    override fun areItemsTheSame(
        oldItem: FeatureFlagData<*>,
        newItem: FeatureFlagData<*>
    ): Boolean {
        return oldItem.key.identifier == newItem.key.identifier
    }

    override fun areContentsTheSame(
        oldItem: FeatureFlagData<*>,
        newItem: FeatureFlagData<*>
    ): Boolean {
        return oldItem == newItem
    }
}

internal class FeatureFlagAdapter(
    private val listener: ItemClickListener
) : ListAdapter<FeatureFlagData<*>, FeatureFlagAdapter.FeatureFlagViewHolder>(diffCallback) {

    /**
     * Full unfiltered list from the last submitList call; search only reads it.
     */
    private var originalList: List<FeatureFlagData<*>> = emptyList()

    class FeatureFlagViewHolder(
        private val binding: Fx3ItemFlagBinding,
        private val listener: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(data: FeatureFlagData<*>) {
            // An overwritten value, if present, wins over the evaluated one for both the reason
            // chip and the value text below.
            val reason = data.valueOverwritten?.evaluationReason ?: data.value.evaluationReason

            binding.ffKey.text = data.key.identifier
            binding.ffDescription.text =
                data.key.description ?: "Feature flag description not provided."
            binding.ffValue.text = data.valueOverwritten?.value?.toString()
                ?: data.value.value.toString()
            binding.ffReason.text = reason.toDisplayableString()
            binding.ffReason.setOnClickListener {
                listener.onEvaluationReasonClicked(data)
            }
            binding.ffReason.setChipBackgroundColorFrom(reason)
            itemView.setOnClickListener {
                listener.onItemClicked(data)
            }
        }
    }

    /**
     * Matching is a case-insensitive substring test on the key, so "dark" keeps
     * "enable_Dark_Mode". An empty query resubmits the full list.
     */
    fun search(text: String) {
        if (text.isNotEmpty()) {
            val list = mutableListOf<FeatureFlagData<*>>()
            originalList.forEach { feature ->
                if (feature.key.identifier.contains(text, ignoreCase = true)) {
                    list.add(feature)
                }
            }
            super.submitList(list)
        } else {
            super.submitList(originalList)
        }
    }

    override fun submitList(list: List<FeatureFlagData<*>>?) {
        // A copy is kept so later changes to the caller's list do not alter what search filters;
        // null is stored as an empty list.
        originalList = list?.let { ArrayList(it) }
            ?: emptyList()
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureFlagViewHolder {
        val binding = Fx3ItemFlagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeatureFlagViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: FeatureFlagViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item)
    }
}
