/*
 * Contract the overview screen uses to open settings screens, show errors and follow which
 * settings page is selected.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.project.data.ProjectInfo

interface ProjectSettingsDelegate {
    enum class SettingPage {
        ProjectDetails, BoardFeatures
    }

    abstract val selectedSettingPage: LiveData<SettingPage>

    fun openProjectSettingsScreen(projectInfo: ProjectInfo)
    fun openBoardFeaturesScreen(projectInfo: ProjectInfo)
    fun showError(error: Throwable, requestCode: Int, action: () -> Unit)
}
