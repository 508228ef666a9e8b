/*
 * Renders one IconTitleSubtitleConfig as a full-width, padded row built from an inflated binding.
 * bind fills the title, then the icon, then the subtitle and the icon's top margin, then the
 * selection look. Selection is drawn in one of two ways. Multi-select shows a checkable indicator
 * on a cleared background. Any other style shows a highlight colour or a selectable background,
 * with the indicator hidden. isItemSelected mirrors the last bound config's flag, and
 * overrideIconWithResource swaps in a drawable until the next bind.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateMarginsRelative
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewIconTitleSubtitleItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.android.getAttributeValue
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.mobilekit.module.atlaskit.components.AvatarSize

/**
 * Only a Context constructor is declared, so the lint check for the XML-inflation constructors is
 * silenced.
 */
@SuppressLint("ViewConstructor")
class IconTitleSubtitleItemView(context: Context) : ConstraintLayout(context) {

    /**
     * Inflates the item layout with this view as its parent.
     */
    private val binding = ViewIconTitleSubtitleItemBinding.inflate(layoutInflater, this)

    private val padding by dimenInPxFor(R.dimen.key_line)
    private val iconMarginTop by dimenInPxFor(com.atlassian.android.jira.core.base.R.dimen.key_line_small)
    private val iconMarginTopGone by dimenInPxFor(com.atlassian.android.jira.core.base.R.dimen.key_line_xsmall)
    private val selectedBg by themeAttributeColorFor(com.atlassian.android.jira.core.base.R.attr.selectedBg)

    /**
     * Updated only by bind, so it reflects the most recently bound config.
     */
    var isItemSelected: Boolean = false
        private set

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPaddingRelative(padding, padding, padding, padding)
    }

    fun bind(config: IconTitleSubtitleConfig) = with(binding) {
        mainTitle.text = config.title

        bindIconConfig(config)
        bindSubtitleConfig(config)
        bindSelectedStateConfig(config)
    }

    /**
     * Shows the drawable [resId] as the icon, in place of the one the config bound.
     */
    fun overrideIconWithResource(@DrawableRes resId: Int) = with(binding) {
        // Avatar size is left as set by the last bind, and a later bind replaces this drawable
        // from the config.
        icon.visibility = View.VISIBLE
        icon.setContainerAvatarResource(resId)
    }

    private fun bindIconConfig(iconTitleSubtitleConfig: IconTitleSubtitleConfig) = with(binding) {
        // Container icons use XSMALL and avatars use SMALL. The fallback drawable is passed only
        // when defaultResource is non-null. NoIcon hides the view with GONE.
        when (val iconConfig = iconTitleSubtitleConfig.icon) {
            is IconConfig.Icon -> {
                icon.visibility = View.VISIBLE
                when (iconConfig.iconType) {
                    IconType.Container -> {
                        icon.setSize(AvatarSize.XSMALL)
                        if (iconConfig.defaultResource != null) {
                            icon.setContainerAvatar(iconConfig.url, iconConfig.defaultResource)
                        } else {
                            icon.setContainerAvatar(iconConfig.url)
                        }
                    }
                    IconType.Avatar -> {
                        icon.setSize(AvatarSize.SMALL)
                        if (iconConfig.defaultResource != null) {
                            icon.setUserAvatar(iconConfig.url, iconConfig.defaultResource)
                        } else {
                            icon.setUserAvatar(iconConfig.url)
                        }
                    }
                }
            }
            is IconConfig.NoIcon ->
                icon.visibility = View.GONE
        }
    }

    private fun bindSubtitleConfig(iconTitleSubtitleConfig: IconTitleSubtitleConfig) = with(binding) {
        // Only the two subtitle variants have a description. For IconTitle and TitleOnly this is
        // null, which clears any text left from an earlier bind.
        val description = when (iconTitleSubtitleConfig) {
            is IconTitleSubtitleConfig.TitleSubtitle -> iconTitleSubtitleConfig.description
            is IconTitleSubtitleConfig.IconTitleSubtitle -> iconTitleSubtitleConfig.description
            else -> null
        }

        subtitle.text = description

        val hasIcon = iconTitleSubtitleConfig.icon is IconConfig.Icon
        // A blank description such as "  " counts as none and hides the subtitle.
        val hasDescription = !description.isNullOrBlank()

        ViewUtils.visibleIf(hasDescription, subtitle)
        icon.layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams) {
                it.updateMarginsRelative(
                    top = when {
                        // For example, IconTitleSubtitle with an Icon and description "Due today"
                        // gets key_line_small. TitleSubtitle (no icon) or any row without a
                        // description gets key_line_xsmall.
                        !hasDescription || !hasIcon -> iconMarginTopGone
                        else -> iconMarginTop
                    })
            }
        }
    }

    private fun bindSelectedStateConfig(iconTitleSubtitleConfig: IconTitleSubtitleConfig) = with(binding) {
        isItemSelected = iconTitleSubtitleConfig.isSelected
        // Any selection style other than MultiSelectIcon takes the single-select path.
        if (iconTitleSubtitleConfig.selectedStateConfig is SelectedStateConfig.MultiSelectIcon) {
            bindMultiSelect(iconTitleSubtitleConfig)
        } else {
            bindSingleSelect(iconTitleSubtitleConfig)
        }
    }

    private fun bindSingleSelect(iconTitleSubtitleConfig: IconTitleSubtitleConfig) = with(binding) {
        if (iconTitleSubtitleConfig.isSelected) {
            // A selected row gets the theme's selectedBg colour, and an unselected one the theme's
            // selectableItemBackground drawable.
            setBackgroundColor(selectedBg)
        } else {
            setBackgroundResource(context.getAttributeValue(R.attr.selectableItemBackground))
        }
        selectedStateIv.visibility = View.GONE
    }

    private fun bindMultiSelect(iconTitleSubtitleConfig: IconTitleSubtitleConfig) = with(binding) {
        // Clears the background so selection is shown only by the indicator's checked state. The
        // content description gives screen readers that state.
        setBackgroundResource(0)
        selectedStateIv.isChecked = iconTitleSubtitleConfig.isSelected
        selectedStateIv.contentDescription = if (iconTitleSubtitleConfig.isSelected) {
            context.getString(R.string.multi_select_item_selected_state_selected)
        } else {
            context.getString(R.string.multi_select_item_selected_state_not_selected)
        }
        selectedStateIv.visibility = View.VISIBLE
    }
}
