/*
 * Converts project data into the app's models: Apollo GraphQL responses and REST DTOs come in, and
 * a ProjectUpdateRequest is turned back into its REST form. GraphQL results go through
 * ProjectFragment.toModel, which maps its boards through the top-level mapIfLocationSupported
 * function. Only project-located boards reach BoardShortFragment.toModel, which in turn maps the
 * board's Location. Most required fields go through requireNotNull, so a missing value throws
 * IllegalArgumentException rather than producing a partial model. Several models are stamped with
 * DateTime.now() at mapping time, so the timestamp records when conversion happened.
 */
package com.atlassian.android.jira.core.features.project.data.remote

import com.apollographql.apollo3.api.ApolloResponse
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.atlassian.android.jira.core.features.project.data.AvatarUrls
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.features.project.data.Permissions
import com.atlassian.android.jira.core.features.project.data.ProjectAvatar
import com.atlassian.android.jira.core.features.project.data.ProjectAvatars
import com.atlassian.android.jira.core.features.project.data.ProjectCentricSelection
import com.atlassian.android.jira.core.features.project.data.ProjectCreateInfo
import com.atlassian.android.jira.core.features.project.data.ProjectCreateResponse
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectSettings
import com.atlassian.android.jira.core.features.project.data.ProjectTemplate
import com.atlassian.android.jira.core.features.project.data.ProjectUpdateRequest
import com.atlassian.android.jira.core.features.project.data.ProjectsAndUserCentricBoards
import com.atlassian.android.jira.core.features.project.data.Queue
import com.atlassian.android.jira.core.features.project.data.UserCentricInfo
import com.atlassian.android.jira.core.features.project.data.UserProject
import com.atlassian.android.jira.core.features.project.data.UserProjectsResult
import com.atlassian.android.jira.core.graphql.board.RequestPersonalBoardSearchQuery
import com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment
import com.atlassian.android.jira.core.graphql.fragment.ProjectFragment
import com.atlassian.android.jira.core.graphql.fragment.QueueFragment
import com.atlassian.android.jira.core.graphql.project.GetProjectByKeyRequestQuery
import com.atlassian.android.jira.core.graphql.project.ProjectCentricProjectRequestQuery
import com.atlassian.android.jira.core.graphql.project.ProjectCentricSearchRequestQuery
import javax.inject.Inject
import okhttp3.HttpUrl
import org.joda.time.DateTime
import com.atlassian.android.jira.core.graphql.type.BoardLocationType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * The transformer holds no state; its converters are member extensions, so callers need an
 * instance in scope, for example inside with(transformer).
 */
@Suppress("TooManyFunctions")
class RestProjectTransformer @Inject constructor() {

    /**
     * A response with null data yields three empty lists here instead of throwing, unlike the
     * single-project converters below.
     */
    fun ApolloResponse<ProjectCentricSearchRequestQuery.Data>.toModel(): ProjectsAndUserCentricBoards {
        val projects = data?.mobile?.projects.orEmpty().map { it.projectFragment.toModel() }
        val favoriteProjects =
            data?.mobile?.favourites.orEmpty().map { it.projectFragment.toModel() }

        // The two-argument call resolves to the top-level mapIfLocationSupported, so user-located
        // boards are dropped and any other location type throws.
        val boards =
            data?.mobile?.personalBoards.orEmpty().mapNotNull {
                mapIfLocationSupported(it.boardShortFragment) {
                    toModel()
                }
            }

        return ProjectsAndUserCentricBoards(
            projects = projects,
            favouriteProjects = favoriteProjects,
            userCentricBoards = boards
        )
    }

    /**
     * Null data, mobile or project all surface as IllegalArgumentException from requireNotNull.
     */
    fun ApolloResponse<ProjectCentricProjectRequestQuery.Data>.toModel(): ProjectInfo {
        val data = data

        val projectFragment = requireNotNull(data?.mobile?.project?.projectFragment)

        return projectFragment.toModel()
    }

    fun ApolloResponse<GetProjectByKeyRequestQuery.Data>.toProjectInfo(): ProjectInfo {
        val data = data

        val project = requireNotNull(data?.mobile?.project?.projectFragment)

        return project.toModel()
    }

    /**
     * Takes bare query Data rather than an ApolloResponse; a null mobile and a null project each
     * throw.
     */
    fun GetProjectByKeyRequestQuery.Data.toModel(): ProjectInfo {
        val data =
            requireNotNull(this.mobile)
        val projectsData = requireNotNull(data.project)

        return projectsData.projectFragment.toModel()
    }

    /**
     * Unlike the search converter, a missing personalBoards list throws here instead of becoming
     * empty.
     */
    fun ApolloResponse<RequestPersonalBoardSearchQuery.Data>.toModel(accountId: String): UserCentricInfo {
        val data = data
        val personalBoards =
            requireNotNull(data?.mobile?.personalBoards)

        // User-located boards are skipped, so the result can hold fewer boards than the response,
        // possibly none.
        val boards = personalBoards.mapNotNull {
            mapIfLocationSupported(it.boardShortFragment) {
                toModel()
            }
        }

        return UserCentricInfo(
            accountId,
            boards,
            DateTime.now()
        )
    }

    /**
     * id, key, name, avatarUrl and projectTypeKey are mandatory; the first null among them throws
     * and aborts the whole mapping.
     */
    fun ProjectFragment.toModel(): ProjectInfo {
        val id = requireNotNull(id)
        val key = requireNotNull(key)
        val name = requireNotNull(name)
        val avatarUrl = requireNotNull(avatarUrl)
        val type = ProjectType.CREATOR.from(requireNotNull(projectTypeKey))
        // A null boards list becomes an empty one, and boards located at a user are filtered out.
        val boards = boards.orEmpty().mapNotNull { nullableBoardData ->
            mapIfLocationSupported(nullableBoardData.boardShortFragment) {
                toModel()
            }
        }

        // Optional flags default to false, description to an empty string, and categories are
        // always an empty list here.
        return ProjectInfo(
            id = id,
            key = key,
            name = name,
            avatarUrl = avatarUrl,
            projectType = type,
            boards = boards,
            categories = listOf(),
            description = description.orEmpty(),
            canEditSettings = canEditSettings!!,
            simplified = simplified ?: false,
            lastAccessed = lastAccessed,
            timestamp = DateTime.now(),
            isPrivate = isPrivate ?: false,
            isFavourite = isFavourite ?: false
        )
    }

    fun BoardShortFragment.toModel(): BoardInfo {
        return BoardInfo(
            id = requireNotNull(id),
            type = requireNotNull(type),
            name = requireNotNull(name),
            self = requireNotNull(selfLink),
            moduleKey = requireNotNull(moduleKey),
            location = requireNotNull(location).toModel(),
            lastAccessed = lastAccessed,
            isNextGen = requireNotNull(isNextGen)
        )
    }

    /**
     * The type is matched by its string name, so it must equal a LocationType constant exactly; a
     * null type becomes the text "null" and valueOf throws IllegalArgumentException.
     */
    fun BoardShortFragment.Location.toModel() = LocationInfo(
        type = LocationInfo.LocationType.valueOf("$type"),
        id = requireNotNull(id).toLong(),
        key = requireNotNull(contextualKey),
        name = requireNotNull(name),
        avatarUrl = avatarUrl
    )

    /**
     * The id arrives as a string; a non-numeric value makes toLong throw NumberFormatException.
     */
    fun QueueFragment.toModel(): Queue = Queue(
        id = requireNotNull(id).toLong(),
        name = requireNotNull(name),
        jql = requireNotNull(jql),
        fields = requireNotNull(fields),
        issueCount = requireNotNull(issueCount)
    )

    /**
     * Extends Throwable rather than Exception, so a catch of Exception does not catch it.
     */
    class UnsupportedBoardLocationException : Throwable()

    fun RestUserProjectsResult.toUserProject() = UserProjectsResult(
        isLast = isLast,
        maxResults = maxResults,
        nextPage = nextPage,
        self = self,
        startAt = startAt,
        total = total,
        values = values.map { it.toUserProject() }
    )

    private fun RestUserProject.toUserProject() = UserProject(
        avatarUrls = avatarUrls.toAvatarUrls(),
        id = id,
        isPrivate = isPrivate,
        key = key,
        name = name,
        projectTypeKey = projectTypeKey,
        simplified = simplified,
        permissions = permissions.toPermissions(),
        favourite = favourite
    )

    private fun RestAvatarUrls.toAvatarUrls() = AvatarUrls(
        x16 = x16,
        x24 = x24,
        x32 = x32,
        x48 = x48
    )

    private fun RestPermissions.toPermissions() = Permissions(canEdit = canEdit)

    /**
     * newBuilder keeps the base URL's scheme, host and port and replaces its path with returnUrl;
     * OkHttp requires that path to start with a slash, otherwise it throws
     * IllegalArgumentException.
     */
    fun RestProjectCreateResponse.toProjectCreateResponse(baseUrl: HttpUrl) =
        ProjectCreateResponse(
            returnUrl = baseUrl.newBuilder().encodedPath(returnUrl).build(),
            projectId = projectId,
            projectKey = projectKey,
            projectName = projectName,
            simplified = simplified
        )

    /**
     * Each template is built with the same baseUrl.
     */
    fun RestProjectCreateInfo.toProjectCreateInfo(baseUrl: HttpUrl) =
        ProjectCreateInfo(
            minNameLength = minNameLength,
            maxNameLength = maxNameLength,
            projectTemplates = projectTemplates.map { ProjectTemplate(it, baseUrl) }
        )

    /**
     * Exactly one of the two fields is set: with boards [B1, B2] the selection is (B1, null); with
     * no boards it is (null, project id).
     */
    fun ProjectInfo.toProjectCentricSelection(): ProjectCentricSelection {
        val scopedId = if (boards.isEmpty()) {
            id
        } else {
            null
        }

        return when (boards.firstOrNull()) {
            null -> ProjectCentricSelection(boardInfo = null, projectId = scopedId)
            else -> ProjectCentricSelection(boardInfo = boards.first(), projectId = scopedId)
        }
    }

    /**
     * The avatar is the first value of avatarUrls, falling back to an empty string when the map
     * has no entries.
     */
    fun RestProjectSettings.toModel() =
        ProjectSettings(name, key, avatarUrls.values.firstOrNull().orEmpty(), DateTime.now())

    fun RestProjectAvatar.toModel() = ProjectAvatar(
        id,
        owner,
        isSystemAvatar,
        isSelected,
        isDeletable,
        urls,
        selected,
        fileName
    )

    /**
     * System and custom avatars are mapped separately, and the pair shares one timestamp.
     */
    fun RestProjectAvatars.toModel() =
        ProjectAvatars(system.map { it.toModel() }, custom.map { it.toModel() }, DateTime.now())

    /**
     * Runs in the opposite direction, from the domain request to the REST body.
     */
    fun ProjectUpdateRequest.toRestProjectUpdateRequest() =
        RestProjectUpdateRequest(name, key, avatarId)
}

/**
 * Maps boards located in a project; boards located at a user are skipped.
 */
@Throws(RestProjectTransformer.UnsupportedBoardLocationException::class)
fun mapIfLocationSupported(
    boardShortFragment: BoardShortFragment,
    mapBlock: BoardShortFragment.() -> BoardInfo
): BoardInfo? {
    // A board without a location fails with IllegalArgumentException, not with
    // UnsupportedBoardLocationException.
    val location = boardShortFragment.location
        ?: throw IllegalArgumentException("Board Location cannot be null")

    // PROJECT boards go through mapBlock, USER boards give null for mapNotNull to drop, and every
    // other type throws.
    return when (location.type) {
        BoardLocationType.PROJECT -> mapBlock(boardShortFragment)
        BoardLocationType.USER -> null
        else -> throw RestProjectTransformer.UnsupportedBoardLocationException()
    }
}

private const val LOG_TAG = "ProjectConversionUtils"

/**
 * Applies [map] only to boards located on a user or a project; any other location is logged and yields null.
 */
fun <T> BoardShortFragment.mapIfLocationSupported(map: (BoardShortFragment) -> T): T? {
    // Unlike the function above, this variant accepts USER boards as well, and a missing location
    // yields null instead of throwing.
    return when (location?.type) {
        BoardLocationType.USER, BoardLocationType.PROJECT -> map(this)
        else -> {
            // The exception is created only as the log payload and is never thrown.
            Sawyer.safe.wtf(
                LOG_TAG,
                RestProjectTransformer.UnsupportedBoardLocationException(),
                "unsupported board location: ${location?.type?.name}"
            )
            null
        }
    }
}
