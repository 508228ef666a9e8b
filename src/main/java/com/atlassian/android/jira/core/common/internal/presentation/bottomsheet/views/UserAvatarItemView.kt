/*
 * Avatar-and-name row for bottom-sheet user lists. Construction inflates the binding with this
 * ConstraintLayout as parent and sets full width and equal key_line padding. bind then applies one
 * AvatarConfig: selection background, avatar source, title and the icon's start margin. Each of
 * these is set on every call, so a reused view carries nothing over from its previous config.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateMarginsRelative
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewAvatarItemBinding
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.getAttributeValue
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

class UserAvatarItemView(context: Context) : ConstraintLayout(context) {
    /**
     * Inflated before init runs, so bind can reach icon and mainTitle.
     */
    private val binding = ViewAvatarItemBinding.inflate(layoutInflater, this)

    private val padding by dimenFor(R.dimen.key_line)
    private val iconMarginTopGone by dimenFor(R.dimen.key_line_xsmall)
    private val selectedBg by themeAttributeColorFor(R.attr.selectedBg)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setPaddingRelative(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
    }

    fun bind(config: AvatarConfig) {
        if (config.isSelected) {
            setBackgroundColor(selectedBg)
        } else {
            setBackgroundResource(context.getAttributeValue(R.attr.selectableItemBackground))
        }

        // A local avatar resource takes precedence over the remote avatar URL
        config.avatarRes?.let { binding.icon.setUserAvatarResource(it) }
            ?: binding.icon.setUserAvatar(config.avatarUrl)
        binding.mainTitle.text = config.title
        (binding.icon.layoutParams as? ViewGroup.MarginLayoutParams)?.updateMarginsRelative(
            start = iconMarginTopGone.toInt()
        )
    }
}
