/*
 * Shows each language item as a selectable text row and reports taps through one callback that
 * every holder shares. Submitted lists are diffed with the item diff, and on each bind a holder's
 * single row view gets the item's name, country and selection.
 */
package com.atlassian.android.jira.core.features.settings.language.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.settings.common.SettingsSelectableTextItemView
import java.util.Locale

/**
 * List adapter for displaying different available languages to [androidx.recyclerview.widget.RecyclerView.ViewHolder].
 *
 * @property onSelected function that reports back which [Locale] was selected.
 * */
class LanguageSettingsAdapter(private val onSelected: (Locale) -> Unit) :
    ListAdapter<LanguageSettingItem, LanguageSettingsAdapter.LanguageSettingViewHolder>(
        wrapDiffUtilItemCallback(
            LanguageSettingItemDiff
        )
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = LanguageSettingViewHolder(
        onSelected = onSelected,
        view = SettingsSelectableTextItemView(parent.context)
    )

    override fun onBindViewHolder(holder: LanguageSettingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class LanguageSettingViewHolder(
        private val onSelected: (Locale) -> Unit,
        private val view: SettingsSelectableTextItemView
    ) : RecyclerView.ViewHolder(view) {

        fun bind(item: LanguageSettingItem) {
            with(view) {
                // The language name is written in the locale's own language, e.g. a French locale
                // shows "Français", with its first letter uppercased.
                setName(item.locale.getDisplayLanguage(item.locale).replaceFirstChar { it.uppercase() })
                // The country is the secondary value, also named in the locale's own language.
                setValue(item.locale.getDisplayCountry(item.locale))
                setSelectedState(item.selected)

                // The listener is set again on every bind, so a recycled view reports the locale
                // it currently shows.
                setOnClickListener { onSelected(item.locale) }
            }
        }
    }
}
