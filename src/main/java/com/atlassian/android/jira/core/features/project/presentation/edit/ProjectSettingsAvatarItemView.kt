package com.atlassian.android.jira.core.features.project.presentation.edit

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.constraintlayout.widget.ConstraintLayout

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewProjectSettingsAvatarItemBinding
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.`object`.UriUtils
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsLineItem.ProjectAvatar
import com.atlassian.mobilekit.glideextensions.ImageSize
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal class ProjectSettingsAvatarItemView(context: Context) : ConstraintLayout(context),
    ProjectSettingsListItem<ProjectAvatar> {

    /**
     * Passing this as parent attaches the inflated layout directly to this view.
     */
    private val binding = ViewProjectSettingsAvatarItemBinding.inflate(layoutInflater, this)

    // view properties
    private val padding by dimenFor(R.dimen.key_line_xlarge)

    init {
        // Set here because the view is built in code, not inflated with parent params. It fills
        // the row width and wraps its height.
        layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
    }

    override fun bind(data: ProjectAvatar) {
        with(binding.projectSettingsAvatarIv) {
            setContainerAvatar(
                getSizeAdjustedAvatar(data),
                R.drawable.jira_ic_project_placeholder
            )
        }
    }

    /**
     * Returns the avatar link with its size parameter set to [ImageSize.XXXLARGE].
     */
    private fun getSizeAdjustedAvatar(it: ProjectAvatar): String {
        // An avatar that is not a valid http or https URL, such as an empty one, is passed on as
        // is, so an empty one shows the placeholder.
        val avatar = it.avatar.toHttpUrlOrNull() ?: return it.avatar
        return UriUtils.addOrReplaceSize(avatar, ImageSize.XXXLARGE)
    }
}
