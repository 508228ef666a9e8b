package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.jira.feature.project.GetProjectHierarchy
import com.atlassian.jira.feature.project.SetProjectHierarchy

/**
 * One implementation serves both as SetProjectHierarchy and GetProjectHierarchy.
 */
interface ProjectHierarchyAccessor : SetProjectHierarchy, GetProjectHierarchy
