/*
 * Project-name row: binds a ProjectName item into the shared editable row, setting its state, its
 * text and the name label as hint, while leaving the input type as the layout defines it.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import android.content.Context
import android.util.AttributeSet
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.android.stringFor

class ProjectSettingsNameItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ProjectSettingsItemView(context, attrs, defStyleAttr), ProjectSettingsListItem<ProjectSettingsLineItem.ProjectName> {

    private val hint by stringFor(R.string.project_settings_name_label)

    override fun bind(data: ProjectSettingsLineItem.ProjectName) {
        bindState(data.state)
        binding.projectSettingsItemEt.setText(data.name)
        binding.projectSettingsItemV.hint = hint
    }
}
