/*
 * Draws one avatar tile in the picker. The padded tile loads the avatar image at a fixed large
 * size and shows a selection mark when chosen. The adapter sets listener and calls bind. A tap
 * then passes the bound avatar to that listener, if one is set.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewProjectAvatarPickerItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.`object`.UriUtils
import com.atlassian.android.jira.core.features.project.data.ProjectAvatar
import com.atlassian.mobilekit.glideextensions.ImageSize

import okhttp3.HttpUrl.Companion.toHttpUrl

internal class ProjectAvatarPickerItemView(context: Context) : ConstraintLayout(context) {

    var listener: ProjectAvatarPickerListener? = null
    var projectAvatar: ProjectAvatar? = null
        private set

    private val padding: Float by dimenFor(R.dimen.key_line_small)
    private val binding: ViewProjectAvatarPickerItemBinding

    init {
        binding = ViewProjectAvatarPickerItemBinding.inflate(layoutInflater, this)

        clipToPadding = false
        // The dimension is truncated to whole pixels and applied equally on all four sides.
        setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
    }

    fun bind(projectAvatar: ProjectAvatar, isSelected: Boolean) {
        setOnClickListener {
            listener?.onProjectAvatarSelected(projectAvatar)
        }

        // Takes the first entry of the urls map, so an avatar with no urls throws here. A
        // placeholder drawable is passed alongside the URL.
        binding.projectAvatarIv.setContainerAvatar(
            projectAvatar.urls.values.first().sizeAdjustedAvatar(),
            R.drawable.jira_ic_project_placeholder
        )

        binding.projectAvatarSelectedIv.isVisible = isSelected
        this.projectAvatar = projectAvatar
    }

    private fun String.sizeAdjustedAvatar(): String {
        // toHttpUrl throws if the string is not a valid http or https URL.
        return UriUtils.addOrReplaceSize(this.toHttpUrl(), ImageSize.XXXLARGE)
    }
}
