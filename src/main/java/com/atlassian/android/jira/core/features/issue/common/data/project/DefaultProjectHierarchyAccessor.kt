/*
 * Holds one nullable hierarchy in memory as a ViewModel; get returns whatever set stored last, or
 * null before any set.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels
import javax.inject.Inject

class DefaultProjectHierarchyAccessor @Inject constructor() : ProjectHierarchyAccessor, ViewModel() {
    /**
     * Makes a write on one thread visible to reads on other threads; there is no further locking.
     */
    @Volatile
    var hierarchy: ProjectIssueTypeHierarchyLevels? = null

    override fun get(): ProjectIssueTypeHierarchyLevels? = hierarchy

    override fun set(hierarchy: ProjectIssueTypeHierarchyLevels?) {
        this.hierarchy = hierarchy
    }
}
