/*
 * Converts app-level project data to local database models and back, as member extension functions
 * on an injectable, stateless class, so callers must have the transformer in scope (for example
 * with `with(transformer)`) to call them. Composite types convert by mapping each nested list in
 * order: project bundles go through projects, boards and locations; categories through queues;
 * avatar sets through single avatars; paged user-project results through projects, avatar URLs and
 * permissions. Most fields are copied unchanged. The exceptions are the project type, stored as a
 * key through ProjectType.CREATOR; the location type, stored as a string; queue issue counts,
 * dropped when saving; and null description and simplified values, defaulted when reading.
 */
package com.atlassian.android.jira.core.features.project.data.local

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.atlassian.android.jira.core.features.project.data.AvatarUrls
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.Categories
import com.atlassian.android.jira.core.features.project.data.Category
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.features.project.data.NavItem
import com.atlassian.android.jira.core.features.project.data.Permissions
import com.atlassian.android.jira.core.features.project.data.ProjectAvatar
import com.atlassian.android.jira.core.features.project.data.ProjectAvatars
import com.atlassian.android.jira.core.features.project.data.ProjectCentricSelection
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectSettings
import com.atlassian.android.jira.core.features.project.data.ProjectsAndUserCentricBoards
import com.atlassian.android.jira.core.features.project.data.Queue
import com.atlassian.android.jira.core.features.project.data.QueueCount
import com.atlassian.android.jira.core.features.project.data.QueueIssueCount
import com.atlassian.android.jira.core.features.project.data.UserCentricInfo
import com.atlassian.android.jira.core.features.project.data.UserProject
import com.atlassian.android.jira.core.features.project.data.UserProjectsResult
import javax.inject.Inject

/**
 * Responsible for transforming project models to db models and back.
 */
class DbProjectTransformer @Inject constructor() {

    /**
     * Transforms a projects and user centric models to db models.
     */
    fun ProjectsAndUserCentricBoards.toDb() =
        DbProjectsAndUserCentricBoards(
            projects = projects.map { it.toDb() },
            favouriteProjects = favouriteProjects.map { it.toDb() },
            userCentricBoards = userCentricBoards.map { it.toDb() }
        )

    /**
     * Transforms project models to db models.
     */
    fun ProjectInfo.toDb() =
        DbProjectInfo(
            id = id,
            key = key,
            name = name,
            avatarUrl = avatarUrl,
            projectTypeKey = ProjectType.CREATOR.getKey(projectType),
            boards = boards.map { it.toDb() },
            categories = categories.map { it.toDb() },
            description = description,
            canEditSettings = canEditSettings,
            simplified = simplified,
            lastAccessed = lastAccessed,
            timestamp = timestamp,
            isPrivate = isPrivate,
            isFavourite = isFavourite
        )

    /**
     * Transforms db projects and user centric models to models.
     */
    fun DbProjectsAndUserCentricBoards.toModel() =
        ProjectsAndUserCentricBoards(
            projects = projects.map { it.toModel() },
            favouriteProjects = favouriteProjects.map { it.toModel() },
            userCentricBoards = userCentricBoards.map { it.toModel() }
        )

    /**
     * Transforms db projects to models.
     */
    fun DbProjectInfo.toModel() =
        ProjectInfo(
            id = id,
            key = key,
            name = name,
            avatarUrl = avatarUrl,
            projectType = ProjectType.CREATOR.from(projectTypeKey),
            boards = boards.map { it.toModel() },
            categories = categories.map { it.toModel() },
            description = description ?: "",
            canEditSettings = canEditSettings,
            simplified = simplified ?: false,
            lastAccessed = lastAccessed,
            timestamp = timestamp,
            isPrivate = isPrivate,
            isFavourite = isFavourite
        )

    /**
     * Rebuilds an account's board list by converting each board, including its location. The
     * account id and timestamp are copied, so a round trip through UserCentricInfo.toDb keeps all
     * three fields.
     */
    fun DbUserCentricInfo.toModel() =
        UserCentricInfo(
            accountId = accountId,
            boards = boards.map { it.toModel() },
            timestamp = timestamp
        )

    /**
     * Mirror of DbUserCentricInfo.toModel; board order is preserved and an empty list stays empty.
     */
    fun UserCentricInfo.toDb() =
        DbUserCentricInfo(
            accountId = accountId,
            boards = boards.map { it.toDb() },
            timestamp = timestamp
        )

    /**
     * The location goes through DbLocation.toModel, so a board whose stored location type is not a
     * valid enum name fails to convert and aborts the whole enclosing list mapping.
     */
    fun DbBoardInfo.toModel() =
        BoardInfo(
            id = id,
            type = type,
            name = name,
            self = self,
            moduleKey = moduleKey,
            location = location.toModel(),
            lastAccessed = lastAccessed,
            isNextGen = isNextGen
        )

    /**
     * Converts the nested location to its stored string form; every other board field is copied as
     * is.
     */
    fun BoardInfo.toDb() =
        DbBoardInfo(
            id = id,
            type = type,
            name = name,
            self = self,
            moduleKey = moduleKey,
            location = location.toDb(),
            lastAccessed = lastAccessed,
            isNextGen = isNextGen
        )

    /**
     * `valueOf` needs the stored string to match a LocationType constant name exactly, including
     * case; any other string throws IllegalArgumentException. LocationInfo.toDb writes the value
     * read back here.
     */
    fun DbLocation.toModel() =
        LocationInfo(
            type = LocationInfo.LocationType.valueOf(type),
            id = id,
            key = key,
            name = name,
            avatarUrl = avatarUrl
        )

    /**
     * Stores the enum through `toString()`, which for an enum without an override is the constant
     * name that `valueOf` expects on the way back.
     */
    fun LocationInfo.toDb() =
        DbLocation(
            type = type.toString(),
            id = id,
            key = key,
            name = name,
            avatarUrl = avatarUrl
        )

    /**
     * The issue count is read back as stored. Queues saved through Queue.toDb therefore come back
     * with a null count.
     */
    fun DbQueue.toModel(): Queue =
        Queue(
            name = name,
            id = id,
            jql = jql,
            fields = fields,
            issueCount = issueCount
        )

    /**
     * A null board stays null through the safe call; otherwise the board and its location are
     * converted.
     */
    fun DbProjectCentricSelection.toModel(): ProjectCentricSelection =
        ProjectCentricSelection(
            boardInfo = boardInfo?.toModel(),
            projectId = projectId
        )

    /**
     * Mirror of DbProjectCentricSelection.toModel, with the same null handling for boardInfo.
     */
    fun ProjectCentricSelection.toDb(): DbProjectCentricSelection =
        DbProjectCentricSelection(
            projectId = projectId,
            boardInfo = boardInfo?.toDb()
        )

    /**
     * The database field is spelled timeStamp and the model field timestamp; this mapping links
     * the two names.
     */
    fun DbProjectSettings.toModel(): ProjectSettings =
        ProjectSettings(
            name = name,
            key = key,
            avatarUrl = avatarUrl,
            timestamp = timeStamp
        )

    /**
     * Reverse of the rename above, from timestamp back to timeStamp.
     */
    fun ProjectSettings.toDb(): DbProjectSettings =
        DbProjectSettings(
            name = name,
            key = key,
            avatarUrl = avatarUrl,
            timeStamp = timestamp
        )

    /**
     * Copies both isSelected and selected. urls is passed through without conversion, so both
     * sides use the same type for it.
     */
    fun DbProjectAvatar.toModel(): ProjectAvatar =
        ProjectAvatar(
            id = id,
            owner = owner,
            isSystemAvatar = isSystemAvatar,
            isSelected = isSelected,
            isDeletable = isDeletable,
            urls = urls,
            selected = selected,
            fileName = fileName
        )

    /**
     * Field-for-field mirror of DbProjectAvatar.toModel.
     */
    fun ProjectAvatar.toDb(): DbProjectAvatar =
        DbProjectAvatar(
            id = id,
            owner = owner,
            isSystemAvatar = isSystemAvatar,
            isSelected = isSelected,
            isDeletable = isDeletable,
            urls = urls,
            selected = selected,
            fileName = fileName
        )

    /**
     * Converts system and custom avatars as separate lists and keeps their order. Empty lists map
     * to empty lists.
     */
    fun ProjectAvatars.toDb(): DbProjectAvatars =
        DbProjectAvatars(
            system = system.map { it.toDb() },
            custom = custom.map { it.toDb() },
            timestamp = timestamp
        )

    /**
     * Mirror of ProjectAvatars.toDb, rebuilding both lists and keeping the timestamp.
     */
    fun DbProjectAvatars.toModel(): ProjectAvatars =
        ProjectAvatars(
            system = system.map { it.toModel() },
            custom = custom.map { it.toModel() },
            timestamp = timestamp
        )

    /**
     * Converts every category and its queues. Queue issue counts are discarded on the way in.
     */
    fun Categories.toDb() =
        DbCategories(
            categories = categories.map { it.toDb() },
            timestamp = timestamp
        )

    /**
     * order is copied as a value only; nothing here sorts the queues or the categories.
     */
    fun Category.toDb() =
        DbCategory(
            key = key,
            name = name,
            iconUrl = iconUrl,
            order = order,
            queues = queues.map { it.toDb() }
        )

    /**
     * issueCount is always written as null, so cached category queues never hold counts. Counts
     * have their own types here: QueueCount, NavItem and QueueIssueCount.
     */
    fun Queue.toDb() =
        DbQueue(
            name = name,
            id = id,
            jql = jql,
            fields = fields,
            issueCount = null
        )

    /**
     * Rebuilds the category list in stored order along with its timestamp.
     */
    fun DbCategories.toModel() =
        Categories(
            categories = categories.map { it.toModel() },
            timestamp = timestamp
        )

    /**
     * Each queue comes back through DbQueue.toModel, carrying whatever count was stored (null when
     * saved by Queue.toDb).
     */
    fun DbCategory.toModel() =
        Category(
            key = key,
            name = name,
            iconUrl = iconUrl,
            order = order,
            queues = queues.map { it.toModel() }
        )

    /**
     * Maps nav items in order; the timestamp is copied unchanged.
     */
    fun DbQueueCount.toModel() =
        QueueCount(
            navItems = navItems.map { it.toModel() },
            timestamp = timestamp
        )

    /**
     * Unlike queues, nav items keep their issue count in both directions.
     */
    fun DbNavItem.toModel() =
        NavItem(
            id = id,
            name = name,
            issueCount = issueCount
        )

    /**
     * Mirror of DbQueueCount.toModel.
     */
    fun QueueCount.toDb() =
        DbQueueCount(
            navItems = navItems.map { it.toDb() },
            timestamp = timestamp
        )

    /**
     * Copies id, name and issueCount unchanged.
     */
    fun NavItem.toDb() =
        DbNavItem(
            id = id,
            name = name,
            issueCount = issueCount
        )

    /**
     * Copies paging fields (isLast, startAt, maxResults, total, nextPage, self) unchanged and
     * converts each project in values.
     */
    fun DbUserProjectsResult.toUserProject(): UserProjectsResult =
        UserProjectsResult(
            isLast = isLast,
            maxResults = maxResults,
            nextPage = nextPage,
            self = self,
            startAt = startAt,
            total = total,
            values = values.map { it.toUserProject() }
        )

    /**
     * Avatar URLs and permissions go through the private helpers below. projectTypeKey stays a raw
     * string here, unlike ProjectInfo, which goes through ProjectType.CREATOR.
     */
    fun DbUserProject.toUserProject(): UserProject =
        UserProject(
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

    /**
     * Passes id and issueCount positionally, so the result depends on the constructor's parameter
     * order.
     */
    fun QueueIssueCount.toDbModel(): DbQueueIssueCount {
        return DbQueueIssueCount(id, issueCount)
    }

    /**
     * Positional like QueueIssueCount.toDbModel; both directions must follow the same parameter
     * order.
     */
    fun DbQueueIssueCount.toAppModel(): QueueIssueCount {
        return QueueIssueCount(id, issueCount)
    }

    /**
     * Inverse of DbUserProjectsResult.toUserProject; pagination values are not recomputed.
     */
    fun UserProjectsResult.toDbUserProjectResult(): DbUserProjectsResult =
        DbUserProjectsResult(
            isLast = isLast,
            maxResults = maxResults,
            nextPage = nextPage,
            self = self,
            startAt = startAt,
            total = total,
            values = values.map { it.toDbUserProject() }
        )

    /**
     * Reverse of DbUserProject.toUserProject, using the private database-side helpers.
     */
    fun UserProject.toDbUserProject(): DbUserProject =
        DbUserProject(
            avatarUrls = avatarUrls.toDbAvatarUrls(),
            id = id,
            isPrivate = isPrivate,
            key = key,
            name = name,
            projectTypeKey = projectTypeKey,
            simplified = simplified,
            permissions = permissions.toDbPermissions(),
            favourite = favourite
        )

    /**
     * Copies the four fixed-size avatar URLs one to one.
     */
    private fun DbAvatarUrls.toAvatarUrls(): AvatarUrls =
        AvatarUrls(
            x16 = x16,
            x24 = x24,
            x32 = x32,
            x48 = x48
        )

    /**
     * Only canEdit is carried over.
     */
    private fun DbPermissions.toPermissions(): Permissions =
        Permissions(canEdit = canEdit)

    /**
     * Mirror of DbAvatarUrls.toAvatarUrls.
     */
    private fun AvatarUrls.toDbAvatarUrls(): DbAvatarUrls =
        DbAvatarUrls(
            x16 = x16,
            x24 = x24,
            x32 = x32,
            x48 = x48
        )

    /**
     * Mirror of DbPermissions.toPermissions.
     */
    private fun Permissions.toDbPermissions(): DbPermissions =
        DbPermissions(canEdit = canEdit)
}
