package com.atlassian.jira.feature.project.impl.presentation

import com.atlassian.android.jira.core.features.project.presentation.ParentProjectsFragment

/**
 * The projects tab of the main screen: the project list and the project chosen from it, shown as
 * the parent projects screen shows them.
 */
class ProjectsTabFragment : ParentProjectsFragment()
