/*
 * Renders the bottom-sheet row that stands for choosing no value. The constructor fixes layout
 * params, text size, padding and text color, and bind copies an AdapterItem.None's title and
 * switches the background between the theme's selected color and its selectable background.
 * Because bind sets the background in both branches, a recycled view never keeps the previous
 * item's selection state.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.getAttributeValue
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

class NoneItemView(context: Context) : SecureTextView(context) {
    private val padding by dimenFor(R.dimen.key_line)
    private val selectedBg by themeAttributeColorFor(R.attr.selectedBg)
    private val textColor by themeAttributeColorFor(R.attr.contentColor)

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setTextColor(themeAttributeColorFor(R.attr.contentColor).value)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenFor(R.dimen.jira_text_size_medium).value)
        setPaddingRelative(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
        // This runs after the earlier setTextColor call, so the delegated contentColor is the
        // color the view keeps.
        setTextColor(textColor)
    }

    fun bind(item: AdapterItem.None) {
        text = item.title
        if (item.isSelected) {
            // A flat selected color replaces any selectable background left by an earlier bind.
            setBackgroundColor(selectedBg)
        } else {
            setBackgroundResource(context.getAttributeValue(R.attr.selectableItemBackground))
        }
    }
}
