/*
 * Shows one section title row in the notifications list. Assigning lineItem sets the title text: a
 * string resource for the relative periods, or the item's date formatted with a pattern for the
 * Month and MonthOfYear cases. Padding, horizontal orientation and full-width layout params are
 * applied once in init. clearCallback is only stored here, for the owner to set and use.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewNotificationsV3HeaderItemBinding
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationLineItem.HeaderItem

class NotificationHeaderView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr),
    NotificationListItem<HeaderItem> {

    override var lineItem: HeaderItem? = null
        set(value) {
            // The view is bound before the backing field is stored; assigning null clears the
            // stored item but leaves the previous title text on screen.
            if (value != null) {
                bind(value)
            }
            field = value
        }

    /**
     * Nothing in this class calls it.
     */
    var clearCallback: ((HeaderItem) -> Unit)? = null

    private val binding = ViewNotificationsV3HeaderItemBinding.inflate(layoutInflater, this)

    private val horizontalPadding by dimenInPxFor(R.dimen.notifications_v3_horizontal_padding)
    private val verticalPadding by dimenInPxFor(R.dimen.notifications_v3_header_vertical_padding)

    init {
        // The same horizontal value is used on both sides and the same vertical value on top and
        // bottom.
        setPadding(
            horizontalPadding, verticalPadding,
            horizontalPadding, verticalPadding
        )
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun bind(header: HeaderItem) {
        // The when has no else branch, so each HeaderItem subtype must map to a title here; Month
        // shows only the month name, while MonthOfYear adds the year.
        binding.headerTitle.text =
            when (header) {
                is HeaderItem.Today -> resources.getString(R.string.notifications_v3_header_title_today)
                is HeaderItem.Yesterday -> resources.getString(R.string.notifications_v3_header_title_yesterday)
                is HeaderItem.ThisWeek -> resources.getString(R.string.notifications_v3_header_title_this_week)
                is HeaderItem.ThisMonth -> resources.getString(R.string.notifications_v3_header_title_this_month)
                is HeaderItem.Month -> header.date.toString(MONTH_FORMAT)
                is HeaderItem.MonthOfYear -> header.date.toString(MONTH_OF_YEAR_FORMAT)
            }
    }

    companion object {
        private const val MONTH_FORMAT = "MMMM"
        private const val MONTH_OF_YEAR_FORMAT = "MMMM YYYY"
    }
}
