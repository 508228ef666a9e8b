/*
 * Joins the setter and getter hierarchy interfaces into one type, adding no members.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.android.jira.core.features.issue.common.data.project.GetProjectHierarchy
import com.atlassian.android.jira.core.features.issue.common.data.project.SetProjectHierarchy

interface ProjectHierarchyAccessor : SetProjectHierarchy, GetProjectHierarchy
