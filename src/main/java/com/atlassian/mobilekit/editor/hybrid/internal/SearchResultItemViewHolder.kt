/*
 * Binds one link search result to its row: a title, a line with the first container, the event and
 * a relative time, and an icon. Taps report the item most recently bound.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.text.format.DateUtils
import android.view.ViewGroup
import com.atlassian.mobilekit.datakit.imageloader.CacheStrategy
import com.atlassian.mobilekit.datakit.imageloader.DiskStrategy
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.load
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.toolbar.databinding.LinkSearchResultItemBinding
import com.atlassian.mobilekit.editor.hybrid.internal.data.SearchResultItem
import com.atlassian.mobilekit.fabric.recycler.BindingViewHolder
import java.text.DateFormat
import java.util.Date
import java.util.Locale

internal class SearchResultItemViewHolder(
    parent: ViewGroup,
    onClick: (SearchResultItem) -> Unit
) :
    BindingViewHolder<SearchResultItem, LinkSearchResultItemBinding>(parent, LinkSearchResultItemBinding::inflate) {

    private var searchResultItem: SearchResultItem? = null

    /**
     * The listener is set once per holder and reads searchResultItem at tap time, so a recycled
     * holder reports its current item; taps before the first bind are ignored.
     */
    init {
        binding.root.setOnClickListener {
            searchResultItem?.let {
                onClick(it)
            }
        }
    }

    override fun bindTo(item: SearchResultItem) {
        searchResultItem = item
        binding.title.setText(item.name)
        // Lowercases the event and capitalises its first letter in the default locale; for
        // example, "UPDATED" becomes "Updated".
        val event = item.event.lowercase(Locale.getDefault()).replaceFirstChar {
            if (it.isLowerCase()) {
                it.titlecase(Locale.getDefault())
            } else {
                it.toString()
            }
        }
        // For example, container "Team", event "Updated" and a date five minutes old give text
        // such as "Team • Updated 5 minutes ago"; a null date leaves the time part empty.
        binding.description.setText("${item.containers.first()} \u2022 $event ${formatDateToRelative(item.date)}")

        // With a blank icon URL, a local icon is chosen by type: the blog icon for "blogpost" and
        // the page icon otherwise.
        val imageModel = if (item.iconUrl.isBlank()) {
            if (item.type == "blogpost") ImageModel.Resource(R.drawable.ak_icon_object_blog) else ImageModel.Resource(R.drawable.ak_icon_object_page)
        } else ImageModel.URL(item.iconUrl)

        binding.icon.load(
            imageModel,
            placeholder = Placeholder.FromResource(R.drawable.ak_document_filled),
            cacheStrategy = CacheStrategy(DiskStrategy.All, true)
        )
    }

    private fun formatDateToRelative(date: Date?): String {
        date ?: return ""
        // Measured against the current clock, with a minimum resolution of one second.
        return DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS)
            .toString()
    }

    companion object {
        /**
         * Short time format.
         */
        private val timeFormat: DateFormat = DateFormat.getTimeInstance(
            DateFormat.SHORT
        )
    }
}
