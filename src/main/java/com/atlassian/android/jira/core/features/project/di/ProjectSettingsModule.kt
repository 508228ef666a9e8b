package com.atlassian.android.jira.core.features.project.di

import com.atlassian.android.jira.core.features.board.features.presentation.BoardFeaturesFragment
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsFragment
import com.atlassian.android.jira.core.features.pvs.ui.ProjectOverviewFragment
import com.atlassian.android.jira.core.features.pvs.ui.SettingsTabFragment

/**
 * This abstract class carries no Dagger annotations. It only declares accessors for the settings,
 * board features, overview and settings tab fragments.
 */
abstract class ProjectSettingsModule {
    abstract fun getProjectSettingsFragment(): ProjectSettingsFragment
    abstract fun getBoardFeaturesFragment(): BoardFeaturesFragment
    abstract fun getProjectOverviewFragment(): ProjectOverviewFragment
    abstract fun getSettingsTabFragment(): SettingsTabFragment
}
