/*
 * A text view that shows a direction icon at its end for whichever sort order is set in order.
 */
package com.atlassian.android.jira.core.features.search.orderby.presentation

import android.content.Context
import android.util.AttributeSet
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.features.search.data.SearchOrder
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

class OrderByItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SecureTextView(context, attrs, defStyleAttr) {

    var order: SearchOrder? = null
        set(value) {
            field = value
            // The icon sits in the end slot, and resource id 0 removes the drawable, so setting
            // order to null clears the icon.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, getResId(value), 0)
        }

    private fun getResId(order: SearchOrder?): Int {
        return when (order) {
            null -> 0
            SearchOrder.DESC -> R.drawable.jira_ic_orderby_desc
            else -> R.drawable.jira_ic_orderby_asc
        }
    }
}
