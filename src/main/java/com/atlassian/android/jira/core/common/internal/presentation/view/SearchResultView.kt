/*
 * Base row view for search results: it inflates a shared item layout into itself and exposes its
 * icon and name views. On each bind it sets either the themed selected colour or the default
 * selectable background, then hands the item to subclasses through onBind.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewSearchResultItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.getAttributeValue
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor

abstract class SearchResultView<T> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewSearchResultItemBinding.inflate(layoutInflater, this)

    val iconIv: ImageView
        get() = binding.iconIv

    val nameTv: TextView
        get() = binding.nameTv


    private val selectedBg by themeAttributeColorFor(R.attr.selectedBg)
    /**
     * Cached resource id of the theme's selectableItemBackground; 0 means not yet resolved, so
     * getNormalRes looks it up on first use.
     */
    internal var normalRes: Int = 0

    /**
     * The background is set before onBind, so a subclass that changes it in onBind wins.
     */
    fun bind(item: T, isSelected: Boolean) {
        if (isSelected) {
            setBackgroundColor(selectedBg)
        } else {
            setBackgroundResource(getNormalRes())
        }

        onBind(item, isSelected)
    }

    protected open fun onBind(item: T, isSelected: Boolean) {}

    private fun getNormalRes(): Int {
        if (normalRes == 0) {
            normalRes = context.getAttributeValue(R.attr.selectableItemBackground)
        }

        return normalRes
    }
}
