/*
 * Holds the most recently selected project in a ViewModel, written by the selection callback and
 * read by the lookup.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import javax.inject.Inject

internal class DefaultCurrentProject @Inject constructor() : ViewModel(), CurrentProject {

    /**
     * Volatile makes a write from one thread visible to reads on other threads; null means no
     * selection yet.
     */
    @Volatile
    private var project: BasicProject? = null

    /**
     * Throws until a project has been set.
     */
    override fun execute() = project ?: throw IllegalArgumentException("Error: GetCurrentProject::execute() called before OnProjectSelectionChanged::execute()")

    /**
     * A later call simply replaces the stored project.
     */
    override fun execute(basicProject: BasicProject) {
        project = basicProject
    }
}
