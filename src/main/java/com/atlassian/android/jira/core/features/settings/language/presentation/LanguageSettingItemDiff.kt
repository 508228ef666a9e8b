/*
 * Decides which language rows are the same entry and when a matched row needs rebinding.
 */
package com.atlassian.android.jira.core.features.settings.language.presentation

import androidx.recyclerview.widget.DiffUtil

/**
 * Calculates difference between language items and can be used with [androidx.recyclerview.widget.ListAdapter].
 * */
internal object LanguageSettingItemDiff : DiffUtil.ItemCallback<LanguageSettingItem>() {
    override fun areItemsTheSame(oldItem: LanguageSettingItem, newItem: LanguageSettingItem) =
        oldItem.locale == newItem.locale

    /**
     * Data class equality also compares selected, so toggling a selection rebinds the same row
     * instead of replacing it.
     */
    override fun areContentsTheSame(
        oldItem: LanguageSettingItem,
        newItem: LanguageSettingItem,
    ) =
        oldItem == newItem
}
