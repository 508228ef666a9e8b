/*
 * Callbacks the template onboarding screen uses to hand a chosen template back to its host, which
 * also handles back presses.
 */
package com.atlassian.android.jira.core.features.project.presentation.create

import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.features.project.data.ProjectTemplate

interface ProjectTemplateOnboardingDelegate : BackNavigationManager {

    fun setTemplate(template: ProjectTemplate)
}
