package com.atlassian.android.jira.core.site

import com.google.gson.GsonBuilder
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for a site's backend, served from okhttp's MockWebServer: the site's REST paths under `/rest/`
 * (`api/2` and `3`, `agile/1.0`, the internal and mobile paths) and its GraphQL operations at `/graphql`
 * (answered by operation name), reached either on the site itself or through the gateway form
 * `/ex/jira/{cloudId}/...` of the same paths. It answers only the calls that the app makes, from a store
 * that a test fills through the `add...` methods and that the calls read and change; any other path or
 * operation gets 404.
 *
 * Each request must carry the access token that the identity server issued (`Authorization: Bearer`): its
 * subject must be a user of this site and it must not have expired, else 401.
 *
 * Served so far (the start, the home screen and the projects tab): the signed-in user (`api/2/myself`), the
 * site's mobile configuration (`cards/1.0/config`), the projects by page (`api/3/project/search`) and by name
 * (GraphQL `ProjectCentricSearchRequest`), the recently viewed boards, projects, filters and queues
 * (`internal/2/productsearch/singleRecentList`), the device's push registration
 * (`mobile/notifications/2.0/device`) and the user's recent activity on issues and comments (GraphQL
 * `jira_MobileGetActivity`). Other calls are added beside these: a route in [rest] or [graphql], and the
 * store's lists and classes they need.
 */
class SiteServer(val cloudId: String = UUID.randomUUID().toString()) : Dispatcher() {

    // ---- the store ----

    class User(val accountId: String, val displayName: String, val email: String) {
        /** By size, e.g. "48x48". */
        val avatarUrls: MutableMap<String, String> = ConcurrentHashMap()
        val groups: MutableList<String> = CopyOnWriteArrayList()
        val applicationRoles: MutableList<String> = CopyOnWriteArrayList()
    }

    class Project(val id: Long, val key: String, val name: String, val projectTypeKey: String, val simplified: Boolean) {
        /** By size, e.g. "48x48". */
        val avatarUrls: MutableMap<String, String> = ConcurrentHashMap()
        /** The account ids of the users who may edit the project's settings. */
        val administrators: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val favouritedBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    class Board(val id: Long, val name: String, val type: String, val project: Project)

    class Filter(val id: Long, val name: String, val jql: String, val owner: User?) {
        val favouritedBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    class Queue(val id: Long, val name: String, val project: Project, val category: String?)

    class IssueType(val id: String, val name: String, val description: String?, val hierarchyLevel: Int, val iconUrl: String?)

    class StatusCategory(val id: String, val key: String, val name: String, val colorName: String) {
        companion object {
            val TO_DO = StatusCategory("2", "new", "To Do", "BLUE_GRAY")
            val IN_PROGRESS = StatusCategory("4", "indeterminate", "In Progress", "YELLOW")
            val DONE = StatusCategory("3", "done", "Done", "GREEN")
        }
    }

    class Status(val id: String, val name: String, val description: String?, val category: StatusCategory)

    class Priority(val id: String, val name: String, val iconUrl: String?, val color: String?)

    class Issue(val id: Long, val key: String, val project: Project, var summary: String, var type: IssueType, var status: Status) {
        var priority: Priority? = null
        var reporter: User? = null
        val created: Instant = Instant.now()
    }

    class Comment(val id: Long, val issue: Issue, val author: User, val body: String, val created: Instant)

    /** Something [user] did with [issue] (through [comment] when it is set), newest last. */
    class Activity(val user: User, val eventType: String, val issue: Issue, val comment: Comment?, val timestamp: Instant)

    /** [user] looked at a project, board, filter or queue ([item]); the quick access list shows the latest. */
    class View(val user: User, val item: Any, val at: Instant)

    /** A device registered for the pushes of [user]'s account on this site. */
    class PushRegistration(val id: String, val user: User, val token: String, val deviceType: String?, val build: String?)

    /** The site's settings that its mobile configuration gives. */
    class Settings {
        var versionName: String? = null
        var versionNumber: Int? = null
        var attachmentUploadLimit: Long? = null
        var onBoardingCompleted: Boolean? = null
        /** Each with `name`, `licenseStatus`, `daysToExpiry`, `numberOfSeats`, `defaultGroups`, `selectedByDefault`. */
        val licenses: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()
        val enabledBooleanFlags: MutableList<String> = CopyOnWriteArrayList()
        /** Each with `flagKey`, `flag`, `flagType`, `reason`, `ruleId`. */
        val mobileFlags: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()
    }

    val users = ConcurrentHashMap<String, User>()
    val projects: MutableList<Project> = CopyOnWriteArrayList()
    val boards: MutableList<Board> = CopyOnWriteArrayList()
    val filters: MutableList<Filter> = CopyOnWriteArrayList()
    val queues: MutableList<Queue> = CopyOnWriteArrayList()
    val issueTypes: MutableList<IssueType> = CopyOnWriteArrayList()
    val statuses: MutableList<Status> = CopyOnWriteArrayList()
    val priorities: MutableList<Priority> = CopyOnWriteArrayList()
    val issues: MutableList<Issue> = CopyOnWriteArrayList()
    val comments: MutableList<Comment> = CopyOnWriteArrayList()
    val activities: MutableList<Activity> = CopyOnWriteArrayList()
    val views: MutableList<View> = CopyOnWriteArrayList()
    val pushRegistrations = ConcurrentHashMap<String, PushRegistration>()
    val settings = Settings()

    private val ids = AtomicLong(10000)
    private fun nextId() = ids.incrementAndGet()

    /** A user of the site; [accountId] is the identity server's id of the same person. */
    fun addUser(accountId: String, displayName: String, email: String): User =
        User(accountId, displayName, email).also { users[accountId] = it }

    fun addProject(key: String, name: String, projectTypeKey: String = "software", simplified: Boolean = false): Project =
        Project(nextId(), key, name, projectTypeKey, simplified).also { projects += it }

    fun addBoard(name: String, type: String, project: Project): Board =
        Board(nextId(), name, type, project).also { boards += it }

    fun addFilter(name: String, jql: String, owner: User?): Filter =
        Filter(nextId(), name, jql, owner).also { filters += it }

    fun addQueue(name: String, project: Project, category: String? = null): Queue =
        Queue(nextId(), name, project, category).also { queues += it }

    fun addIssueType(name: String, hierarchyLevel: Int = 0, description: String? = null, iconUrl: String? = null): IssueType =
        IssueType(nextId().toString(), name, description, hierarchyLevel, iconUrl).also { issueTypes += it }

    fun addStatus(name: String, category: StatusCategory, description: String? = null): Status =
        Status(nextId().toString(), name, description, category).also { statuses += it }

    fun addPriority(name: String, iconUrl: String? = null, color: String? = null): Priority =
        Priority(nextId().toString(), name, iconUrl, color).also { priorities += it }

    /** A new issue of [project], keyed after the project's issues so far; its reporter's activity records it. */
    fun addIssue(project: Project, summary: String, type: IssueType, status: Status, reporter: User? = null): Issue {
        val number = issues.count { it.project == project } + 1
        val issue = Issue(nextId(), "${project.key}-$number", project, summary, type, status)
        issue.reporter = reporter
        issues += issue
        reporter?.let { activities += Activity(it, "created", issue, null, issue.created) }
        return issue
    }

    fun addComment(issue: Issue, author: User, body: String): Comment {
        val comment = Comment(nextId(), issue, author, body, Instant.now())
        comments += comment
        activities += Activity(author, "commented", issue, comment, comment.created)
        return comment
    }

    /** [user] viewed [issue]: it joins the user's recent activity. */
    fun viewIssue(user: User, issue: Issue) {
        activities += Activity(user, "viewed", issue, null, Instant.now())
    }

    /** [user] viewed a project, board, filter or queue: it joins the user's quick access list. */
    fun view(user: User, item: Any) {
        require(item is Project || item is Board || item is Filter || item is Queue) { "not a quick access item: $item" }
        views += View(user, item, Instant.now())
    }

    // ---- requests ----

    private val gson = GsonBuilder().serializeNulls().create()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return notFound()
        var path = url.encodedPath
        // The gateway form carries the site's cloud id before the site's own path.
        if (path.startsWith("/ex/jira/")) {
            val rest = path.removePrefix("/ex/jira/")
            if (rest.substringBefore('/') != cloudId) return notFound()
            path = "/" + rest.substringAfter('/', "")
        }
        val user = caller(request) ?: return MockResponse().setResponseCode(401)
        return when {
            path.startsWith("/rest/") -> rest(request, url, path.removePrefix("/rest/"), user)
            path == "/graphql" && request.method == "POST" -> graphql(request, user)
            else -> notFound()
        }
    }

    /** The user whose unexpired access token the request carries, if this site knows them. */
    private fun caller(request: RecordedRequest): User? {
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ") ?: return null
        val claims = try {
            gson.fromJson(String(Base64.getUrlDecoder().decode(token.split('.')[1])), Map::class.java)
        } catch (e: RuntimeException) {
            return null
        }
        val expiry = (claims["exp"] as? Number)?.toLong() ?: return null
        if (expiry <= System.currentTimeMillis() / 1000) return null
        return users[claims["sub"] as? String]
    }

    private fun rest(request: RecordedRequest, url: HttpUrl, path: String, user: User): MockResponse {
        val method = request.method
        return when {
            method == "GET" && path == "api/2/myself" -> json(myself(user, url.queryParameter("expand").orEmpty().split(','), siteOf(url)))
            method == "GET" && path == "cards/1.0/config" -> json(config())
            method == "GET" && path == "api/3/project/search" -> json(projectPage(user, url))
            method == "POST" && path == "internal/2/productsearch/singleRecentList" -> json(recentList(user, body(request), url))
            method == "POST" && path == "mobile/notifications/2.0/device" -> {
                val token = body(request)["token"] as? String ?: return badRequest("token is required")
                val registration = PushRegistration(UUID.randomUUID().toString(), user, token,
                    url.queryParameter("deviceType"), url.queryParameter("build"))
                pushRegistrations[registration.id] = registration
                json(mapOf("registrationId" to registration.id))
            }
            method == "DELETE" && path.startsWith("mobile/notifications/2.0/device/") -> {
                val id = path.substringAfterLast('/')
                val registration = pushRegistrations[id]
                if (registration == null || registration.user != user) notFound()
                else MockResponse().setResponseCode(204).also { pushRegistrations.remove(id) }
            }
            else -> notFound()
        }
    }

    private fun myself(user: User, expand: List<String>, site: String): Map<String, Any?> = linkedMapOf(
        "accountId" to user.accountId,
        "emailAddress" to user.email,
        "displayName" to user.displayName,
        "avatarUrls" to user.avatarUrls.toMap().ifEmpty { null },
        "groups" to if ("groups" in expand) expandable(user.groups.map { mapOf("name" to it, "self" to "$site/rest/api/2/group?groupname=$it") }) else null,
        "applicationRoles" to if ("applicationRoles" in expand) expandable(user.applicationRoles.map { mapOf("key" to it, "name" to it) }) else null,
    )

    /** One page of the site's projects (by name when `orderBy=name`), with what `expand` asks of each for [user]. */
    private fun projectPage(user: User, url: HttpUrl): Map<String, Any?> {
        val site = siteOf(url)
        val expand = url.queryParameter("expand").orEmpty().split(',')
        val all = if (url.queryParameter("orderBy") == "name") projects.sortedBy { it.name.lowercase() } else projects.toList()
        val startAt = url.queryParameter("startAt")?.toInt() ?: 0
        val maxResults = url.queryParameter("maxResults")?.toInt() ?: 50
        val page = all.drop(startAt).take(maxResults)
        val isLast = startAt + page.size >= all.size
        return linkedMapOf(
            "self" to url.toString(),
            "nextPage" to if (isLast) null else url.newBuilder().setQueryParameter("startAt", "${startAt + page.size}").build().toString(),
            "maxResults" to maxResults,
            "startAt" to startAt,
            "total" to all.size,
            "isLast" to isLast,
            "values" to page.map { project ->
                linkedMapOf<String, Any?>(
                    "expand" to "description,lead,issueTypes,url,projectKeys,permissions",
                    "self" to "$site/rest/api/3/project/${project.id}",
                    "id" to project.id.toString(),
                    "key" to project.key,
                    "name" to project.name,
                    "avatarUrls" to project.avatarUrls.toMap(),
                    "projectTypeKey" to project.projectTypeKey,
                    "simplified" to project.simplified,
                    "style" to if (project.simplified) "next-gen" else "classic",
                    "isPrivate" to false,
                    "properties" to emptyMap<String, Any>(),
                ).apply {
                    if ("permissions" in expand) put("permissions", mapOf("canEdit" to (user.accountId in project.administrators)))
                    if ("favourite" in expand) put("favourite", user.accountId in project.favouritedBy)
                }
            },
        )
    }

    private fun expandable(items: List<Any>) = mapOf("size" to items.size, "items" to items)

    private fun config(): Map<String, Any?> = linkedMapOf(
        "versionName" to settings.versionName,
        "versionNumber" to settings.versionNumber,
        "attachmentUploadLimit" to settings.attachmentUploadLimit,
        "users" to users.size.toLong(),
        "onBoardingCompleted" to settings.onBoardingCompleted,
        "projects" to projects.size.toLong(),
        "licenseDetails" to settings.licenses.toList(),
        "enabledBooleanFlags" to settings.enabledBooleanFlags.toList(),
        "mobileFlags" to settings.mobileFlags.toList(),
    )

    /**
     * Each asked group (one per type of `boards`, `projects`, `filters`, `queues`) holds what the user viewed of
     * that type, latest first, once each, up to the group's limit.
     */
    private fun recentList(user: User, body: Map<*, *>, url: HttpUrl): List<Map<String, Any?>> {
        val site = siteOf(url)
        val now = Instant.now()
        val mine = views.filter { it.user == user }.sortedByDescending { it.at }
        return (body["groups"] as? List<*>).orEmpty().flatMap { group ->
            group as Map<*, *>
            val limit = (group["limit"] as? Number)?.toInt() ?: Int.MAX_VALUE
            (group["types"] as? List<*>).orEmpty().map { type ->
                val seen = mine.filter { typeOf(it.item) == type }.distinctBy { it.item }.take(limit)
                linkedMapOf(
                    "id" to type,
                    "name" to type,
                    "viewAllTitle" to type,
                    "items" to seen.map { item(it.item, user, site, now.toEpochMilli() - it.at.toEpochMilli()) },
                )
            }
        }
    }

    private fun typeOf(item: Any): String = when (item) {
        is Board -> "boards"
        is Project -> "projects"
        is Filter -> "filters"
        else -> "queues"
    }

    private fun item(item: Any, user: User, site: String, viewTimeAgo: Long): Map<String, Any?> {
        val project = when (item) {
            is Project -> item
            is Board -> item.project
            is Queue -> item.project
            else -> null
        }
        val (id, title, url) = when (item) {
            is Project -> Triple(item.id, item.name, "$site/browse/${item.key}")
            is Board -> Triple(item.id, item.name, "$site/secure/RapidBoard.jspa?rapidView=${item.id}&projectKey=${item.project.key}")
            is Filter -> Triple(item.id, item.name, "$site/issues/?filter=${item.id}")
            is Queue -> Triple(item.id, item.name, "$site/jira/servicedesk/projects/${item.project.key}/queues/custom/${item.id}")
            else -> error("not a quick access item: $item")
        }
        return linkedMapOf(
            "id" to id.toInt(),
            "title" to title,
            "type" to typeOf(item),
            "url" to url,
            "avatarUrl" to null,
            "favourite" to (item is Filter && user.accountId in item.favouritedBy),
            "metadata" to if (item is Project) null else project?.name,
            "viewTimeAgo" to viewTimeAgo,
            "attributes" to project?.let {
                linkedMapOf(
                    "containerId" to if (item is Project) null else it.id.toString(),
                    "containerName" to if (item is Project) null else it.name,
                    "nextgen" to it.simplified.toString(),
                    "parentType" to if (item is Project) null else "project",
                    "projectKey" to it.key,
                    "projectType" to it.projectTypeKey,
                    "projectId" to it.id.toString(),
                    "queuesLabel" to (item as? Queue)?.name,
                    "queuesCategory" to (item as? Queue)?.category,
                )
            },
        )
    }

    // ---- GraphQL ----

    private fun graphql(request: RecordedRequest, user: User): MockResponse {
        val body = body(request)
        val variables = body["variables"] as? Map<*, *> ?: emptyMap<String, Any>()
        return when (body["operationName"]) {
            "jira_MobileGetActivity" -> data(activity(user, variables))
            "ProjectCentricSearchRequest" -> data(projectCentricSearch(user, variables["queryString"] as? String ?: ""))
            else -> notFound()
        }
    }

    /**
     * The projects and boards whose name or key holds [query]: with an empty query, the projects the user viewed,
     * latest first; the user's favourite projects; the boards of the site's projects.
     */
    private fun projectCentricSearch(user: User, query: String): Map<String, Any?> {
        fun Project.matches() = name.contains(query, ignoreCase = true) || key.contains(query, ignoreCase = true)
        fun lastAccessed(item: Any) = views.filter { it.user == user && it.item == item }.maxOfOrNull { it.at.toEpochMilli() }
        fun board(board: Board) = linkedMapOf(
            "__typename" to "Board",
            "id" to board.id,
            "type" to board.type,
            "name" to board.name,
            "selfLink" to null,
            "moduleKey" to null,
            "location" to linkedMapOf(
                "type" to "PROJECT",
                "id" to board.project.id.toString(),
                "contextualKey" to board.project.key,
                "name" to board.project.name,
                "avatarUrl" to board.project.avatarUrls["48x48"],
            ),
            "lastAccessed" to lastAccessed(board),
            "isNextGen" to board.project.simplified,
        )
        fun project(project: Project) = linkedMapOf(
            "__typename" to "Project",
            "id" to project.id.toString(),
            "key" to project.key,
            "name" to project.name,
            "avatarUrl" to project.avatarUrls["48x48"],
            "projectTypeKey" to project.projectTypeKey,
            "description" to null,
            "canEditSettings" to (user.accountId in project.administrators),
            "simplified" to project.simplified,
            "lastAccessed" to lastAccessed(project),
            "isPrivate" to false,
            "isFavourite" to (user.accountId in project.favouritedBy),
            "boards" to boards.filter { it.project == project }.map(::board),
        )
        val found = if (query.isEmpty()) {
            projects.filter { lastAccessed(it) != null }.sortedByDescending { lastAccessed(it) }
        } else {
            projects.filter { it.matches() }
        }
        return mapOf("mobile" to linkedMapOf(
            "projects" to found.map(::project),
            "favourites" to projects.filter { user.accountId in it.favouritedBy && it.matches() }.map(::project),
            "personalBoards" to boards.filter { it.name.contains(query, ignoreCase = true) }.map(::board),
        ))
    }

    /** The user's activity on this site's issues and comments, latest first, one page after the cursor. */
    private fun activity(user: User, variables: Map<*, *>): Map<String, Any?> {
        val pageSize = (variables["pageSize"] as? Number)?.toInt() ?: 0
        // A cursor is the activity's place in the store, which later activities do not move.
        val mine = if (variables["cloudId"] == cloudId) {
            activities.withIndex().filter { it.value.user == user }.sortedByDescending { it.value.timestamp }
        } else {
            emptyList()
        }
        val start = mine.indexOfFirst { it.index.toString() == variables["endCursor"] } + 1
        val page = mine.drop(start).take(pageSize)
        val edges = page.map { (index, activity) ->
            val data = if (activity.comment != null) {
                linkedMapOf("__typename" to "JiraPlatformComment", "commentId" to activity.comment.id.toString(), "issue" to issue(activity.issue))
            } else {
                issue(activity.issue)
            }
            linkedMapOf(
                "cursor" to index.toString(),
                "node" to linkedMapOf(
                    "event" to linkedMapOf("timestamp" to activity.timestamp.toString(), "eventType" to activity.eventType),
                    "object" to linkedMapOf("data" to data),
                ),
            )
        }
        val hasNextPage = start + page.size < mine.size
        return mapOf("activity" to mapOf("myActivity" to mapOf("all" to linkedMapOf(
            "pageInfo" to mapOf("hasNextPage" to hasNextPage),
            "edges" to edges,
        ))))
    }

    /** An issue as the `IssueFragment` selection reads it: summary, type, status and priority by field. */
    private fun issue(issue: Issue): Map<String, Any?> {
        val ari = "ari:cloud:jira:$cloudId:issue/${issue.id}"
        fun field(id: String, typename: String, vararg values: Pair<String, Any?>) =
            linkedMapOf<String, Any?>("__typename" to typename, "id" to "$ari/$id").apply { putAll(values) }
        val type = issue.type
        val status = issue.status
        val fields = mutableListOf(
            field("summary", "JiraSingleLineTextField", "text" to issue.summary),
            field("issuetype", "JiraIssueTypeField", "issueType" to linkedMapOf(
                "__typename" to "JiraIssueType",
                "issueTypeId" to type.id,
                "name" to type.name,
                "description" to type.description,
                "avatar" to type.iconUrl?.let {
                    linkedMapOf("__typename" to "JiraAvatar", "xsmall" to it, "small" to it, "medium" to it, "large" to it)
                },
                "hierarchy" to linkedMapOf("level" to type.hierarchyLevel, "name" to type.name),
            )),
            field("status", "JiraStatusField", "status" to linkedMapOf(
                "__typename" to "JiraStatus",
                "statusId" to status.id,
                "name" to status.name,
                "description" to status.description,
                "statusCategory" to linkedMapOf(
                    "__typename" to "JiraStatusCategory",
                    "statusCategoryId" to status.category.id,
                    "key" to status.category.key,
                    "name" to status.category.name,
                    "colorName" to status.category.colorName,
                ),
            )),
            field("priority", "JiraPriorityField", "priority" to issue.priority?.let {
                linkedMapOf("__typename" to "JiraPriority", "priorityId" to it.id, "name" to it.name, "iconUrl" to it.iconUrl, "color" to it.color)
            }),
        )
        return linkedMapOf(
            "__typename" to "JiraIssue",
            "id" to ari,
            "issueId" to issue.id.toString(),
            "key" to issue.key,
            "fieldsByIdOrAlias" to fields,
        )
    }

    // ---- helpers ----

    /** The site's address as the caller reached it (scheme, host and port). */
    private fun siteOf(url: HttpUrl): String = url.newBuilder().encodedPath("/").query(null).build().toString().removeSuffix("/")

    private fun body(request: RecordedRequest): Map<*, *> =
        gson.fromJson(request.body.readUtf8(), Map::class.java) ?: emptyMap<String, Any>()

    private fun json(value: Any) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    private fun data(value: Any) = json(mapOf("data" to value))

    private fun notFound() = MockResponse().setResponseCode(404)

    private fun badRequest(message: String) =
        MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(mapOf("errorMessages" to listOf(message))))
}
