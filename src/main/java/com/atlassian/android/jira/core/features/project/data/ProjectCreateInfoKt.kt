@file:JvmName("ProjectCreateInfoKt")

package com.atlassian.android.jira.core.features.project.data

/**
 * Each key is matched exactly, with no prefix matching. Every key here is also accepted in the
 * default mode.
 */
private val nextGenProjectTemplateKeys = listOf(
    "com.pyxis.greenhopper.jira:gh-simplified-agility-kanban",
    "com.pyxis.greenhopper.jira:gh-simplified-agility-scrum",
    "com.pyxis.greenhopper.jira:gh-simplified-agility",
    "com.pyxis.greenhopper.jira:gh-simplified-simple"
)

/**
 * List of project template keys the mobile application supports.
 */
private val mobileSupportedProjectTemplateKeys = nextGenProjectTemplateKeys + listOf(
    "com.atlassian.jira-core-project-templates:jira-core-simplified-project-management",
    "com.atlassian.jira-core-project-templates:jira-core-simplified-task-tracking",
    "com.atlassian.jira-core-project-templates:jira-core-simplified-process-control"
)

/**
 * Filters out [ProjectTemplate] instances whose [ProjectTemplate.key] is not found in [mobileSupportedProjectTemplateKeys],
 * or in [nextGenProjectTemplateKeys] when [onlyNextGenProjects] is set.
 */
fun List<ProjectTemplate>.filterMobileOnlyProjectTemplates(onlyNextGenProjects: Boolean = false): List<ProjectTemplate> = filter {
    // Here only the four gh-simplified keys pass. Templates with other keys are dropped. Input
    // order and duplicates are kept.
    if (onlyNextGenProjects) {
        it.key in nextGenProjectTemplateKeys
    } else {
        // Here the three core-simplified keys also pass, so seven keys in total.
        it.key in mobileSupportedProjectTemplateKeys
    }
}
