/*
 * Row for one search result that shows a title, a one-line description and an icon, and forwards
 * taps and long presses to the adapter's callbacks. The listeners are set once in init and read
 * the item stored by the latest bindTo. As a result, a recycled row reports the item it currently
 * shows, and it does nothing before its first bind.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link

import android.text.format.DateUtils
import android.view.ViewGroup
import com.atlassian.mobilekit.datakit.imageloader.CacheStrategy
import com.atlassian.mobilekit.datakit.imageloader.DiskStrategy
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.load
import com.atlassian.mobilekit.editor.toolbar.databinding.LinkSearchResultItemBinding
import com.atlassian.mobilekit.editor.toolbar.internal.link.data.SearchResultItem
import com.atlassian.mobilekit.fabric.recycler.BindingViewHolder
import java.text.DateFormat
import java.util.Date
import java.util.Locale

internal class SearchResultItemViewHolder(
    parent: ViewGroup,
    onClick: (SearchResultItem) -> Unit,
    onLongClick: (SearchResultItem) -> Unit,
) : BindingViewHolder<SearchResultItem, LinkSearchResultItemBinding>(parent, LinkSearchResultItemBinding::inflate) {

    private var searchResultItem: SearchResultItem? = null

    init {
        binding.root.setOnLongClickListener {
            searchResultItem?.let {
                onLongClick(it)
            }
            // Returning true consumes the long press, so a click is not also delivered for the
            // same gesture.
            true
        }

        binding.root.setOnClickListener {
            searchResultItem?.let {
                onClick(it)
            }
        }
    }

    override fun bindTo(item: SearchResultItem) {
        searchResultItem = item

        // The description joins container, event and relative date; for example, container Docs,
        // event UPDATED and a date two minutes ago give "Docs • Updated 2 minutes ago". A null
        // date leaves a trailing space.
        binding.title.text = item.name
        // set description
        binding.description.text = (
            "${item.container} • ${item.event.lowercase(Locale.getDefault()).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }} ${formatDateToRelative(item.date)}"
        )
        // set icon
        val modelId: ImageModel = if (item.iconUrl.isBlank()) {
            // With a blank icon URL, the blog drawable is used only when type equals "blogpost"
            // exactly; any other type gets the page drawable.
            if (item.type == BLOG_POST_TYPE) {
                ImageModel.Resource(com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_icon_object_blog)
            } else {
                ImageModel.Resource(com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_icon_object_page)
            }
        } else {
            ImageModel.URL(item.iconUrl)
        }

        // The placeholder depends only on an exact match of the product string against
        // JIRA_PRODUCT, independent of which icon model was chosen.
        val placeholder: Placeholder = if (item.product == JIRA_PRODUCT) {
            Placeholder.FromResource(com.atlassian.mobilekit.module.atlaskit.R.drawable.ic_jira_task)
        } else {
            Placeholder.FromResource(com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_document_filled)
        }

        binding.icon.load(
            model = modelId,
            placeholder = placeholder,
            cacheStrategy = CacheStrategy(DiskStrategy.All, true),
        )
    }

    /**
     * Measures from the timestamp to now at second resolution; for example, 90 seconds ago gives
     * "1 minute ago", and a null date gives an empty string.
     */
    private fun formatDateToRelative(timestamp: Date?): String {
        return timestamp?.let { date ->
            DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS).toString()
        }.orEmpty()
    }

    companion object {
        private val TIME_FORMAT = DateFormat.getTimeInstance(DateFormat.SHORT)
        private const val BLOG_POST_TYPE = "blogpost"
        private const val JIRA_PRODUCT = "jira"
    }
}
