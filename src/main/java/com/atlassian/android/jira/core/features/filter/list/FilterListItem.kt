package com.atlassian.android.jira.core.features.filter.list

import com.atlassian.android.jira.core.features.filter.data.BaseFilter

/**
 * Represents a filter item of an adapter's view type.
 * View type 1 is a header, view type 2 is a filter.
 */
sealed class FilterListItem(val viewType: Int) {

    /**
     * Headers use fixed names and filters use a filter_ prefix, so id 42 gives filter_42 and never
     * clashes with a header id.
     */
    abstract val id: String

    object RecentFilterHeader : FilterListItem(1) {
        override val id: String = "RecentFilterHeader"
    }

    object FavouriteFilterHeader : FilterListItem(1) {
        override val id: String = "FavouriteFilterHeader"
    }

    object OtherFilterHeader : FilterListItem(1) {
        override val id: String = "OtherFilterHeader"
    }

    /**
     * isFavourite takes part in equality, so toggling it makes the item unequal to its old value.
     */
    data class FilterItem(val filter: BaseFilter, val isFavourite: Boolean) : FilterListItem(2) {
        override val id: String = "filter_${filter.id}"
    }
}
