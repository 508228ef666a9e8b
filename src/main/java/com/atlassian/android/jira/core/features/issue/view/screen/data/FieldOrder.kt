/*
 * Holds an issue's field layout and its receipt time, used to judge expiry.
 */
package com.atlassian.android.jira.core.features.issue.view.screen.data

import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration

data class FieldOrder(
    val contentItems: List<Item>,
    val contextItemsCategories: List<ContextItemsCategory>,
    val receivedDate: DateTime,
    val tabsContextItems: List<Item> = emptyList()
) : Expirable {
    /**
     * Taken from the first PRIMARY category only; if there is none, the list is empty.
     */
    val primaryContextItems = contextItemsCategories.find { it.category == Category.PRIMARY }?.items ?: emptyList()
    val secondaryContextItems = contextItemsCategories.find { it.category == Category.SECONDARY }?.items ?: emptyList()

    /**
     * Expired only once more than DEFAULT_EXPIRY ms have passed since receipt; earlier dates never
     * count.
     */
    override fun expiredAt(date: DateTime): Boolean = Duration(receivedDate, date).millis > Expirable.DEFAULT_EXPIRY

    companion object {
        /**
         * No items, received at the epoch, so it counts as expired.
         */
        fun emptyInstance() = FieldOrder(emptyList(), emptyList(), DateTime(0L))
    }
}
