/*
 * Host callbacks for the create-project screen: receiving the created project, hiding the
 * close-create control, and back navigation inherited from BackNavigationManager.
 */
package com.atlassian.android.jira.core.features.project.presentation.create

import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.features.project.data.ProjectCreateResponse

interface CreateProjectDelegate : BackNavigationManager {

    fun onProjectCreated(projectCreateResponse: ProjectCreateResponse, hasBoard: Boolean)

    fun hideCloseCreate()

}
