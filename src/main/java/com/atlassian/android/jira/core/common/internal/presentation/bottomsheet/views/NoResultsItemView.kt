/*
 * Configures a full-width text row for an empty-results state, all in the constructor: equal
 * key_line padding, the theme's secondary content color, the search summary text size and the
 * theme's selectable background; the class adds no methods of its own.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.getAttributeValue
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

class NoResultsItemView(context: Context) : SecureTextView(context) {
    private val padding by dimenFor(R.dimen.key_line)

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPaddingRelative(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
        setTextColor(themeAttributeColorFor(R.attr.secondaryContentColor).value)
        // COMPLEX_UNIT_PX takes the resolved dimension as raw pixels, so the value is used exactly
        // as the dimension lookup returned it.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenFor(R.dimen.search_summary_text_size).value)
        // The attribute's resolved value is used as a drawable resource id.
        setBackgroundResource(context.getAttributeValue(R.attr.selectableItemBackground))
    }
}
