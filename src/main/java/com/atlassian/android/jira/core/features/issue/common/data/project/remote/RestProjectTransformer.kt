/*
 * Maps project REST payloads to the app's Project and IssueType models, and reads the value out of
 * a boolean project property. The public overloads forward to extension functions declared in the
 * same class, so outside callers don't need those extensions in scope. The list conversion runs
 * the single-project conversion on each element. That conversion in turn converts each issue type
 * and picks one avatar URL.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.remote

import com.atlassian.android.jira.core.features.issue.common.data.project.Project
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote.RestIssueType
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.RestProject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import javax.inject.Inject
import org.joda.time.DateTime

class RestProjectTransformer @Inject constructor() {

    /**
     * The conversions below, for callers outside this transformer's scope.
     */
    @JvmName("restProjectsToAppModel")
    fun toAppModel(projects: List<RestProject>, isRecent: Boolean): List<Project> = projects.toAppModel(isRecent)

    /**
     * The JvmName keeps this member apart on the JVM from the RestProject extension below, because
     * both compile to the same parameter types. The List overload above needs its JvmName for the
     * same reason.
     */
    @JvmName("restProjectToAppModel")
    fun toAppModel(project: RestProject, isRecent: Boolean): Project = project.toAppModel(isRecent)

    @JvmName("propertyToAppModel")
    fun toAppModel(property: RestBooleanProjectProperty): Boolean = property.toAppModel()

    fun List<RestProject>.toAppModel(isRecent: Boolean) =
        map { restProject ->
            restProject.toAppModel(isRecent = isRecent)
        }

    /**
     * Null issueTypes become an empty list. receivedDate is the time of conversion, not a server
     * value, so converting the same payload twice gives different dates.
     */
    fun RestProject.toAppModel(isRecent: Boolean) =
        Project(
            id = id,
            key = key,
            name = name,
            description = description,
            avatar = selectAvatarUrlWithFallback(),
            projectType = ProjectType.CREATOR.from(projectTypeKey),
            issueTypes = issueTypes.orEmpty().toAppModelIssueType(),
            isRecent = isRecent,
            isSimplified = isSimplified,
            receivedDate = DateTime.now()
        )

    private fun List<RestIssueType>.toAppModelIssueType() =
        map { restIssueType ->
            restIssueType.toAppModel()
        }

    // Prefers the 48x48 avatar, otherwise the first one available
    private fun RestProject.selectAvatarUrlWithFallback(): String? {
        // Null avatarUrls and an empty map both yield null. For a map of "24x24" to a and "48x48"
        // to b, the result is b as a string.
        return avatarUrls?.let { projectAvatarUrls ->
            val defaultAvatarSize = projectAvatarUrls["48x48"]
            // Without a "48x48" entry, the first value in the map's own iteration order is used.
            defaultAvatarSize?.toString() ?: projectAvatarUrls.values.firstOrNull()?.toString()
        }
    }

    private fun RestIssueType.toAppModel() =
        IssueType(
            id = id,
            name = name,
            isSubtask = isSubtask,
            description = description,
            icon = iconUrl,
            hierarchyLevel = hierarchyLevel
        )

    internal fun RestBooleanProjectProperty.toAppModel(): Boolean = value
}
