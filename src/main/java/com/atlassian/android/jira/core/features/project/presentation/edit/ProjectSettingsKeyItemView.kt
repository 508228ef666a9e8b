/*
 * Project-key row: fills the shared editable row from a ProjectKey item with its state, its key
 * text and the key label as hint.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.android.stringFor

class ProjectSettingsKeyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ProjectSettingsItemView(context, attrs, defStyleAttr), ProjectSettingsListItem<ProjectSettingsLineItem.ProjectKey> {

    private val hint by stringFor(R.string.project_settings_key_label)

    override fun bind(data: ProjectSettingsLineItem.ProjectKey) {
        bindState(data.state)
        binding.projectSettingsItemEt.setText(data.key)
        // Asks the keyboard to capitalize every character; this is only a keyboard hint, so the
        // text reaches the presenter exactly as typed.
        binding.projectSettingsItemEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        binding.projectSettingsItemV.hint = hint
    }
}
