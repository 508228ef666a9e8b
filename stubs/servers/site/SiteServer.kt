package com.atlassian.android.jira.core.site

import com.atlassian.mobilekit.module.mediaservices.MediaServer
import com.google.gson.GsonBuilder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import okhttp3.HttpUrl
import okio.Buffer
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
 * (GraphQL `ProjectCentricSearchRequest`), the boards by name or recently viewed (GraphQL `RequestBoardSearch`), the recently viewed boards, projects, filters and queues
 * (`internal/2/productsearch/singleRecentList`), the device's push registration
 * (`mobile/notifications/2.0/device`) and the user's recent activity on issues and comments (GraphQL
 * `jira_MobileGetActivity`); for the issue screen, an issue (`api/2`, `api/3` and `mobile/issues/1.0` `issue/{id}`,
 * GraphQL `AggJiraAndroidGetViewIssueByKey` and `ById`), its transitions, edits, assignee, comments (new, edited, deleted) and deletion, a new issue (`api/2/issue` with the recent projects, create fields and layout),
 * a project (`api/2/project/{id}`), the caller's permissions (`api/2/mypermissions`), and the issue view's
 * GraphQL at `gira/1` (secondary content, comments, permissions, activity sort order); for the issue's fields,
 * its labels and the site's own fields (text, number, ...) with their edits (a required one left empty or a
 * number that is none is refused), the users it may be assigned to (and those assignable in the projects a search names), and its watchers; for boards, the project
 * opened from its list or a link (GraphQL `ProjectCentricProjectRequest`, `GetProjectByKeyRequest`, and
 * `internal/2/project/{key}/recent`, which marks it viewed), a board with
 * its columns and cards, its columns' changes, ranks, the backlog, its sprints, its velocity report and its card covers' setting (`agile`, `boards` and
 * `greenhopper` `1.0`), a next-gen board (GraphQL `MobileRequestNextgenUserBoard`), its features (`agile/1.0/board/{id}/features`) and its reports (`GetReportsOverview`,
 * `GetBurndownChartData`, `GetCFDData`, from its sprints' issues, their estimates and their status changes), a project's versions (`api/3`, read and created); the user's notification log
 * (`/notification-log/api/2/notifications`: pages, unseen count, read marks); the saved filters, their favourites and
 * the JQL searches (`api/2/filter`, read and saved, `internal/2/favourites`, `api/2/search`, `api/3/search`) and the dashboards with
 * their issue table gadgets (GraphQL `GetDashboardsRequest`, `GetIssueTableRequest`); projects created from templates
 * (`simplified/1.0`), their settings and avatars (PUT `api/2/project/{id}`, `api/2/universal_avatar`), their move to the
 * trash (DELETE `api/2/project/{id}`); JQL dates
 * (`created`, `updated`, `duedate` against days, relative times and the day and week functions) for the widget's counts; an issue's
 * time tracking and work log; a service request's type, approval, organizations and affected services (searched among
 * the site's services); an issue's web links (read with its secondary content, removed by DELETE `api/3/issue/{id}/remotelink/{linkId}`), and its attachments (the media service's address with its tokens
 * to read them and to upload, and an uploaded file attached by POST `api/2/attachment/upload/issue/{key}`). An issue's links to other issues come
 * in its REST fields (`issuelinks`), with the site's link types (`api/2/issueLinkType`), and are made (POST `api/2/issueLink`) and removed (DELETE `api/2/issueLink/{id}`). Reactions to comments come from the reactions service (`/gateway/api/reactions/reactions`). An issue's history
 * is the log of the changes its edits and transitions made (GraphQL `ViewIssuesHistoryRequest` and the secondary content); its development
 * summary (`dev-status/1.0/issue/summary`) and details (GraphQL `GetDevelopmentInformation`) and its apps' glances (`internal/2/issue/{id}/extension`) and their panels' pages (`/plugins/servlet/ac/{app}/{module}`) come from the store. The smart links' resolver
 * (`/object-resolver/resolve/batch`) resolves links to the site's issues. Other calls are added
 * beside these: a route in [rest] or [graphql], and the store's lists and classes they need.
 */
class SiteServer(val cloudId: String = UUID.randomUUID().toString(), private val address: String? = null) : Dispatcher() {

    // ---- the store ----

    class User(val accountId: String, val displayName: String, val email: String) {
        /** By size, e.g. "48x48". */
        val avatarUrls: MutableMap<String, String> = ConcurrentHashMap()
        val groups: MutableList<String> = CopyOnWriteArrayList()
        val applicationRoles: MutableList<String> = CopyOnWriteArrayList()
        /** The permissions (keys such as `EDIT_ISSUES`) that the site withholds from the user; all others are granted. */
        val deniedPermissions: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** How the user's issue activity is sorted: `NEWEST_FIRST` or `OLDEST_FIRST`. */
        var activitySortOrder = "NEWEST_FIRST"
        /** The events of the user's issues that the site sends the user pushes for. */
        val pushSubscription: MutableMap<String, Boolean> =
            ConcurrentHashMap(mapOf("watcher" to true, "assignee" to true, "reporter" to true, "mentioned" to true))
    }

    class Project(val id: Long, var key: String, var name: String, val projectTypeKey: String, val simplified: Boolean) {
        /** By size, e.g. "48x48". */
        val avatarUrls: MutableMap<String, String> = ConcurrentHashMap()
        /** The account ids of the users who may edit the project's settings. */
        val administrators: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val favouritedBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    class Board(val id: Long, val name: String, val type: String, val project: Project)

    class Filter(val id: Long, var name: String, var jql: String, val owner: User?) {
        val favouritedBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    class Queue(val id: Long, val name: String, val project: Project, val category: String?, val jql: String = "project = ${project.key}")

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
        var assignee: User? = null
        /** Plain text; the rich-text forms are made from it. */
        var description: String? = null
        /** The rich-text document the app sent for the description; answered while the description still reads as it. */
        var descriptionDoc: Map<*, *>? = null
        val created: Instant = Instant.now()
        var updated: Instant = created
        val labels: MutableList<String> = CopyOnWriteArrayList()
        val watchers: MutableSet<User> = ConcurrentHashMap.newKeySet()
        /** The values of the site's [Field]s on this issue, by field id, in their REST form. */
        val values: MutableMap<String, Any> = ConcurrentHashMap()
        var dueDate: java.time.LocalDate? = null
        var startDate: java.time.LocalDate? = null
        /** When the site resolved the issue (its status came into the done category); null while it is unresolved. */
        var resolved: Instant? = created.takeIf { status.category == StatusCategory.DONE }
    }

    /** A field of the site beside the system ones (`customfield_...`): [schema] as REST gives it, with `type` and `custom`. */
    class Field(val id: String, val name: String, val schema: Map<String, Any?>, val required: Boolean)

    /** A move of an issue to [to]; the site's workflow offers each transition from every other status. */
    class Transition(val id: String, val name: String, val to: Status) {
        /** Whether the move asks for its screen (the comment that goes with it) first. */
        var hasScreen = false
        /** The site's fields that its screen asks for (a [Field.required] one must be given), set by the move. */
        val fields: MutableList<Field> = CopyOnWriteArrayList()
    }

    class Comment(val id: Long, val issue: Issue, val author: User, var body: String, val created: Instant) {
        /** The rich-text document the app sent for the body; answered while the body still reads as it. */
        var doc: Map<*, *>? = null
    }

    /** Work that [author] logged on [issue]. */
    class Worklog(val id: Long, val issue: Issue, val author: User, val timeSpentSeconds: Long, val comment: String?, val started: Instant)

    /** Something [user] did with [issue] (through [comment] when it is set), newest last. */
    class Activity(val user: User, val eventType: String, val issue: Issue, val comment: Comment?, val timestamp: Instant)

    /** [user] looked at a project, board, filter or queue ([item]); the quick access list shows the latest. */
    class View(val user: User, val item: Any, val at: Instant)

    /** A template that a project is created from (team-managed), of a project type; its [infoPages] tell of it. */
    class ProjectTemplate(val key: String, val name: String, val projectTypeKey: String, val description: String) {
        val infoPages: MutableList<InfoPage> = CopyOnWriteArrayList()
        /** Its icon's path on the site. */
        val iconPath = "/images/$key.png"
    }

    /** A page that tells of a project template; [imagePath] is its image's path on the site. */
    class InfoPage(val title: String, val description: String, val imagePath: String)

    /** An avatar that a project may take; [url] draws it. */
    class ProjectAvatar(val id: String, val url: String)

    /** A dashboard of the site, with its gadgets in their order. */
    class Dashboard(val id: Long, val title: String) {
        val gadgets: MutableList<Gadget> = CopyOnWriteArrayList()
    }

    /**
     * An issue table gadget of [kind] (`assigned-to-me`, `in-progress`, `watched` or `voted`, as its module is named)
     * that shows the [fields] (`issuekey`, `summary`, `status`, `issuetype`, `assignee`, `reporter`, `priority`) of
     * the issues its [jql] selects.
     */
    class Gadget(val id: Long, val title: String, val kind: String, val jql: String, val fields: List<String>)

    /** A device registered for the pushes of [user]'s account on this site. */
    class PushRegistration(val id: String, val user: User, val token: String, val deviceType: String?, val build: String?)

    /** The site's settings that its mobile configuration gives. */
    class Settings {
        /** Whether the site sends pushes to the devices registered for them. */
        var pushEnabled = true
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
    val worklogs: MutableList<Worklog> = CopyOnWriteArrayList()
    /** The issues' original estimates, in seconds; an issue with one or with work logged tracks its time. */
    val originalEstimates: MutableMap<Issue, Long> = ConcurrentHashMap()
    /** The issues' parents, by child issue. */
    val parents: MutableMap<Issue, Issue> = ConcurrentHashMap()
    val transitions: MutableList<Transition> = CopyOnWriteArrayList()
    val activities: MutableList<Activity> = CopyOnWriteArrayList()
    val views: MutableList<View> = CopyOnWriteArrayList()
    val dashboards: MutableList<Dashboard> = CopyOnWriteArrayList()
    val projectTemplates: MutableList<ProjectTemplate> = CopyOnWriteArrayList()
    val projectAvatars: MutableList<ProjectAvatar> = CopyOnWriteArrayList()
    val pushRegistrations = ConcurrentHashMap<String, PushRegistration>()
    val settings = Settings()
    val fields: MutableList<Field> = CopyOnWriteArrayList()
    /** The issue fields that an edit may not leave empty. */
    val requiredFields: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply { add("summary") }

    /**
     * A notification of the site's notification log for [user] about [issue], reading [title], where the name of
     * [actor] (who acted, if given) stands as a placeholder; [state] is `READ`, `UNREAD` or `CLEARED`.
     */
    class InAppNotification(val id: String, val user: User, val issue: Issue, val title: String, val eventType: String, val timestamp: Instant,
                            val actor: User? = null) {
        var state = "UNREAD"
        var seen = false
    }

    val notifications: MutableList<InAppNotification> = CopyOnWriteArrayList()

    /** A new unread notification for [user] about [issue], the newest so far. */
    fun addNotification(user: User, issue: Issue, title: String, eventType: String = "Update", actor: User? = null): InAppNotification =
        InAppNotification(nextId().toString(), user, issue, title, eventType, Instant.now(), actor).also { notifications += it }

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

    fun addQueue(name: String, project: Project, category: String? = null, jql: String = "project = ${project.key}"): Queue =
        Queue(nextId(), name, project, category, jql).also { queues += it }

    fun addIssueType(name: String, hierarchyLevel: Int = 0, description: String? = null, iconUrl: String? = null): IssueType =
        nextId().toString().let { IssueType(it, name, description, hierarchyLevel, iconUrl ?: icon("issuetypes", it)) }.also { issueTypes += it }

    fun addStatus(name: String, category: StatusCategory, description: String? = null): Status =
        Status(nextId().toString(), name, description, category).also { statuses += it }

    fun addPriority(name: String, iconUrl: String? = null, color: String? = null): Priority =
        nextId().toString().let { Priority(it, name, iconUrl ?: icon("priorities", it), color) }.also { priorities += it }

    /**
     * The icon that the site serves for its issue type or priority [id], where the site's [address] is known; the boards give
     * it from the site's root on, in the form that the app joins to the site's own address.
     */
    private fun icon(kind: String, id: String): String? = address?.let { "$it/images/icons/$kind/$id.png" }

    /** A new issue of [project], keyed after the project's issues so far; its reporter's activity records it. */
    fun addIssue(project: Project, summary: String, type: IssueType, status: Status, reporter: User? = null): Issue {
        val number = issues.count { it.project == project } + 1
        val issue = Issue(nextId(), "${project.key}-$number", project, summary, type, status)
        issue.reporter = reporter
        issues += issue
        reporter?.let { activities += Activity(it, "created", issue, null, issue.created) }
        return issue
    }

    /** A field of type [type] (`number`, `string`, `date`, ...) whose kind is `customfieldtypes:[custom]`. */
    fun addField(name: String, type: String, custom: String, required: Boolean = false): Field {
        val id = nextId()
        val schema = mapOf("type" to type, "custom" to "com.atlassian.jira.plugin.system.customfieldtypes:$custom", "customId" to id)
        return Field("customfield_$id", name, schema, required).also { fields += it }
    }

    fun addTransition(name: String, to: Status): Transition =
        Transition(nextId().toString(), name, to).also { transitions += it }

    fun addComment(issue: Issue, author: User, body: String): Comment {
        val comment = Comment(nextId(), issue, author, body, Instant.now())
        comments += comment
        activities += Activity(author, "commented", issue, comment, comment.created)
        return comment
    }

    fun addProjectTemplate(key: String, name: String, projectTypeKey: String = "software", description: String = ""): ProjectTemplate =
        ProjectTemplate(key, name, projectTypeKey, description).also { projectTemplates += it }

    fun addProjectAvatar(url: String): ProjectAvatar = ProjectAvatar(nextId().toString(), url).also { projectAvatars += it }

    fun addDashboard(title: String): Dashboard = Dashboard(nextId(), title).also { dashboards += it }

    fun addGadget(dashboard: Dashboard, title: String, kind: String, jql: String,
                  fields: List<String> = listOf("issuetype", "issuekey", "summary", "status")): Gadget =
        Gadget(nextId(), title, kind, jql, fields).also { dashboard.gadgets += it }

    /** [user] viewed [issue]: it joins the user's recent activity. */
    fun viewIssue(user: User, issue: Issue) {
        activities += Activity(user, "viewed", issue, null, Instant.now())
    }

    /** [user] viewed a project, board, filter or queue: it joins the user's quick access list. */
    fun view(user: User, item: Any) {
        require(item is Project || item is Board || item is Filter || item is Queue) { "not a quick access item: $item" }
        views += View(user, item, Instant.now())
    }

    // ---- boards: their columns, sprints and quick filters; the issues' rank is their order in [issues] ----

    /** A column of [board]: the issues whose status is one of [statuses] show in it. */
    class Column(val id: Long, val board: Board, var name: String, val statuses: MutableList<Status>) {
        var maxLimit: Int? = null
        var minLimit: Int? = null
    }

    /** A sprint of [board]: `future`, `active` or `closed`, holding [issues]. */
    class Sprint(val id: Long, val board: Board, var name: String, var state: String = "future") {
        var goal: String? = null
        var startDate: Instant? = null
        var endDate: Instant? = null
        var completeDate: Instant? = null
        val issues: MutableSet<Issue> = ConcurrentHashMap.newKeySet()
    }

    /** A quick filter of [board]: it keeps the issues whose assignee is [assignee] (or whose summary holds [text]). */
    class QuickFilter(val id: Long, val board: Board, val name: String, val jql: String, val assignee: User? = null, val text: String? = null)

    val columns: MutableList<Column> = CopyOnWriteArrayList()
    val sprints: MutableList<Sprint> = CopyOnWriteArrayList()
    val quickFilters: MutableList<QuickFilter> = CopyOnWriteArrayList()
    /** The boards whose cards show no cover media (the board's media setting turned off). */
    val boardsWithoutCardMedia: MutableSet<Board> = ConcurrentHashMap.newKeySet()
    /** The boards whose roadmap (the timeline of their project's epics) is turned on. */
    val boardsWithRoadmap: MutableSet<Board> = ConcurrentHashMap.newKeySet()
    /** A feature of a next-gen [board] (e.g. `jsw.agility.backlog`) that its administrator turns on or off: `ENABLED` or `DISABLED`. */
    class BoardFeature(val board: Board, val feature: String, val name: String, var state: String) {
        var description = ""
    }
    val boardFeatures: MutableList<BoardFeature> = CopyOnWriteArrayList()

    fun addBoardFeature(board: Board, feature: String, name: String, state: String = "DISABLED"): BoardFeature =
        BoardFeature(board, feature, name, state).also { boardFeatures += it }

    fun addColumn(board: Board, name: String, vararg statuses: Status): Column =
        Column(nextId(), board, name, statuses.toMutableList()).also { columns += it }

    fun addSprint(board: Board, name: String, state: String = "future", vararg issues: Issue): Sprint =
        Sprint(nextId(), board, name, state).also { sprint ->
            sprint.issues += issues
            if (state != "future") sprint.startDate = Instant.now()
            sprint.endDate = sprint.startDate?.plusSeconds(14 * 24 * 3600)
            sprints += sprint
        }

    private fun sprintFieldOrNull(): Field? = fields.find { it.schema["custom"] == "com.pyxis.greenhopper.jira:gh-sprint" }

    /** The issues' sprint field: an issue shows the open sprint that holds it, and is moved into the sprint set on it. */
    fun sprintField(): Field = sprintFieldOrNull() ?: nextId().let { id ->
        Field("customfield_$id", "Sprint", mapOf("type" to "array", "items" to "json", "custom" to "com.pyxis.greenhopper.jira:gh-sprint", "customId" to id), false)
            .also { fields += it }
    }

    private fun epicLinkFieldOrNull(): Field? = fields.find { it.schema["custom"] == "com.pyxis.greenhopper.jira:gh-epic-link" }

    /** The issues' epic link field: it holds the key of the epic (an issue of level 1, named by its summary) an issue belongs to. */
    fun epicLinkField(): Field = epicLinkFieldOrNull() ?: nextId().let { id ->
        Field("customfield_$id", "Epic Link", mapOf("type" to "any", "custom" to "com.pyxis.greenhopper.jira:gh-epic-link", "customId" to id), false)
            .also { fields += it }
    }

    fun addQuickFilter(board: Board, name: String, jql: String, assignee: User? = null, text: String? = null): QuickFilter =
        QuickFilter(nextId(), board, name, jql, assignee, text).also { quickFilters += it }

    /** A version of [project]; its issues are those it is the fix version of. */
    class Version(val id: Long, val project: Project, val name: String, var released: Boolean = false, var archived: Boolean = false) {
        var description: String? = null
        var startDate: String? = null
        var releaseDate: String? = null
        val issues: MutableSet<Issue> = ConcurrentHashMap.newKeySet()
    }

    val versions: MutableList<Version> = CopyOnWriteArrayList()

    fun addVersion(project: Project, name: String, released: Boolean = false, vararg issues: Issue): Version =
        Version(nextId(), project, name, released).also { it.issues += issues; versions += it }

    /** A component of [project]; its issues are those it is a component of. */
    class Component(val id: Long, val project: Project, val name: String) {
        val issues: MutableSet<Issue> = ConcurrentHashMap.newKeySet()
    }

    val components: MutableList<Component> = CopyOnWriteArrayList()

    fun addComponent(project: Project, name: String): Component = Component(nextId(), project, name).also { components += it }

    // ---- an issue's links ----

    /** A kind of link between issues, read one way from the outward issue ("blocks") and the other from the inward one. */
    class LinkType(val id: String, val name: String, val inward: String, val outward: String)

    /** A link of [type] from [outward] to [inward]. */
    class IssueLink(val id: Long, val type: LinkType, val outward: Issue, val inward: Issue)

    val linkTypes: MutableList<LinkType> = CopyOnWriteArrayList()
    val issueLinks: MutableList<IssueLink> = CopyOnWriteArrayList()

    fun addLinkType(name: String, inward: String, outward: String): LinkType =
        LinkType(nextId().toString(), name, inward, outward).also { linkTypes += it }

    fun addIssueLink(type: LinkType, outward: Issue, inward: Issue): IssueLink =
        IssueLink(nextId(), type, outward, inward).also { issueLinks += it }

    /** The issue's links in its REST fields (`issuelinks`), each with the issue at its other end. */
    private fun withLinks(issue: Issue, site: String, rest: MutableMap<String, in Map<*, *>>) {
        fun other(it: Issue) = linkedIssue(it, site)
        @Suppress("UNCHECKED_CAST")
        (rest["fields"] as MutableMap<String, Any?>)["issuelinks"] = issueLinks.filter { it.outward == issue || it.inward == issue }.map { link ->
            linkedMapOf("id" to link.id.toString(), "self" to "$site/rest/api/2/issueLink/${link.id}",
                "type" to linkedMapOf("id" to link.type.id, "name" to link.type.name, "inward" to link.type.inward, "outward" to link.type.outward,
                    "self" to "$site/rest/api/2/issueLinkType/${link.type.id}"),
                if (link.outward == issue) "outwardIssue" to other(link.inward) else "inwardIssue" to other(link.outward))
        }
        rest["names"] = (rest["names"] as Map<*, *>) + ("issuelinks" to "Linked Issues")
        rest["schema"] = (rest["schema"] as Map<*, *>) + ("issuelinks" to mapOf("type" to "array", "items" to "issuelinks", "system" to "issuelinks"))
    }

    /** An issue at a link's end, as a link tells of it. */
    private fun linkedIssue(it: Issue, site: String) = linkedMapOf("id" to it.id.toString(), "key" to it.key, "self" to "$site/rest/api/2/issue/${it.id}",
            "fields" to linkedMapOf("summary" to it.summary, "status" to restStatus(it.status, site),
                "issuetype" to linkedMapOf("id" to it.type.id, "name" to it.type.name, "description" to it.type.description.orEmpty(),
                    "iconUrl" to it.type.iconUrl.orEmpty(), "subtask" to (it.type.hierarchyLevel < 0), "hierarchyLevel" to it.type.hierarchyLevel),
                "priority" to it.priority?.let { p -> linkedMapOf("id" to p.id, "name" to p.name, "iconUrl" to p.iconUrl) }))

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
        // the icons of its issue types and priorities, which the site serves to anyone (the app's image loader sends no token)
        if (request.method == "GET" && path.startsWith("/images/icons/")) return icon(url)
        // the templates' icons and pictures, plain placeholders, which the site gives to anyone
        if (request.method == "GET" && projectTemplates.any { path == it.iconPath || it.infoPages.any { p -> path == p.imagePath } })
            return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(PLACEHOLDER_PNG))
        val user = caller(request) ?: return MockResponse().setResponseCode(401)
        return when {
            path.startsWith("/rest/") -> rest(request, url, path.removePrefix("/rest/"), user)
            path == "/graphql" && request.method == "POST" -> graphql(request, user)
            path.startsWith("/notification-log/api/2/") -> notificationLog(request, url, path.removePrefix("/notification-log/api/2/"), user)
            path == "/v3/invitations/capabilities" || path == "/invitations/invite" -> invitations(request, url, path, user)
            path.startsWith("/gateway/api/reactions/reactions") -> reactions(request, path.removePrefix("/gateway/api/reactions/reactions"), user)
            path.startsWith("/plugins/servlet/ac/") && request.method == "GET" -> appPage(url, path.removePrefix("/plugins/servlet/ac/"))
            path == "/gateway/api/xpsearch-aggregator/search/v2/advanced" && request.method == "POST" -> linkSearch(request, url)
            path == "/object-resolver/resolve/batch" && request.method == "POST" -> resolveLinks(request, url)
            path.startsWith("/jsd/escalator/$cloudId/api/") -> escalator(request, url, path.removePrefix("/jsd/escalator/$cloudId/api/"), user)
            else -> notFound()
        }
    }

    /** [user]'s reaction [emojiId] to the thing [ari] (a comment) inside [containerAri] (its issue). */
    class Reaction(val containerAri: String, val ari: String, val emojiId: String, val user: User)

    val reactions: MutableList<Reaction> = CopyOnWriteArrayList()

    /** The reactions service: the reactions to things (`/view`), one added (POST) and one taken back (DELETE). */
    private fun reactions(request: RecordedRequest, path: String, user: User): MockResponse {
        fun of(containerAri: String, ari: String) = reactions.filter { it.containerAri == containerAri && it.ari == ari }
            .groupBy { it.emojiId }.map { (emojiId, all) ->
                linkedMapOf("id" to "$ari|$emojiId", "containerAri" to containerAri, "ari" to ari, "emojiId" to emojiId,
                    "count" to all.size, "reacted" to all.any { it.user == user })
            }
        return when {
            request.method == "POST" && path == "/view" -> body(request).let { body ->
                json((body["aris"] as? List<*>).orEmpty().associate { it.toString() to of(body["containerAri"].toString(), it.toString()) })
            }
            request.method == "POST" && path.isEmpty() -> body(request).let { body ->
                val (containerAri, ari) = body["containerAri"].toString() to body["ari"].toString()
                val emojiId = body["emojiId"] as? String ?: return badRequest("emojiId is required")
                if (of(containerAri, ari).none { it["emojiId"] == emojiId && it["reacted"] == true }) reactions += Reaction(containerAri, ari, emojiId, user)
                json(mapOf("containerAri" to containerAri, "ari" to ari, "reactions" to of(containerAri, ari)))
            }
            // a reaction taken back: the caller's own, named by the query
            request.method == "DELETE" && path.isEmpty() -> request.requestUrl!!.let { url ->
                val (containerAri, ari) = url.queryParameter("containerAri").toString() to url.queryParameter("ari").toString()
                reactions.removeIf { it.containerAri == containerAri && it.ari == ari && it.emojiId == url.queryParameter("emojiId") && it.user == user }
                json(mapOf("containerAri" to containerAri, "ari" to ari, "reactions" to of(containerAri, ari)))
            }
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
            method == "POST" && (path == "gira/1" || path == "gira/1/") -> gira(request, user)
            method == "GET" && path == "api/2/mypermissions" -> json(mapOf("permissions" to
                url.queryParameter("permissions").orEmpty().split(',').filter { it.isNotEmpty() }.associateWith {
                    linkedMapOf("key" to it, "name" to it, "type" to "PROJECT", "havePermission" to (it !in user.deniedPermissions))
                }))
            method == "GET" && path.startsWith("api/2/project/") ->
                projects.find { it.id.toString() == path.substringAfterLast('/') || it.key == path.substringAfterLast('/') }
                    ?.let { json(restProject(it, siteOf(url))) } ?: error(404, "No project could be found with key '${path.substringAfterLast('/')}'.")
            method == "GET" && path == "api/2/user/assignable/search" -> {
                val query = url.queryParameter("query").orEmpty()
                issueOf(url.queryParameter("issueKey").orEmpty())?.let {
                    json(users.values.filter { it.displayName.contains(query, true) || it.email.contains(query, true) }
                        .sortedBy { it.displayName }.map { restUser(it, siteOf(url)) })
                } ?: error(404, "Issue does not exist or you do not have permission to see it.")
            }
            // the issue search's assignee picker with projects picked: the users assignable in all of them
            method == "GET" && path == "api/2/user/assignable/multiProjectSearch" -> {
                val query = url.queryParameter("query").orEmpty()
                url.queryParameter("projectKeys").orEmpty().split(',').firstOrNull { key -> projects.none { it.key == key } }
                    ?.let { error(404, "No project could be found with key '$it'.") }
                    ?: json(users.values.filter { it.displayName.contains(query, true) || it.email.contains(query, true) }
                        .sortedBy { it.displayName }.map { restUser(it, siteOf(url)) })
            }
            // the editors' mentions: the users whose name or email holds the query, of the issue given, else of the project
            method == "GET" && (path == "api/2/user/viewissue/search" || path == "internal/2/user/mention/search") -> {
                val query = url.queryParameter("query").orEmpty()
                (issueOf(url.queryParameter("issueKey").orEmpty())?.project ?: projects.find { it.key == url.queryParameter("projectKey") })?.let {
                    json(users.values.filter { it.displayName.contains(query, true) || it.email.contains(query, true) }
                        .sortedBy { it.displayName }.map { restUser(it, siteOf(url)) })
                } ?: error(404, "No project could be found with key '${url.queryParameter("projectKey").orEmpty()}'.")
            }
            // creating a project from a template, and a project's settings and avatar
            method == "GET" && path == "simplified/1.0/project-templates" -> json(linkedMapOf("minNameLength" to 2, "maxNameLength" to 80,
                "projectTemplates" to projectTemplates.map {
                    linkedMapOf("projectTypeKey" to it.projectTypeKey, "projectTypeDisplay" to it.projectTypeKey.replaceFirstChar(Char::uppercase),
                        "key" to it.key, "name" to it.name, "description" to it.description, "iconUrl" to it.iconPath,
                        "infoPages" to it.infoPages.map { page -> linkedMapOf("title" to page.title, "description" to page.description, "imageUrl" to page.imagePath) })
                }))
            method == "POST" && path == "simplified/1.0/project" -> {
                val body = body(request)
                val name = (body["name"] as? String)?.trim().orEmpty()
                val template = projectTemplates.find { it.key == body["templateKey"] } ?: return error(400, "The project template is not valid.")
                if (name.length < 2) return MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
                    .setBody(gson.toJson(mapOf("errorMessages" to emptyList<String>(), "errors" to mapOf("projectName" to "The project name must be at least 2 characters."))))
                if (projects.any { it.name.equals(name, ignoreCase = true) }) return MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
                    .setBody(gson.toJson(mapOf("errorMessages" to emptyList<String>(), "errors" to mapOf("projectName" to "A project with that name already exists."))))
                // The key is made of the name's initials (or its first letters), numbered on when another project has it.
                val words = name.uppercase().split(Regex("[^A-Z0-9]+")).filter { it.isNotEmpty() && it[0].isLetter() }
                val base = (if (words.size > 1) words.joinToString("") { it.take(1) } else words.firstOrNull()?.take(4) ?: "P").take(10)
                val key = generateSequence(1) { it + 1 }.map { if (it == 1) base else "$base$it" }.first { k -> projects.none { it.key == k } }
                val project = addProject(key, name, template.projectTypeKey, simplified = true)
                project.administrators += user.accountId
                // a software template makes the project's board too (a kanban board from a kanban template, else a scrum board),
                // with a column for each status category that holds the site's statuses of it
                if (template.projectTypeKey == "software") addBoard("$key board", if ("kanban" in template.key) "kanban" else "scrum", project).let { board ->
                    listOf(StatusCategory.TO_DO, StatusCategory.IN_PROGRESS, StatusCategory.DONE)
                        .forEach { category -> addColumn(board, category.name, *statuses.filter { it.category == category }.toTypedArray()) }
                }
                json(linkedMapOf("returnUrl" to "/browse/$key", "projectId" to project.id, "projectKey" to key,
                    "projectName" to name, "simplified" to true))
            }
            method == "GET" && path.startsWith("api/2/universal_avatar/type/project/owner/") -> {
                val project = projects.find { it.id.toString() == path.substringAfterLast('/') } ?: return notFound()
                json(linkedMapOf("system" to projectAvatars.map {
                    val chosen = project.avatarUrls["48x48"] == it.url
                    linkedMapOf("id" to it.id, "owner" to null, "isSystemAvatar" to true, "isSelected" to chosen, "isDeletable" to false,
                        "urls" to listOf("16x16", "24x24", "32x32", "48x48").associateWith { _ -> it.url }, "selected" to chosen, "fileName" to null)
                }, "custom" to emptyList<Any>()))
            }
            method == "PUT" && path.startsWith("api/2/project/") -> {
                val project = projects.find { it.id.toString() == path.substringAfterLast('/') || it.key == path.substringAfterLast('/') }
                    ?: return error(404, "No project could be found with id '${path.substringAfterLast('/')}'.")
                if (user.accountId !in project.administrators) return error(403, "You do not have permission to edit this project.")
                val body = body(request)
                val fieldErrors = linkedMapOf<String, String>()
                val key = (body["key"] as? String)?.takeIf { it != project.key }
                val owner = key?.let { k -> projects.find { it.key.equals(k, ignoreCase = true) } }
                if (owner != null) fieldErrors["projectKey"] = "Project '${owner.name}' uses this project key."
                else if (key != null && !Regex("[A-Z][A-Z0-9]{1,9}").matches(key))
                    fieldErrors["projectKey"] = "Project keys must start with an uppercase letter, followed by one or more uppercase alphanumeric characters."
                val avatar = (body["avatarId"] as? String)?.let { id -> projectAvatars.find { it.id == id } ?: return error(400, "The avatar is not valid.") }
                if (fieldErrors.isNotEmpty()) return MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
                    .setBody(gson.toJson(mapOf("errorMessages" to emptyList<String>(), "errors" to fieldErrors)))
                (body["name"] as? String)?.let { project.name = it }
                key?.let { project.key = it }
                avatar?.let { a -> listOf("16x16", "24x24", "32x32", "48x48").forEach { project.avatarUrls[it] = a.url } }
                json(restProject(project, siteOf(url)))
            }
            // saved filters, favourites and issue search
            method == "GET" && path == "api/2/filter/my" -> json(filters.filter {
                it.owner == user || (url.queryParameter("includeFavourites") == "true" && user.accountId in it.favouritedBy)
            }.map { restFilter(it, user, siteOf(url)) })
            method == "GET" && path.startsWith("api/2/filter/") -> filterOf(path.substringAfterLast('/'))?.let { json(restFilter(it, user, siteOf(url))) }
                ?: error(404, "The selected filter is not available to you, perhaps it has been deleted or had its permissions changed.")
            // a filter's name and query saved again by its owner (a query left out stays)
            method == "PUT" && path.startsWith("api/2/filter/") -> {
                val filter = filterOf(path.substringAfterLast('/'))
                    ?: return error(404, "The selected filter is not available to you, perhaps it has been deleted or had its permissions changed.")
                if (filter.owner != user) return error(400, "Only the owner of the filter can change it.")
                val body = body(request)
                (body["name"] as? String)?.let { filter.name = it }
                (body["jql"] as? String)?.let { filter.jql = it }
                json(restFilter(filter, user, siteOf(url)))
            }
            // a filter deleted by its owner
            method == "DELETE" && path.startsWith("api/2/filter/") -> {
                val filter = filterOf(path.substringAfterLast('/'))
                    ?: return error(404, "The selected filter is not available to you, perhaps it has been deleted or had its permissions changed.")
                if (filter.owner != user) return error(400, "Only the owner of the filter can delete it.")
                filters -= filter
                views.removeIf { it.item == filter } // and leaves the users' recent items
                MockResponse().setResponseCode(204)
            }
            // the boards built on a saved filter: this site's boards are each built on their project, so none is
            method == "GET" && path.startsWith("agile/1.0/board/filter/") -> filterOf(path.substringAfterLast('/'))?.let {
                json(linkedMapOf("maxResults" to 50, "startAt" to 0, "total" to 0, "isLast" to true, "values" to emptyList<Any>()))
            } ?: error(404, "The selected filter is not available to you, perhaps it has been deleted or had its permissions changed.")
            method == "POST" && path.startsWith("issueNav/1/history/saveFilter/") ->
                filterOf(path.substringAfterLast('/'))?.let { view(user, it); MockResponse().setResponseCode(204) } ?: notFound()
            method == "GET" && path == "internal/2/favourites" -> json(listOf(linkedMapOf("id" to "filters", "items" to
                filters.filter { user.accountId in it.favouritedBy }.take(url.queryParameter("filters")?.toInt() ?: Int.MAX_VALUE).map {
                    linkedMapOf("self" to "${siteOf(url)}/rest/api/2/filter/${it.id}", "id" to it.id.toString(), "title" to it.name,
                        "metadata" to it.owner?.displayName, "url" to "${siteOf(url)}/issues/?filter=${it.id}")
                })))
            method == "POST" && path == "internal/2/favourites" -> {
                val entity = body(request)["entity"] as? Map<*, *> ?: return badRequest("entity is required")
                val favouritedBy = favouritedBy(entity["entityType"].toString(), entity["id"].toString()) ?: return notFound()
                favouritedBy += user.accountId
                MockResponse().setResponseCode(204)
            }
            method == "DELETE" && path.startsWith("internal/2/favourites/") -> {
                val favouritedBy = favouritedBy(path.split('/')[3], path.substringAfterLast('/')) ?: return notFound()
                favouritedBy -= user.accountId
                MockResponse().setResponseCode(204)
            }
            method == "GET" && path == "api/2/search" -> search(user, url.queryParameter("jql").orEmpty(), siteOf(url), false,
                url.queryParameter("startAt")?.toInt() ?: 0, url.queryParameter("maxResults")?.toInt() ?: 50)
            method == "POST" && (path == "api/3/search" || path == "api/3/search/jql") -> {
                val body = body(request)
                val startAt = if (path == "api/3/search") (body["startAt"] as? Number)?.toInt() ?: 0 else body["nextPageToken"]?.toString()?.toInt() ?: 0
                search(user, body["jql"]?.toString().orEmpty(), siteOf(url), true, startAt, (body["maxResults"] as? Number)?.toInt() ?: 50, path.endsWith("/jql"),
                    (body["fields"] as? List<*>)?.map { it.toString() })
            }
            // Creating an issue: the projects the user viewed (with their issue types), a type's create fields, the new issue.
            method == "GET" && path == "api/3/project/recent" -> json(views.filter { it.user == user }.sortedByDescending { it.at }
                .map { it.item }.filterIsInstance<Project>().distinct().map { restProject(it, siteOf(url)) })
            method == "GET" && path.startsWith("api/2/issue/createmeta/") -> {
                val (projectId, typeId) = path.removePrefix("api/2/issue/createmeta/").split("/issuetypes/").let { it[0] to it.getOrNull(1) }
                if (projects.none { it.id.toString() == projectId } || issueTypes.none { it.id == typeId }) {
                    error(404, "Issue type with id '$typeId' does not exist in project '$projectId'.")
                } else {
                    json(linkedMapOf("startAt" to 0, "maxResults" to 50, "total" to createFields.size, "fields" to createFields.map { (key, required) ->
                        val (name, schema) = issueFields.getValue(key)
                        linkedMapOf("key" to key, "fieldId" to key, "required" to required, "name" to name, "schema" to schema,
                            "operations" to listOf("set"), "hasDefaultValue" to false)
                    }))
                }
            }
            method == "POST" && path == "api/2/issue" -> {
                val body = body(request)
                val fields = body["fields"] as? Map<*, *> ?: emptyMap<String, Any>()
                val projectRef = fields["project"] as? Map<*, *>
                val project = projects.find { it.id.toString() == idOf(projectRef?.get("id")) || it.key == projectRef?.get("key") }
                    ?: return fieldError("project", "Specify a valid project ID or key")
                val type = issueTypes.find { it.id == idOf((fields["issuetype"] as? Map<*, *>)?.get("id")) }
                    ?: return fieldError("issuetype", "Specify an issue type")
                val summary = (fields["summary"] as? String)?.takeIf { it.isNotBlank() }
                    ?: return fieldError("summary", "You must specify a summary of the issue.")
                // a transition sent with the issue (the column it is created in) gives its status
                val transitionId = (body["transition"] as? Map<*, *>)?.get("id")?.let(::idOf)
                val transition = transitionId?.let { id -> transitions.find { it.id == id } ?: return error(400, "Transition id '$id' is not valid for this issue.") }
                val status = transition?.to ?: statuses.firstOrNull() ?: return error(400, "The project has no workflow.")
                // the sprint sent in the boards' sprint field (their `sprintCustomField`) takes the new issue
                val sprint = fields["customfield_10020"]?.let { id -> sprints.find { it.id == (id as? Number)?.toLong() && it.state != "closed" }
                    ?: return error(400, "Number value expected as the Sprint id.") }
                // a parent sent with the issue (a sub-task's or a child's): an issue of its project one hierarchy level above its type
                val parent = (fields["parent"] as? Map<*, *>)?.let { ref -> issues.find { (it.id.toString() == idOf(ref["id"]) || it.key == ref["key"]) &&
                    it.project == project && it.type.hierarchyLevel == type.hierarchyLevel + 1 } ?: return fieldError("parent", "The parent is not a valid parent of this issue.") }
                val issue = addIssue(project, summary, type, status, user)
                sprint?.issues?.add(issue)
                parent?.let { parents[issue] = it }
                issue.description = fields["description"]?.let { if (it is String) it else textOf(it) }?.takeIf { it.isNotBlank() }
                issue.descriptionDoc = fields["description"] as? Map<*, *>
                json(linkedMapOf("id" to issue.id.toString(), "key" to issue.key, "self" to "${siteOf(url)}/rest/api/2/issue/${issue.id}"))
                    .setResponseCode(201)
            }
            method == "GET" && versionPath.matches(path) || method == "POST" && path == "api/3/version" -> versions(request, url, path)
            // opening a project's board: the project joins the user's recent ones
            method == "POST" && Regex("internal/2/project/[^/]+/recent").matches(path) ->
                projects.find { it.id.toString() == path.split('/')[3] || it.key == path.split('/')[3] }
                    ?.let { view(user, it); MockResponse().setResponseCode(204) } ?: error(404, "No project could be found with key '${path.split('/')[3]}'.")
            path.startsWith("agile/1.0/") || path.startsWith("boards/1.0/") || path.startsWith("greenhopper/1.0/") -> boards(request, url, path, user)
            // notification settings: whether the site sends pushes, and the events the user gets them for
            method == "GET" && path == "mobile/notifications/2.0/isEnabledForSite" -> json(settings.pushEnabled)
            method == "GET" && path == "cards/1.0/events/subscription" -> json(user.pushSubscription)
            method == "PUT" && path == "cards/1.0/events/subscription" -> {
                body(request).forEach { (event, on) -> if (event in user.pushSubscription && on is Boolean) user.pushSubscription[event as String] = on }
                MockResponse().setResponseCode(204)
            }
            // a service request's type: the types that it may take, and a change of type
            path.startsWith("servicedesk/1/servicedesk/request/") && path.endsWith("/request-types") -> requestTypes(request, path.split('/')[4], siteOf(url))
            // a service project's organizations
            method == "GET" && path.startsWith("servicedeskapi/servicedesk/projectId:") && path.endsWith("/organization") ->
                json(mapOf("size" to 0, "isLastPage" to true, "values" to organisations.filter { it.project.id.toString() == path.split('/')[2].removePrefix("projectId:") }
                    .map { linkedMapOf("id" to it.id.toString(), "name" to it.name) }))
            // and the picker's search among them: the project's organizations whose name holds the query
            method == "GET" && Regex("servicedesk/1/servicedesk/project/\\d+/organisations/search").matches(path) ->
                json(organisations.filter { it.project.id.toString() == path.split('/')[4] && it.name.contains(url.queryParameter("query").orEmpty(), ignoreCase = true) }
                    .map { linkedMapOf("id" to it.id.toString(), "name" to it.name) })
            // an approver's answer to a service request's approval
            method == "POST" && path.startsWith("servicedesk/approvals/1/approval/") -> answerApproval(path.split('/')[4], path.split('/').getOrNull(5), user)
            // the issue search's status picker: the site's statuses
            method == "GET" && path == "api/3/status" -> json(statuses.map { restStatus(it, siteOf(url)) })
            // and with a project picked: the issue types (a project has all the site's), each with the statuses of the site's one workflow
            method == "GET" && Regex("api/3/project/[^/]+/statuses").matches(path) -> path.split('/')[3].let { id ->
                projects.find { it.id.toString() == id || it.key == id }?.let {
                    json(issueTypes.map { type -> restIssueType(type, siteOf(url)) + ("statuses" to statuses.map { restStatus(it, siteOf(url)) }) })
                } ?: error(404, "No project could be found with key '$id'.")
            }
            // the issue search's issue type picker: the site's issue types
            method == "GET" && path == "api/3/issuetype" -> json(issueTypes.map { restIssueType(it, siteOf(url)) })
            // a web link of an issue removed
            method == "DELETE" && webLinkPath.matches(path) -> webLinkPath.matchEntire(path)!!.groupValues.let { (_, issueId, linkId) ->
                val issue = issueOf(issueId) ?: return error(404, "Issue does not exist or you do not have permission to see it.")
                if (!webLinks.removeIf { it.issue == issue && it.id.toString() == linkId }) return error(404, "No remote link with id $linkId.")
                MockResponse().setResponseCode(204)
            }
            // a web link added to an issue: its title and address
            method == "POST" && webLinksPath.matches(path) -> {
                val issue = issueOf(webLinksPath.matchEntire(path)!!.groupValues[1]) ?: return error(404, "Issue does not exist or you do not have permission to see it.")
                val link = body(request)["object"] as? Map<*, *>
                val address = (link?.get("url") as? String)?.takeIf { it.isNotBlank() } ?: return badRequest("A remote link needs a url.")
                val added = addWebLink(issue, address, (link["title"] as? String)?.takeIf { it.isNotBlank() } ?: address)
                json(mapOf("id" to added.id, "self" to "${siteOf(url)}/rest/api/3/issue/${issue.id}/remotelink/${added.id}")).setResponseCode(201)
            }
            // the site's kinds of links between issues
            method == "GET" && path == "api/2/issueLinkType" -> json(mapOf("issueLinkTypes" to linkTypes.map {
                linkedMapOf("id" to it.id, "name" to it.name, "inward" to it.inward, "outward" to it.outward, "self" to "${siteOf(url)}/rest/api/2/issueLinkType/${it.id}")
            }))
            // a link made between two issues, its type named; the app sends the issue that the type's outward words
            // tell of (the one that "blocks") as `inwardIssue`
            method == "POST" && path == "api/2/issueLink" -> body(request).let { body ->
                fun issueIn(key: String) = issueOf((body[key] as? Map<*, *>)?.get("key").toString())
                val type = linkTypes.find { it.name == (body["type"] as? Map<*, *>)?.get("name") } ?: return badRequest("No issue link type with that name.")
                val from = issueIn("inwardIssue") ?: return error(404, "Issue does not exist or you do not have permission to see it.")
                val to = issueIn("outwardIssue") ?: return error(404, "Issue does not exist or you do not have permission to see it.")
                addIssueLink(type, from, to)
                MockResponse().setResponseCode(201)
            }
            // a link between issues, with both its issues (the one sent as `inwardIssue` when it was made, and the other)
            method == "GET" && path.startsWith("api/2/issueLink/") -> issueLinks.find { it.id.toString() == path.substringAfterLast('/') }?.let { link ->
                json(linkedMapOf("id" to link.id.toString(), "self" to "${siteOf(url)}/rest/api/2/issueLink/${link.id}",
                    "type" to linkedMapOf("id" to link.type.id, "name" to link.type.name, "inward" to link.type.inward, "outward" to link.type.outward),
                    "inwardIssue" to linkedIssue(link.outward, siteOf(url)), "outwardIssue" to linkedIssue(link.inward, siteOf(url))))
            } ?: error(404, "No issue link with id ${path.substringAfterLast('/')}.")
            // a link between issues removed
            method == "DELETE" && path.startsWith("api/2/issueLink/") ->
                if (issueLinks.removeIf { it.id.toString() == path.substringAfterLast('/') }) MockResponse().setResponseCode(204)
                else error(404, "No issue link with id ${path.substringAfterLast('/')}.")
            // the site's licence: its applications and their plans
            method == "GET" && path == "api/3/instance/license" -> json(mapOf("applications" to applicationPlans.map { (id, plan) -> linkedMapOf("id" to id, "plan" to plan) }))
            // the site's services whose names hold the query, which a request's affected services are picked from
            method == "GET" && path == "servicedesk/1/services/search" -> json(mapOf("services" to services
                .filter { it.name.contains(url.queryParameter("query").orEmpty(), ignoreCase = true) }.map { linkedMapOf("id" to it.id, "name" to it.name) }))
            // an issue's development information, as its summary counts it
            method == "GET" && path == "dev-status/1.0/issue/summary" ->
                issues.find { it.id.toString() == url.queryParameter("issueId") }?.let { json(developmentSummary(it)) } ?: notFound()
            // the panels that the site's apps add to an issue
            method == "GET" && extensionPath.matches(path) -> issueOf(extensionPath.matchEntire(path)!!.groupValues[1])
                ?.let { json(issueExtensions(it, siteOf(url))) } ?: error(404, "Issue does not exist or you do not have permission to see it.")
            // an issue's attachments: the media service's address with a token to read them or to upload, and an uploaded file attached
            method == "GET" && path == "api/2/attachment/read/issues/credentials" -> {
                val media = media ?: return notFound()
                val held = attachments.filter { url.queryParameter("issueIdsOrKeys").orEmpty().split(',').mapNotNull(::issueOf).contains(it.issue) }
                json(linkedMapOf("tokenLifespanInSeconds" to 3600, "tokensWithFiles" to listOf(linkedMapOf("token" to media.token(held.map { it.file.id }),
                    "files" to held.map { linkedMapOf("attachmentId" to it.id, "attachmentMediaApiId" to it.file.id, "issueId" to it.issue.id) })),
                    "endpointUrl" to media.url, "clientId" to media.clientId))
            }
            method == "GET" && path == "api/2/attachment/upload/user/credentials" -> {
                val media = media ?: return notFound()
                issueOf(url.queryParameter("issueIdOrKey").orEmpty()) ?: return error(404, "Issue does not exist or you do not have permission to see it.")
                val collection = "upload-user-collection-${user.accountId}"
                json(linkedMapOf("endpointUrl" to media.url, "clientId" to media.clientId, "targetCollection" to collection,
                    "token" to media.token(collection = collection), "tokenDurationInMins" to 60))
            }
            method == "POST" && path.startsWith("api/2/attachment/upload/issue/") -> {
                val issue = issueOf(path.substringAfterLast('/')) ?: return error(404, "Issue does not exist or you do not have permission to see it.")
                val file = media?.files?.get(body(request)["fileId"]?.toString()) ?: return error(400, "The file is not in the media service.")
                json(mapOf("attachmentId" to addAttachment(issue, file, user).id))
            }
            // the issue search's pickers: the users whose names hold the query, the labels in use, a project's components
            method == "GET" && (path == "api/2/user/search" || path == "api/2/user/picker") -> users.values
                .filter { it.displayName.contains(url.queryParameter("query").orEmpty(), ignoreCase = true) }.sortedBy { it.displayName }
                .let { found -> if (path.endsWith("picker")) json(mapOf("users" to found.map { linkedMapOf("accountId" to it.accountId,
                    "name" to it.displayName, "displayName" to it.displayName, "avatarUrl" to it.avatarUrls["48x48"]) })) else json(found.map { restUser(it, siteOf(url)) }) }
            method == "GET" && path == "api/1.0/labels/suggest" -> json(mapOf("token" to url.queryParameter("query"), "suggestions" to issues
                .flatMap { it.labels }.distinct().sorted().filter { it.contains(url.queryParameter("query").orEmpty(), ignoreCase = true) }
                .map { mapOf("label" to it, "html" to it) }))
            method == "GET" && Regex("api/3/project/[^/]+/components").matches(path) -> path.split('/')[3].let { id ->
                projects.find { it.id.toString() == id || it.key == id }?.let { project ->
                    json(components.filter { it.project == project }.map { linkedMapOf("id" to it.id.toString(), "name" to it.name,
                        "self" to "${siteOf(url)}/rest/api/3/component/${it.id}", "projectId" to project.id, "project" to project.key) })
                } ?: error(404, "No project could be found with key '$id'.")
            }
            // the issue search's resolution picker: the site resolves an issue "Done" once its status is in the done category
            method == "GET" && path == "api/3/resolution" -> json(statuses.filter { it.category == StatusCategory.DONE }.take(1)
                .map { linkedMapOf("id" to "1", "name" to "Done", "description" to null, "self" to "${siteOf(url)}/rest/api/3/resolution/1") })
            // a service project's queues by category (each with its query), and the count of the issues each queue holds
            method == "GET" && Regex("servicedesk/1/servicedesk/[^/]+/queues/categories").matches(path) ->
                json(mapOf("categories" to queues.filter { it.project.key == path.split('/')[3] }.groupBy { it.category.orEmpty() }.entries
                    .mapIndexed { order, (category, inCategory) -> linkedMapOf("key" to category, "name" to category, "iconUrl" to "", "order" to order,
                        "queues" to inCategory.map { linkedMapOf("name" to it.name, "id" to it.id, "completeJql" to it.jql, "columns" to listOf("issuetype", "issuekey", "summary", "status")) }) }))
            method == "GET" && Regex("servicedeskapi/servicedesk/[^/]+/queue/\\d+").matches(path) -> queues.find { it.id.toString() == path.split('/')[4] }
                ?.let { json(mapOf("id" to it.id, "issueCount" to Jql(it.jql, user).select(issues).size)) } ?: notFound()
            // a project moved to the trash by one of its administrators leaves the site's projects
            method == "DELETE" && path.startsWith("api/2/project/") -> {
                val project = projects.find { it.id.toString() == path.substringAfterLast('/') || it.key == path.substringAfterLast('/') }
                    ?: return error(404, "No project could be found with id '${path.substringAfterLast('/')}'.")
                if (user.accountId !in project.administrators) return error(403, "You do not have permission to delete this project.")
                projects.remove(project)
                MockResponse().setResponseCode(204)
            }
            else -> issues(request, url, path, user)
        }
    }

    /** A file of the media service attached to [issue] by [author]. */
    class Attachment(val id: Long, val issue: Issue, val file: MediaServer.File, val author: User?, val created: Instant)

    /** The media service that keeps the site's attachments; while it is set, issues have the attachment field. */
    var media: MediaServer? = null
    val attachments: MutableList<Attachment> = CopyOnWriteArrayList()

    fun addAttachment(issue: Issue, file: MediaServer.File, author: User? = null): Attachment =
        Attachment(nextId(), issue, file, author, Instant.now()).also { attachments += it }

    /** The issue's attachments in its REST fields (`attachment`), while the site has a media service. */
    private fun withAttachments(issue: Issue, site: String, rest: MutableMap<String, in Map<*, *>>) {
        if (media == null) return
        @Suppress("UNCHECKED_CAST")
        (rest["fields"] as MutableMap<String, Any?>)["attachment"] = attachments.filter { it.issue == issue }.map {
            linkedMapOf("self" to "$site/rest/api/2/attachment/${it.id}", "id" to it.id.toString(), "filename" to it.file.name,
                "author" to it.author?.let { a -> restUser(a, site) }, "created" to time(it.created), "size" to it.file.bytes.size,
                "mimeType" to it.file.mimeType, "content" to "$site/rest/api/2/attachment/content/${it.id}")
        }
        rest["names"] = (rest["names"] as Map<*, *>) + ("attachment" to "Attachment")
        rest["schema"] = (rest["schema"] as Map<*, *>) + ("attachment" to mapOf("type" to "array", "items" to "attachment", "system" to "attachment"))
    }

    /** An id as the app sends it: a string, or a number (which JSON reads as a decimal). */
    private fun idOf(value: Any?): String? = if (value is Number) value.toLong().toString() else value?.toString()

    private fun filterOf(id: String): Filter? = filters.find { it.id.toString() == id }

    /** Who has the project or filter as a favourite. */
    private fun favouritedBy(type: String, id: String): MutableSet<String>? = when (type) {
        "filters" -> filterOf(id)?.favouritedBy
        "projects" -> projects.find { it.id.toString() == id }?.favouritedBy
        else -> null
    }

    private fun restFilter(filter: Filter, user: User, site: String): Map<String, Any?> = linkedMapOf(
        "self" to "$site/rest/api/2/filter/${filter.id}",
        "id" to filter.id.toString(),
        "name" to filter.name,
        "jql" to filter.jql,
        "isFavourite" to (user.accountId in filter.favouritedBy),
        "owner" to filter.owner?.let { linkedMapOf("self" to "$site/rest/api/2/user?accountId=${it.accountId}", "displayName" to it.displayName, "accountId" to it.accountId) },
    )

    /**
     * The issues that [jql] selects, in its order, one page from [startAt]; a JQL fault gives 400 with the server's
     * message. [byToken] pages by token (the next page's start) instead of by total. Each issue gives the [fields] asked
     * for (all of them when none or `*all` are asked).
     */
    private fun search(user: User, jql: String, site: String, v3: Boolean, startAt: Int, maxResults: Int, byToken: Boolean = false,
                       fields: List<String>? = null): MockResponse {
        val query = try {
            Jql(jql, user)
        } catch (fault: Jql.Fault) {
            return error(400, fault.message!!)
        }
        val found = query.select(issues)
        val page = found.drop(startAt).take(maxResults)
        val next = if (startAt + page.size < found.size) (startAt + page.size).toString() else null
        return json(linkedMapOf<String, Any?>(
            "startAt" to startAt,
            "maxResults" to maxResults,
            "names" to issueFields.mapValues { it.value.first },
            "schema" to issueFields.mapValues { it.value.second },
            "issues" to page.map { issue -> restIssue(issue, site, v3).also { rest ->
                @Suppress("UNCHECKED_CAST")
                fields?.takeUnless { it.isEmpty() || "*all" in it }?.let { asked -> (rest["fields"] as MutableMap<String, Any?>).keys.retainAll(asked.toSet()) }
            } },
        ).apply { if (byToken) put("nextPageToken", next) else put("total", found.size) })
    }

    /**
     * A JQL query: clauses `field op value` on project, issuetype, status, statusCategory, resolution, assignee,
     * reporter, fixVersion, labels, sprint, component, key, summary and text, joined by AND, OR, NOT and brackets, with `currentUser()` and
     * `issueHistory()`, and ORDER BY. What the site doesn't know fails as the server fails it.
     */
    private inner class Jql(text: String, private val user: User) {
        inner class Fault(message: String) : Exception(message)

        private val tokens = Regex("\"(?:[^\"\\\\]|\\\\.)*\"|'[^']*'|!=|!~|>=|<=|[=~<>(),]|[^\\s=!~<>(),\"']+")
            .findAll(text).map { it.value }.toList()
        private var at = 0
        private val condition: (Issue) -> Boolean
        private val order = mutableListOf<Pair<String, Boolean>>()
        private val sortable = setOf("key", "created", "updated", "duedate", "summary", "status", "priority", "issuetype", "lastviewed", "rank", "project", "resolutiondate")
        private val fields = setOf("project", "issuetype", "type", "status", "statuscategory", "resolution", "assignee", "reporter",
            "key", "issuekey", "id", "summary", "text", "created", "updated", "duedate", "fixversion", "labels", "sprint", "component", "resolutiondate")
        private val dates = setOf("created", "updated", "duedate", "resolutiondate")

        private fun dateOf(issue: Issue, field: String): Instant? = when (field) {
            "created" -> issue.created
            "updated" -> issue.updated
            "resolutiondate" -> issue.resolved
            else -> issue.dueDate?.atStartOfDay(ZoneOffset.UTC)?.toInstant()
        }

        /** A date as JQL gives it: an instant, a day, or a time before now (`-1w`, `-2d`, `-4h`, `-30m`). */
        private fun instantOf(value: String): Instant? {
            Regex("(-?)(\\d+)([wdhm])").matchEntire(value)?.let { m ->
                val minutes = m.groupValues[2].toLong() * mapOf("w" to 10080L, "d" to 1440L, "h" to 60L, "m" to 1L).getValue(m.groupValues[3])
                return Instant.now().plusSeconds((if (m.groupValues[1] == "-") -60 else 60) * minutes)
            }
            return runCatching { Instant.parse(value) }.getOrNull()
                ?: runCatching { java.time.LocalDate.parse(value).atStartOfDay(ZoneOffset.UTC).toInstant() }.getOrNull()
        }

        init {
            condition = if (tokens.isEmpty() || peek("order")) { _ -> true } else or()
            if (accept("order")) {
                expect("by")
                do {
                    val field = next().lowercase()
                    if (field !in sortable) throw Fault("Not able to sort using field '$field'.")
                    order += field to accept("desc").also { if (!it) accept("asc") }
                } while (accept(","))
            }
            if (at < tokens.size) throw Fault("Error in the JQL Query: Expecting either 'OR' or 'AND' but got '${tokens[at]}'.")
        }

        fun select(all: List<Issue>): List<Issue> {
            var comparator: Comparator<Issue> = compareByDescending { it.id }
            order.reversed().forEach { (field, descending) ->
                val by = compareBy<Issue> { sortKey(it, field) }
                comparator = (if (descending) by.reversed() else by).then(comparator)
            }
            return all.filter(condition).sortedWith(comparator)
        }

        private fun sortKey(issue: Issue, field: String): Comparable<*>? = when (field) {
            "key" -> issue.id
            // the issues' rank is their order in [issues]
            "rank" -> issues.indexOf(issue)
            "created" -> issue.created
            "updated" -> issue.updated
            "resolutiondate" -> issue.resolved
            "duedate" -> issue.dueDate
            "summary" -> issue.summary.lowercase()
            "status" -> issue.status.name
            // the site's priorities come highest first, so the highest sorts last ascending and first descending
            "priority" -> issue.priority?.let { -priorities.indexOf(it) }
            "issuetype" -> issue.type.name
            "project" -> issue.project.key
            else -> activities.filter { it.user == user && it.issue == issue && it.eventType == "viewed" }.maxOfOrNull { it.timestamp }
        }

        private fun peek(word: String) = at < tokens.size && tokens[at].equals(word, ignoreCase = true)
        private fun accept(word: String) = peek(word).also { if (it) at++ }
        private fun expect(word: String) { if (!accept(word)) throw Fault("Error in the JQL Query: Expecting '$word' but got '${tokens.getOrElse(at) { "the end" }}'.") }
        private fun next(): String = tokens.getOrNull(at++) ?: throw Fault("Error in the JQL Query: The query ends too soon.")

        private fun or(): (Issue) -> Boolean {
            val parts = mutableListOf(and())
            while (accept("or")) parts += and()
            return { issue -> parts.any { it(issue) } }
        }

        private fun and(): (Issue) -> Boolean {
            val parts = mutableListOf(unary())
            while (accept("and")) parts += unary()
            return { issue -> parts.all { it(issue) } }
        }

        private fun unary(): (Issue) -> Boolean = when {
            accept("not") -> unary().let { inner -> { issue -> !inner(issue) } }
            accept("(") -> or().also { expect(")") }
            else -> clause()
        }

        private fun clause(): (Issue) -> Boolean {
            val field = unquote(next()).lowercase()
            if (field !in fields) throw Fault("Field '$field' does not exist or you do not have permission to view it.")
            val op = when (val first = next().lowercase()) {
                "not" -> "not ${next().lowercase()}"
                "is" -> if (accept("not")) "is not" else "is"
                else -> first
            }
            val values = when (op) {
                "in", "not in" -> if (!peek("(")) listOf(value()) // a function's values: issueHistory()
                    else { expect("("); mutableListOf(value()).apply { while (accept(",")) add(value()) }.also { expect(")") } }
                "=", "!=", "~", "!~", "is", "is not", "<", ">", "<=", ">=" -> listOf(value())
                else -> throw Fault("Error in the JQL Query: The operator '$op' is not supported by the '$field' field.")
            }.flatten().map { if (field == "resolution" && it.equals("unresolved", ignoreCase = true)) EMPTY else it }
            if (op in listOf("=", "!=", "in", "not in")) known(field, values)
            if (op in listOf("<", ">", "<=", ">=")) {
                if (field !in dates) throw Fault("The operator '$op' is not supported by the '$field' field.")
                val bound = values.single().let { v -> instantOf(v) ?: throw Fault("Date value '$v' for field '$field' is invalid.") }
                return { issue ->
                    dateOf(issue, field)?.let { at -> when (op) { "<" -> at < bound; ">" -> at > bound; "<=" -> at <= bound; else -> at >= bound } } ?: false
                }
            }
            return { issue ->
                val have = valuesOf(issue, field)
                when (op) {
                    "~" -> values.all { v -> have.any { it.contains(v.trimEnd('*'), ignoreCase = true) } }
                    "!~" -> values.none { v -> have.any { it.contains(v.trimEnd('*'), ignoreCase = true) } }
                    "is", "=", "in" -> values.any { v -> if (v == EMPTY) have.isEmpty() else have.any { it.equals(v, ignoreCase = true) } }
                    else -> values.none { v -> if (v == EMPTY) have.isEmpty() else have.any { it.equals(v, ignoreCase = true) } }
                }
            }
        }

        /** One value: a word, a quoted text, EMPTY, or a function's values. */
        private fun value(): List<String> {
            val word = unquote(next())
            return when {
                word.equals("empty", ignoreCase = true) || word.equals("null", ignoreCase = true) -> listOf(EMPTY)
                peek("(") -> {
                    expect("("); expect(")")
                    when (word.lowercase()) {
                        "currentuser" -> listOf(user.accountId)
                        "now" -> listOf(Instant.now().toString())
                        "startofday" -> listOf(java.time.LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toString())
                        "endofday" -> listOf(java.time.LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().minusMillis(1).toString())
                        "endofweek" -> listOf(java.time.LocalDate.now(ZoneOffset.UTC).with(java.time.temporal.TemporalAdjusters.next(java.time.DayOfWeek.SUNDAY))
                            .atStartOfDay(ZoneOffset.UTC).toInstant().minusMillis(1).toString())
                        "issuehistory" -> activities.filter { it.user == user && it.eventType == "viewed" }.map { it.issue.key }
                        else -> throw Fault("Unable to find JQL function '$word()'.")
                    }
                }
                else -> listOf(word)
            }
        }

        private fun unquote(token: String) =
            if (token.length >= 2 && (token[0] == '"' || token[0] == '\'')) token.substring(1, token.length - 1).replace("\\\"", "\"") else token

        private fun valuesOf(issue: Issue, field: String): List<String> = when (field) {
            "project" -> listOf(issue.project.key, issue.project.id.toString(), issue.project.name)
            "issuetype", "type" -> listOf(issue.type.name, issue.type.id)
            "status" -> listOf(issue.status.name, issue.status.id)
            "statuscategory" -> listOf(issue.status.category.name, issue.status.category.key, issue.status.category.id)
            "resolution" -> if (issue.status.category == StatusCategory.DONE) listOf("Done") else emptyList()
            "assignee" -> listOfNotNull(issue.assignee?.accountId)
            "reporter" -> listOfNotNull(issue.reporter?.accountId)
            "key", "issuekey", "id" -> listOf(issue.key, issue.id.toString())
            "summary" -> listOf(issue.summary)
            "fixversion" -> versions.filter { issue in it.issues }.flatMap { listOf(it.name, it.id.toString()) }
            "labels" -> issue.labels.toList()
            "sprint" -> sprints.filter { issue in it.issues }.flatMap { listOf(it.name, it.id.toString()) }
            "component" -> components.filter { issue in it.issues }.flatMap { listOf(it.name, it.id.toString()) }
            in dates -> listOfNotNull(dateOf(issue, field)?.toString())
            else -> listOfNotNull(issue.summary, issue.description)
        }

        /** A project, type or status that the site doesn't have is refused, as the server refuses it. */
        private fun known(field: String, values: List<String>) {
            val names: List<String> = when (field) {
                "project" -> projects.flatMap { listOf(it.key, it.id.toString(), it.name) }
                "issuetype", "type" -> issueTypes.flatMap { listOf(it.name, it.id) }
                "status" -> statuses.flatMap { listOf(it.name, it.id) }
                else -> return
            }
            values.filter { v -> v != EMPTY && names.none { it.equals(v, ignoreCase = true) } }.firstOrNull()
                ?.let { throw Fault("The value '$it' does not exist for the field '$field'.") }
        }
    }

    /** The fields of every create screen, in order, and whether each is required (the project and type come with the screen). */
    private val createFields = listOf("project" to true, "issuetype" to true, "summary" to true, "description" to false)

    private fun fieldError(field: String, message: String) =
        MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(mapOf("errorMessages" to emptyList<String>(), "errors" to mapOf(field to message))))
    // ---- boards ----

    private val boardPath = Regex("(?:agile|boards)/1\\.0/board/(\\d+)(/.*)?")
    private val sprintPath = Regex("(?:agile|greenhopper)/1\\.0/sprint/(\\d+)(/.*)?")
    private val backlogPath = Regex("(?:boards|agile)/1\\.0/backlog/(\\d+)(/.*)?")

    /** A board's agile paths: the board with its columns and cards, its columns' changes, ranks, the backlog and sprints. */
    private fun boards(request: RecordedRequest, url: HttpUrl, path: String, user: User): MockResponse {
        val site = siteOf(url)
        val method = request.method
        boardPath.matchEntire(path)?.let { match ->
            val board = boards.find { it.id.toString() == match.groupValues[1] }
                ?: return error(404, "The requested board cannot be viewed because it either does not exist or you do not have permission to view it.")
            val rest = match.groupValues[2]
            val column = Regex("/column/(\\d+)(/.*)?").matchEntire(rest)
                ?.let { c -> columns.find { it.board == board && it.id.toString() == c.groupValues[1] } to c.groupValues[2] }
            return when {
                method == "GET" && path.startsWith("agile/") && rest.isEmpty() -> json(agileBoard(board, site))
                method == "GET" && rest.isEmpty() -> {
                    if (url.queryParameter("markAsViewed") == "true") view(user, board)
                    json(restBoard(board, user, site, ids(url.queryParameter("activeQuickFilters")), ids(url.queryParameter("activeSprints"))))
                }
                method == "POST" && rest == "/issue" -> moveIssues(request, null)
                method == "POST" && rest == "/column/add" -> {
                    val name = url.queryParameter("name")?.takeIf { it.isNotBlank() } ?: return badRequest("A column name is required.")
                    addColumn(board, name)
                    MockResponse().setResponseCode(204)
                }
                // a next-gen board's features: read, and one turned on or off, answered with all of them
                method in listOf("GET", "PUT") && rest == "/features" -> {
                    if (method == "PUT") {
                        val body = body(request)
                        val feature = boardFeatures.find { it.board == board && it.feature == body["feature"] } ?: return badRequest("The feature does not exist.")
                        feature.state = if (body["enabling"] == true) "ENABLED" else "DISABLED"
                    }
                    json(mapOf("features" to boardFeatures.filter { it.board == board }.map {
                        linkedMapOf("boardId" to board.id, "state" to it.state, "isToggleLocked" to false, "localisedName" to it.name,
                            "localisedDescription" to it.description, "learnMoreLink" to "", "imageUri" to "", "featureCategory" to "", "prerequisites" to emptyList<String>(), "feature" to it.feature)
                    }))
                }
                column == null -> notFound()
                column.first == null -> error(404, "The column does not exist.")
                method == "DELETE" && column.second.isEmpty() -> {
                    val gone = column.first!!
                    val boardColumns = columns.filter { it.board == board }
                    columns.remove(gone)
                    // Its statuses go to the column before it (or after it, for the first), so no issue leaves the board.
                    boardColumns.minus(gone).getOrNull((boardColumns.indexOf(gone) - 1).coerceAtLeast(0))?.statuses?.addAll(gone.statuses)
                    MockResponse().setResponseCode(204)
                }
                method == "PUT" && column.second == "/name" -> {
                    column.first!!.name = url.queryParameter("name")?.takeIf { it.isNotBlank() } ?: return badRequest("A column name is required.")
                    MockResponse().setResponseCode(204)
                }
                method == "PUT" && column.second == "/limits" -> {
                    column.first!!.maxLimit = url.queryParameter("maxLimit")?.toIntOrNull()
                    column.first!!.minLimit = url.queryParameter("minLimit")?.toIntOrNull()
                    MockResponse().setResponseCode(204)
                }
                method == "PUT" && column.second == "/position" -> {
                    val moved = column.first!!
                    val position = url.queryParameter("position")?.toIntOrNull() ?: return badRequest("A position is required.")
                    val order = columns.filter { it.board == board }.minus(moved).toMutableList()
                    // the position counts from 1
                    order.add((position - 1).coerceIn(0, order.size), moved)
                    columns.removeAll(order)
                    columns.addAll(order)
                    MockResponse().setResponseCode(204)
                }
                else -> notFound()
            }
        }
        backlogPath.matchEntire(path)?.let { match ->
            val board = boards.find { it.id.toString() == match.groupValues[1] } ?: return notFound()
            return when {
                method == "GET" && match.groupValues[2].isEmpty() -> json(backlog(board, site))
                method == "POST" && match.groupValues[2] == "/issue" -> moveIssues(request, null)
                else -> notFound()
            }
        }
        sprintPath.matchEntire(path)?.let { match ->
            val sprint = sprints.find { it.id.toString() == match.groupValues[1] } ?: return error(404, "The sprint does not exist.")
            val rest = match.groupValues[2]
            return when {
                method == "POST" && rest.isEmpty() -> {
                    val body = body(request)
                    (body["name"] as? String)?.let { sprint.name = it }
                    if (body.containsKey("goal")) sprint.goal = body["goal"] as? String
                    (body["startDate"] as? String)?.let { sprint.startDate = instant(it) }
                    (body["endDate"] as? String)?.let { sprint.endDate = instant(it) }
                    when (body["state"]) {
                        "active" -> if (sprint.state != "active") {
                            if (sprint.startDate == null || sprint.endDate == null) return badRequest("A sprint needs start and end dates to start.")
                            sprint.state = "active"
                        }
                        "closed" -> { sprint.state = "closed"; sprint.completeDate = Instant.now() }
                    }
                    json(restSprint(sprint, site))
                }
                method == "POST" && rest == "/issue" -> moveIssues(request, sprint)
                method == "GET" && rest == "/complete" -> {
                    val open = sprint.issues.filter { it.status.category != StatusCategory.DONE }
                    val destinations = listOf(mapOf("id" to -1, "name" to "Backlog")) +
                        sprints.filter { it.board == sprint.board && it.state == "future" }.map { mapOf("id" to it.id, "name" to it.name) }
                    json(linkedMapOf(
                        "rapidViewId" to sprint.board.id,
                        "sprint" to restSprint(sprint, site),
                        "completeIssues" to sprint.issues.size - open.size,
                        "incompleteIssues" to open.size,
                        "partiallyCompleteIssues" to 0,
                        "incompleteIssueDestinations" to destinations,
                        "defaultIncompleteIssueDestination" to destinations.first(),
                        "hasDestinationSprints" to (destinations.size > 1),
                        "canCreateSprint" to true,
                    ))
                }
                method == "PUT" && rest == "/complete" -> {
                    if (sprint.state != "active") return badRequest("Only an active sprint can be completed.")
                    val destination = body(request)["incompleteIssuesDestination"]?.toString()
                    val open = sprint.issues.filter { it.status.category != StatusCategory.DONE }
                    val target = sprints.find { it.id.toString() == destination && it.state == "future" }
                    if (target == null && destination != "-1") return badRequest("The destination of the open issues is not valid.")
                    sprint.issues.removeAll(open.toSet())
                    target?.issues?.addAll(open)
                    sprint.state = "closed"
                    sprint.completeDate = Instant.now()
                    json(mapOf("completedSprintName" to sprint.name))
                }
                else -> notFound()
            }
        }
        return when {
            method == "POST" && path == "agile/1.0/sprint" -> {
                val body = body(request)
                val board = boards.find { it.id == (body["originBoardId"] as? Number)?.toLong() } ?: return badRequest("The board does not exist.")
                val name = (body["name"] as? String)?.takeIf { it.isNotBlank() } ?: return badRequest("A sprint name is required.")
                val sprint = addSprint(board, name)
                sprint.goal = body["goal"] as? String
                json(restSprint(sprint, site))
            }
            method == "PUT" && path == "agile/1.0/issue/rank" -> moveIssues(request, null, rankOnly = true)
            // the sprint picker of an issue's sprint field: the open sprints whose names hold the query
            method == "GET" && path == "greenhopper/1.0/sprint/picker" -> json(mapOf("allMatches" to emptyList<Any>(), "suggestions" to sprints
                .filter { it.state != "closed" && it.name.contains(url.queryParameter("query").orEmpty(), ignoreCase = true) }
                .filter { url.queryParameter("projectKey") == null || it.board.project.key == url.queryParameter("projectKey") }
                .map { linkedMapOf("name" to it.name, "id" to it.id, "stateKey" to it.state.uppercase(), "boardName" to it.board.name, "projectKeys" to listOf(it.board.project.key)) }))
            // the epic picker of an issue's epic link field: the project's epics whose names hold the query
            method == "GET" && path == "greenhopper/1.0/epics" -> json(mapOf("epicLists" to listOf(mapOf("listDescriptor" to "Epics", "epicNames" to issues
                .filter { it.type.hierarchyLevel == 1 && it.project.key == url.queryParameter("projectKey") }
                .filter { it.summary.contains(url.queryParameter("query").orEmpty(), ignoreCase = true) }
                .filter { url.queryParameter("hideDone") != "true" || it.status.category != StatusCategory.DONE }
                .take(url.queryParameter("maxResults")?.toIntOrNull() ?: 100)
                .map { linkedMapOf("key" to it.key, "name" to it.summary, "isDone" to (it.status.category == StatusCategory.DONE)) }))))
            // reports: the board's estimation (the issues' original estimates, in seconds) and its velocity, the
            // closed sprints newest first, each with its issues' estimates committed and those of its done issues completed
            method == "GET" && path == "greenhopper/1.0/xboard/config" -> json(mapOf("currentViewConfig" to mapOf(
                "estimationStatistic" to mapOf("name" to "Original Time Estimate", "renderer" to "duration"))))
            method == "GET" && path == "greenhopper/1.0/rapid/charts/velocity.json" -> {
                val closed = sprints.filter { it.board.id.toString() == url.queryParameter("rapidViewId") && it.state == "closed" }.sortedByDescending { it.id }
                fun estimate(of: Collection<Issue>): Map<String, Any> = (of.sumOf { originalEstimates[it] ?: 0L }).let { mapOf("value" to it, "text" to "${it / 3600}h") }
                json(mapOf(
                    "sprints" to closed.map { linkedMapOf("id" to it.id, "sequence" to it.id, "name" to it.name, "state" to "CLOSED", "linkedPagesCount" to 0, "goal" to it.goal) },
                    "velocityStatEntries" to closed.associate { sprint ->
                        sprint.id.toString() to mapOf("estimated" to estimate(sprint.issues), "completed" to estimate(sprint.issues.filter { it.status.category == StatusCategory.DONE }))
                    },
                ))
            }
            // the board's card covers shown or hidden for everyone on the board
            method == "PUT" && path == "greenhopper/1.0/xboard/work/media" -> {
                val board = boards.find { it.id.toString() == url.queryParameter("rapidViewId") } ?: return error(404, "The board does not exist.")
                if (url.queryParameter("display") == "true") boardsWithoutCardMedia -= board else boardsWithoutCardMedia += board
                MockResponse().setResponseCode(204)
            }
            else -> notFound()
        }
    }

    private val versionPath = Regex("api/3/(?:project/([^/]+)/version|version(?:/(\\d+))?)")

    /**
     * A project's versions, latest first, of the statuses asked for (`Unreleased`, `Released`, `Archived`) and whose
     * name holds the query, a page from `startAt`; or one version; or a new one (POST). Each with its issues counted by
     * status category.
     */
    private fun versions(request: RecordedRequest, url: HttpUrl, path: String): MockResponse {
        val match = versionPath.matchEntire(path)!!
        val site = siteOf(url)
        fun status(v: Version) = if (v.archived) "Archived" else if (v.released) "Released" else "Unreleased"
        fun rest(v: Version) = linkedMapOf(
            "archived" to v.archived, "description" to v.description, "expand" to "issuesstatus", "id" to v.id.toString(),
            "issuesStatusForFixVersion" to linkedMapOf(
                "done" to v.issues.count { it.status.category == StatusCategory.DONE },
                "inProgress" to v.issues.count { it.status.category == StatusCategory.IN_PROGRESS },
                "toDo" to v.issues.count { it.status.category == StatusCategory.TO_DO },
                "unmapped" to 0,
            ),
            "name" to v.name, "overdue" to false, "projectId" to v.project.id, "releaseDate" to v.releaseDate, "released" to v.released,
            "self" to "$site/rest/api/3/version/${v.id}", "startDate" to v.startDate, "userReleaseDate" to v.releaseDate, "userStartDate" to v.startDate,
        )
        if (request.method == "POST") {
            val body = body(request)
            val project = projects.find { it.id.toString() == idOf(body["projectId"]) } ?: return error(404, "No project could be found with id '${idOf(body["projectId"])}'.")
            if ((body["name"] as? String).isNullOrBlank()) return fieldError("name", "You must specify a valid version name")
            return json(rest(addVersion(project, body["name"].toString()).apply {
                description = body["description"] as? String; startDate = body["startDate"] as? String; releaseDate = body["releaseDate"] as? String
            })).setResponseCode(201)
        }
        if (match.groupValues[2].isNotEmpty()) {
            return versions.find { it.id.toString() == match.groupValues[2] }?.let { json(rest(it)) } ?: error(404, "Could not find version for id '${match.groupValues[2]}'")
        }
        val project = projects.find { it.key == match.groupValues[1] || it.id.toString() == match.groupValues[1] }
            ?: return error(404, "No project could be found with key '${match.groupValues[1]}'.")
        val statuses = url.queryParameter("status").orEmpty().split(',').filter { it.isNotEmpty() }
        val query = url.queryParameter("query").orEmpty()
        val all = versions.filter { it.project == project && (statuses.isEmpty() || status(it) in statuses) && it.name.contains(query, ignoreCase = true) }.reversed()
        val startAt = url.queryParameter("startAt")?.toIntOrNull() ?: 0
        val maxResults = url.queryParameter("maxResults")?.toIntOrNull() ?: 50
        val page = all.drop(startAt).take(maxResults)
        return json(linkedMapOf("isLast" to (startAt + page.size >= all.size), "maxResults" to maxResults, "self" to url.toString(),
            "startAt" to startAt, "total" to all.size, "values" to page.map(::rest)))
    }

    private fun ids(list: String?): Set<Long> = list.orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }.toSet()

    /**
     * Moves the request's issues into [sprint] (or, unless [rankOnly], out of every sprint into the backlog or board),
     * ranking them before or after the issue it names.
     */
    private fun moveIssues(request: RecordedRequest, sprint: Sprint?, rankOnly: Boolean = false): MockResponse {
        val body = body(request)
        val moved = (body["issues"] as? List<*>).orEmpty().map { issueOf(it.toString()) ?: return badRequest("Issue '$it' does not exist.") }
        if (!rankOnly) {
            sprints.forEach { it.issues.removeAll(moved.toSet()) }
            sprint?.issues?.addAll(moved)
        }
        val before = (body["rankBeforeIssue"] as? String)?.let { issueOf(it) ?: return badRequest("Issue '$it' does not exist.") }
        val after = (body["rankAfterIssue"] as? String)?.let { issueOf(it) ?: return badRequest("Issue '$it' does not exist.") }
        if ((before ?: after).let { it != null && it !in moved }) { // an issue ranked beside itself stays where it is
            issues.removeAll(moved.toSet())
            val at = if (before != null) issues.indexOf(before) else issues.indexOf(after) + 1
            issues.addAll(at, moved)
        }
        return MockResponse().setResponseCode(204)
    }

    private fun agileBoard(board: Board, site: String) = linkedMapOf(
        "id" to board.id,
        "self" to "$site/rest/agile/1.0/board/${board.id}",
        "name" to board.name,
        "type" to board.type.lowercase(),
        "location" to linkedMapOf(
            "projectId" to board.project.id,
            "displayName" to "${board.project.name} (${board.project.key})",
            "projectName" to board.project.name,
            "projectKey" to board.project.key,
            "projectTypeKey" to board.project.projectTypeKey,
            "avatarURI" to board.project.avatarUrls["48x48"],
            "name" to "${board.project.name} (${board.project.key})",
        ),
    )

    private fun restSprint(sprint: Sprint, site: String): MutableMap<String, Any?> = linkedMapOf(
        "id" to sprint.id,
        "self" to "$site/rest/agile/1.0/sprint/${sprint.id}",
        "state" to sprint.state,
        "name" to sprint.name,
        "startDate" to sprint.startDate?.let(::time),
        "endDate" to sprint.endDate?.let(::time),
        "completeDate" to sprint.completeDate?.let(::time),
        "originBoardId" to sprint.board.id,
        "goal" to sprint.goal,
        "canUpdateSprint" to true,
    )

    /**
     * The board as its screen reads it: each column with the cards of the board's project whose status it holds,
     * in rank order; its sprints are its active ones; on a scrum board only the active sprints' issues, narrowed to
     * [activeSprints] when given; each of the [activeFilters] quick filters narrows the cards further.
     */
    private fun restBoard(board: Board, user: User, site: String, activeFilters: Set<Long>, activeSprints: Set<Long>): Map<String, Any?> {
        val scrum = board.type.equals("scrum", ignoreCase = true)
        val boardSprints = sprints.filter { it.board == board && it.state == "active" }
        val filters = quickFilters.filter { it.board == board && it.id in activeFilters }
        val cards = issues.filter { issue ->
            issue.project == board.project &&
                (!scrum || boardSprints.any { issue in it.issues && (activeSprints.isEmpty() || it.id in activeSprints) }) &&
                filters.all { f -> (f.assignee == null || issue.assignee == f.assignee) && (f.text == null || issue.summary.contains(f.text, ignoreCase = true)) }
        }
        fun status(status: Status) = linkedMapOf(
            "id" to status.id.toLong(), "description" to status.description, "name" to status.name,
            "statusCategory" to linkedMapOf("id" to status.category.id.toLong(), "colorName" to status.category.colorName.lowercase(), "key" to status.category.key),
        )
        val people = cards.mapNotNull { it.assignee }.distinct()
        return linkedMapOf(
            "id" to board.id,
            "type" to board.type.uppercase(),
            "name" to board.name,
            "self" to "$site/rest/boards/1.0/board/${board.id}",
            "rankable" to true,
            "rankingCustomField" to "customfield_10019",
            "sprintCustomField" to "customfield_10020",
            "moduleKey" to "agile-mobile-board-service",
            "columns" to columns.filter { it.board == board }.map { column ->
                linkedMapOf(
                    "id" to column.id,
                    "name" to column.name,
                    "statusIds" to column.statuses.map { it.id },
                    "statuses" to column.statuses.map(::status),
                    "issues" to cards.filter { it.status in column.statuses }.map {
                        linkedMapOf(
                            "id" to it.id, "key" to it.key, "summary" to it.summary, "issueTypeId" to it.type.id,
                            "projectId" to it.project.id.toString(), "statusId" to it.status.id,
                            "assigneeAccountId" to it.assignee?.accountId, "flagged" to false, "priorityId" to it.priority?.id,
                        )
                    },
                    "maxLimit" to column.maxLimit,
                    "minLimit" to column.minLimit,
                )
            },
            "people" to people.associate { it.accountId to mapOf("accountId" to it.accountId, "displayName" to it.displayName, "avatarUrl" to it.avatarUrls["48x48"].orEmpty()) },
            "issueTypes" to issueTypes.associate { it.id to mapOf("id" to it.id.toLong(), "iconUrl" to it.iconUrl, "name" to it.name, "subtask" to (it.hierarchyLevel < 0)) },
            "projects" to mapOf(board.project.id.toString() to linkedMapOf(
                "id" to board.project.id,
                "name" to board.project.name,
                "avatar" to board.project.avatarUrls["48x48"].orEmpty(),
                "transitionsPerIssueType" to issueTypes.associate { type ->
                    type.id to transitions.map {
                        linkedMapOf("transitionId" to it.id.toLong(), "fromStatusId" to null, "toStatusId" to it.to.id, "name" to it.name,
                            "hasScreen" to it.hasScreen, "hasConditions" to false, "hasValidators" to false, "global" to true, "initial" to false)
                    }
                },
            )),
            "sprints" to boardSprints.map {
                linkedMapOf(
                    "id" to it.id, "sequence" to it.id, "name" to it.name, "state" to it.state, "linkedPagesCount" to 0,
                    "goal" to it.goal, "startDate" to it.startDate?.let(::time).orEmpty(), "endDate" to it.endDate?.let(::time).orEmpty(),
                    "completeDate" to it.completeDate?.let(::time).orEmpty(), "canUpdateSprint" to true,
                    "daysRemaining" to (it.endDate?.let { end -> java.time.Duration.between(Instant.now(), end).toDays() } ?: 0),
                )
            },
            "filters" to quickFilters.filter { it.board == board }.map {
                linkedMapOf("id" to it.id, "name" to it.name, "query" to it.jql, "description" to "", "canEdit" to true)
            },
            "activeSprints" to boardSprints.filter { it.id in activeSprints }.map { mapOf("id" to it.id) },
            "activeFilters" to filters.map { mapOf("id" to it.id) },
            "canEdit" to (user.accountId in board.project.administrators),
            "capabilities" to listOf("BACKLOG", "SPRINTS", "REPORTS").associateWith {
                linkedMapOf("name" to it, "enabled" to (scrum || it == "REPORTS"), "toggleable" to false)
            },
            "features" to listOfNotNull(linkedMapOf("key" to "SIMPLE_ROADMAP", "status" to "ENABLED", "toggle" to "ENABLED", "category" to "", "prerequisites" to emptyList<Any>())
                .takeIf { board in boardsWithRoadmap }),
            "labels" to emptyList<String>(),
            "priorities" to priorities.associate { it.id to mapOf("id" to it.id, "name" to it.name, "iconUrl" to it.iconUrl?.removePrefix(address.orEmpty()).orEmpty()) },
        )
    }

    /** The board's backlog: its future and active sprints with their issues, and the project's issues in no sprint; each issue with its epic. */
    private fun backlog(board: Board, site: String): Map<String, Any?> {
        fun issue(issue: Issue) = linkedMapOf(
            "id" to issue.id,
            "key" to issue.key,
            "summary" to issue.summary,
            "priority" to issue.priority?.let { mapOf("id" to it.id, "name" to it.name, "iconUrl" to it.iconUrl) },
            "issuetype" to mapOf("id" to issue.type.id.toLong(), "name" to issue.type.name, "isSubtask" to (issue.type.hierarchyLevel < 0), "iconUrl" to issue.type.iconUrl.orEmpty()),
            "project" to linkedMapOf("self" to "$site/rest/api/2/project/${issue.project.id}", "id" to issue.project.id, "key" to issue.project.key,
                "name" to issue.project.name, "avatarUrls" to issue.project.avatarUrls.toMap()),
            "status" to restStatus(issue.status, site),
            "assignee" to issue.assignee?.let { restUser(it, site) },
            "epic" to epicLinkFieldOrNull()?.let { issue.values[it.id] }?.let { key -> issues.find { it.key == key } }?.let {
                linkedMapOf("id" to it.id, "key" to it.key, "name" to it.summary, "color" to mapOf("key" to "color_1")) },
        )
        val open = sprints.filter { it.board == board && it.state != "closed" }
        val inSprints = sprints.filter { it.state != "closed" }.flatMap { it.issues }.toSet()
        val mine = issues.filter { it.project == board.project }
        return linkedMapOf(
            "backlog" to mapOf("issues" to mine.filter { it !in inSprints && it.status.category != StatusCategory.DONE }.map(::issue)),
            "sprints" to open.map { sprint ->
                restSprint(sprint, site).apply { put("issues", mine.filter { it in sprint.issues }.map(::issue)) }
            },
            "board" to mapOf("issues" to emptyList<Any>()),
            "estimationConfig" to null,
        )
    }

    // ---- issues ----

    private val issuePath = Regex("(?:api/[23]|mobile/issues/1\\.0)/issue/([^/]+)(/.*)?")

    /** An issue's REST paths: the issue itself, its transitions, its comments and its assignee. */
    private fun issues(request: RecordedRequest, url: HttpUrl, path: String, user: User): MockResponse {
        val match = issuePath.matchEntire(path) ?: return notFound()
        val issue = issueOf(match.groupValues[1])
            ?: return error(404, "Issue does not exist or you do not have permission to see it.")
        val site = siteOf(url)
        val method = request.method
        val v3 = path.startsWith("api/3/")
        val before = fieldsShown(issue)
        return when (method to match.groupValues[2].removeSuffix("/")) {
            "GET" to "" -> json(restIssue(issue, site, v3).also { withApproval(issue, user, site, it); withOrganisationSearch(issue, site, it); withAffectedServices(issue, site, it); withResponderSearch(issue, site, it) })
            "PUT" to "" -> {
                val body = body(request)
                val fields = (body["fields"] as? Map<*, *>).orEmpty().toMutableMap()
                (body["update"] as? Map<*, *>).orEmpty().forEach { (key, operations) ->
                    (operations as? List<*>).orEmpty().forEach { fields[key] = (it as? Map<*, *>)?.get("set") }
                }
                fields.forEach { (key, value) ->
                    when (key) {
                        "summary" -> issue.summary = (value as? String)?.takeIf { it.isNotBlank() }
                            ?: return error(400, "You must specify a summary of the issue.")
                        "description" -> issue.description = value?.let { if (it is String) it else textOf(it) }.also { issue.descriptionDoc = value as? Map<*, *> }
                        "assignee" -> issue.assignee = assigneeOf(value) ?: if (value == null) null else return error(400, "User cannot be assigned issues.")
                        "priority" -> issue.priority = priorities.find { it.id == (value as? Map<*, *>)?.get("id") }
                            ?: return error(400, "The priority selected is invalid.")
                        "labels" -> (value as? List<*> ?: emptyList<Any>()).map { it.toString() }.let {
                            if (it.any { label -> label.isBlank() || ' ' in label }) return error(400, "The label must not contain spaces.")
                            issue.labels.clear(); issue.labels += it
                        }
                        "components", "fixVersions" -> {
                            val chosen = (value as? List<*>).orEmpty().mapNotNull { idOf((it as? Map<*, *>)?.get("id")) }
                            val owners = if (key == "components") components.map { it.id to it.issues } else versions.map { it.id to it.issues }
                            owners.forEach { (id, its) -> if (id.toString() in chosen) its += issue else its -= issue }
                        }
                        organisationFieldOrNull()?.id -> {
                            val ids = (value as? List<*>).orEmpty().map { idOf(it) }
                            val chosen = organisations.filter { it.project == issue.project && it.id.toString() in ids }
                            if (chosen.size != ids.size) return error(400, "An organization is not valid for this project.")
                            setOrganisations(issue, *chosen.toTypedArray())
                        }
                        respondersFieldOrNull()?.id -> updateResponders(issue, (body["update"] as? Map<*, *>)?.get(key))?.let { return it }
                        sprintFieldOrNull()?.id -> {
                            val sprint = if (value == null) null else sprints.find { it.id == (value as? Number)?.toLong() && it.state != "closed" }
                                ?: return error(400, "Number value expected as the Sprint id.")
                            sprints.filter { it.state != "closed" }.forEach { it.issues -= issue }
                            sprint?.issues?.add(issue)
                        }
                        epicLinkFieldOrNull()?.id -> if (value == null) issue.values.remove(key) else {
                            val epic = issues.find { it.key == value && it.type.hierarchyLevel == 1 && it.project == issue.project }
                                ?: return error(400, "The epic link must be the key of an epic of the issue's project.")
                            issue.values[key as String] = epic.key
                        }
                        // the issue's parent: an issue of its project one hierarchy level above it, or none
                        "parent" -> when (val id = idOf((value as? Map<*, *>)?.get("id")) ?: (value as? Map<*, *>)?.get("key")?.toString()) {
                            null -> parents.remove(issue)
                            else -> parents[issue] = issues.find { (it.id.toString() == id || it.key == id) && it.project == issue.project &&
                                it.type.hierarchyLevel == issue.type.hierarchyLevel + 1 } ?: return error(400, "The parent is not a valid parent of this issue.")
                        }
                        in this.fields.map { it.id } -> {
                            val field = this.fields.first { it.id == key }
                            if (value == null || value == "") {
                                if (field.required) return error(400, "${field.name} is required.")
                                issue.values.remove(key)
                            } else if (field.schema["type"] == "number" && value !is Number) {
                                return error(400, "Operation value must be a number")
                            } else if (field.schema["type"] == "date") {
                                issue.values[key as String] = value.toString().take(10).takeIf { Regex("\\d{4}-\\d{2}-\\d{2}").matches(it) }
                                    ?: return error(400, "Date value '$value' for field '${field.name}' is invalid.")
                            } else {
                                issue.values[key as String] = value
                            }
                        }
                        else -> return error(400, "Field '$key' cannot be set. It is not on the appropriate screen, or unknown.")
                    }
                }
                logChanges(issue, user, before)
                issue.updated = Instant.now()
                MockResponse().setResponseCode(204)
            }
            "PUT" to "/assignee" -> {
                val value = body(request)
                issue.assignee = assigneeOf(value) ?: if (value["accountId"] == null) null else return error(400, "User cannot be assigned issues.")
                logChanges(issue, user, before)
                issue.updated = Instant.now()
                MockResponse().setResponseCode(204)
            }
            "GET" to "/transitions" -> json(mapOf("transitions" to transitionsOf(issue).map { restTransition(it, site) }))
            "POST" to "/transitions" -> {
                val sent = body(request)
                val id = (sent["transition"] as? Map<*, *>)?.get("id")?.toString()
                val transition = transitionsOf(issue).find { it.id == id }
                    ?: return error(400, "Transition id '$id' is not valid for this issue.")
                val given = (sent["fields"] as? Map<*, *>).orEmpty()
                transition.fields.find { it.required && given[it.id].let { v -> v == null || v == "" } }?.let { return fieldError(it.id, "${it.name} is required.") }
                transition.fields.forEach { f -> given[f.id]?.takeIf { it != "" }?.let { issue.values[f.id] = it } }
                if (transition.to.category != issue.status.category) issue.resolved = Instant.now().takeIf { transition.to.category == StatusCategory.DONE }
                issue.status = transition.to
                logChanges(issue, user, before)
                issue.updated = Instant.now()
                MockResponse().setResponseCode(204)
            }
            "GET" to "/watchers" -> json(linkedMapOf("self" to "$site/rest/api/2/issue/${issue.key}/watchers",
                "isWatching" to (user in issue.watchers), "watchCount" to issue.watchers.size, "watchers" to issue.watchers.map { restUser(it, site) }))
            "POST" to "/watchers", "DELETE" to "/watchers" -> {
                val accountId = if (method == "POST") gson.fromJson(request.body.readUtf8(), String::class.java) else url.queryParameter("accountId")
                val watcher = users[accountId] ?: return error(404, "The user \"$accountId\" does not exist.")
                if (method == "POST") issue.watchers += watcher else issue.watchers -= watcher
                MockResponse().setResponseCode(204)
            }
            "POST" to "/comment" -> {
                val body = body(request)["body"] ?: return error(400, "Comment body can not be empty!")
                val text = if (body is String) body else textOf(body)
                if (text.isBlank()) return error(400, "Comment body can not be empty!")
                json(restComment(addComment(issue, user, text).also { it.doc = body as? Map<*, *> }, site))
            }
            "DELETE" to "" -> {
                issues.remove(issue)
                comments.removeIf { it.issue == issue }
                activities.removeIf { it.issue == issue }
                MockResponse().setResponseCode(204)
            }
            // logging work on the issue
            "POST" to "/worklog" -> {
                val body = body(request)
                val seconds = (body["timeSpentSeconds"] as? Number)?.toLong() ?: secondsOf(body["timeSpent"]?.toString().orEmpty())
                if (seconds == null || seconds <= 0) return error(400, "You must indicate the time spent working.")
                val worklog = Worklog(nextId(), issue, user, seconds, body["comment"]?.toString()?.takeIf { it.isNotBlank() }, Instant.now())
                worklogs += worklog
                issue.updated = Instant.now()
                json(restWorklog(worklog, site)).setResponseCode(201)
            }
            else -> comment(request, issue, match.groupValues[2].removeSuffix("/"), user, site)
        }
    }

    /** A comment of [issue] at `/comment/{id}`: its author edits it (`PUT`) or deletes it (`DELETE`). */
    private fun comment(request: RecordedRequest, issue: Issue, path: String, user: User, site: String): MockResponse {
        val comment = comments.find { it.issue == issue && "/comment/${it.id}" == path } ?: return notFound()
        if (comment.author != user) return error(403, "You do not have the permission to change this comment.")
        return when (request.method) {
            "PUT" -> {
                val sent = body(request)["body"]
                val text = sent.let { if (it is String) it else textOf(it) }
                if (text.isBlank()) return error(400, "Comment body can not be empty!")
                comment.body = text
                comment.doc = sent as? Map<*, *>
                json(restComment(comment, site))
            }
            "DELETE" -> MockResponse().setResponseCode(204).also { comments.remove(comment) }
            else -> notFound()
        }
    }

    private fun issueOf(idOrKey: String): Issue? =
        issues.find { it.id.toString() == idOrKey || it.key.equals(idOrKey, ignoreCase = true) }

    private fun assigneeOf(value: Any?): User? = when (value) {
        is Map<*, *> -> users[value["accountId"] as? String]
        else -> null
    }

    /** The workflow's transitions that lead away from the issue's status. */
    private fun transitionsOf(issue: Issue): List<Transition> = transitions.filter { it.to != issue.status }

    /** The text of a rich-text document: its text nodes and mentions, a paragraph a line. */
    private fun textOf(node: Any?): String = when (node) {
        is Map<*, *> -> if (node["type"] == "text") node["text"] as? String ?: "" else if (node["type"] == "mention") {
            (node["attrs"] as? Map<*, *>)?.get("text") as? String ?: ""
        } else {
            val inner = (node["content"] as? List<*>).orEmpty().map(::textOf)
            inner.joinToString(if (node["type"] == "doc") "\n" else "")
        }
        else -> ""
    }

    /** The document the app sent for [text] while [text] still reads as it (marks, mentions, emoji and all), else [text] as a document. */
    private fun adf(text: String, doc: Map<*, *>?): Map<*, *> = doc?.takeIf { textOf(it) == text } ?: adf(text)

    /** [text] as a rich-text document, a paragraph a line. */
    private fun adf(text: String): Map<String, Any?> = linkedMapOf(
        "type" to "doc",
        "version" to 1,
        "content" to text.lines().map { line ->
            linkedMapOf("type" to "paragraph", "content" to listOf(linkedMapOf("type" to "text", "text" to line)))
        },
    )

    private fun html(text: String) = text.lines().joinToString("") { "<p>${it.replace("&", "&amp;").replace("<", "&lt;")}</p>" }

    private fun time(instant: Instant): String =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXX").withZone(ZoneOffset.UTC).format(instant)

    /** A time the app sends: ISO with `Z`, or in the site's own form (an offset such as `+0000`). */
    private fun instant(text: String): Instant =
        runCatching { Instant.parse(text) }.getOrElse { DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXX").parse(text, Instant::from) }

    private fun restUser(user: User, site: String): Map<String, Any?> = linkedMapOf(
        "self" to "$site/rest/api/2/user?accountId=${user.accountId}",
        "accountId" to user.accountId,
        "emailAddress" to user.email,
        "displayName" to user.displayName,
        // A user without an avatar of their own has the site's default one, in every size.
        "avatarUrls" to user.avatarUrls.toMap().ifEmpty { listOf("16x16", "24x24", "32x32", "48x48").associateWith { "$site/images/avatar-default.png" } },
        "active" to true,
    )

    private fun restStatus(status: Status, site: String): Map<String, Any?> = linkedMapOf(
        "self" to "$site/rest/api/2/status/${status.id}",
        "id" to status.id,
        "name" to status.name,
        "description" to status.description,
        "iconUrl" to null,
        "statusCategory" to linkedMapOf(
            "self" to "$site/rest/api/2/statuscategory/${status.category.id}",
            "id" to status.category.id.toLong(),
            "key" to status.category.key,
            "name" to status.category.name,
            "colorName" to status.category.colorName.lowercase(),
        ),
    )

    private fun restTransition(transition: Transition, site: String): Map<String, Any?> = linkedMapOf(
        "id" to transition.id,
        "name" to transition.name,
        "to" to restStatus(transition.to, site),
        "hasScreen" to transition.hasScreen,
        "isGlobal" to true,
        "isInitial" to false,
        "fields" to transition.fields.associate { it.id to screenField(it) },
        "tabs" to if (transition.fields.isEmpty()) emptyList<Any>() else listOf(linkedMapOf("key" to "Field Tab", "fields" to transition.fields.map(::screenField))),
    )

    /** A field of a transition's screen as the transitions give it (the tabs list it with its key). */
    private fun screenField(field: Field): Map<String, Any?> = linkedMapOf("key" to field.id, "required" to field.required,
        "schema" to field.schema, "name" to field.name, "operations" to listOf("set"), "hasDefaultValue" to false)

    /** What the issue's fields are called, their kinds, and which of them the caller may change (and how). */
    private val systemFields = linkedMapOf(
        "summary" to Triple("Summary", mapOf("type" to "string", "system" to "summary"), true),
        "issuetype" to Triple("Issue Type", mapOf("type" to "issuetype", "system" to "issuetype"), false),
        "status" to Triple("Status", mapOf("type" to "status", "system" to "status"), false),
        "project" to Triple("Project", mapOf("type" to "project", "system" to "project"), false),
        "priority" to Triple("Priority", mapOf("type" to "priority", "system" to "priority"), true),
        "reporter" to Triple("Reporter", mapOf("type" to "user", "system" to "reporter"), false),
        "assignee" to Triple("Assignee", mapOf("type" to "user", "system" to "assignee"), true),
        "description" to Triple("Description", mapOf("type" to "string", "system" to "description"), true),
        "labels" to Triple("Labels", mapOf("type" to "array", "items" to "string", "system" to "labels"), true),
        "components" to Triple("Components", mapOf("type" to "array", "items" to "component", "system" to "components"), true),
        "fixVersions" to Triple("Fix versions", mapOf("type" to "array", "items" to "version", "system" to "fixVersions"), true),
        "created" to Triple("Created", mapOf("type" to "datetime", "system" to "created"), false),
        "updated" to Triple("Updated", mapOf("type" to "datetime", "system" to "updated"), false),
        "subtasks" to Triple("Sub-tasks", mapOf("type" to "array", "items" to "issuelinks", "system" to "subtasks"), false),
    )

    /** The system fields and the site's own ones. */
    private val issueFields get() = systemFields + fields.associate { it.id to Triple(it.name, it.schema, true) }

    private fun restIssueType(type: IssueType, site: String): Map<String, Any?> = linkedMapOf(
        "self" to "$site/rest/api/2/issuetype/${type.id}", "id" to type.id, "name" to type.name,
        "description" to type.description.orEmpty(), "iconUrl" to type.iconUrl.orEmpty(),
        "subtask" to (type.hierarchyLevel < 0), "hierarchyLevel" to type.hierarchyLevel,
    )

    /** The issue as the REST API gives it, with its names, schema, edit meta and transitions expanded. */
    private fun restIssue(issue: Issue, site: String, v3: Boolean): Map<String, Any?> {
        val project = issue.project
        val type = issue.type
        val fields = linkedMapOf(
            "summary" to issue.summary,
            "issuetype" to restIssueType(type, site),
            "status" to restStatus(issue.status, site),
            "project" to linkedMapOf(
                "self" to "$site/rest/api/2/project/${project.id}", "id" to project.id.toString(), "key" to project.key,
                "name" to project.name, "projectTypeKey" to project.projectTypeKey, "simplified" to project.simplified,
                "avatarUrls" to project.avatarUrls.toMap(),
            ),
            "priority" to issue.priority?.let { linkedMapOf("self" to "$site/rest/api/2/priority/${it.id}", "id" to it.id, "name" to it.name, "iconUrl" to it.iconUrl) },
            "reporter" to issue.reporter?.let { restUser(it, site) },
            "assignee" to issue.assignee?.let { restUser(it, site) },
            "description" to issue.description?.let { if (v3) adf(it, issue.descriptionDoc) else it },
            "created" to time(issue.created),
            "updated" to time(issue.updated),
            "labels" to issue.labels.toList(),
            "components" to components.filter { issue in it.issues }.map { linkedMapOf("id" to it.id.toString(), "name" to it.name) },
            "fixVersions" to versions.filter { issue in it.issues }.map { linkedMapOf("id" to it.id.toString(), "name" to it.name) },
            // the issue's sub-tasks: the issues of a sub-task type whose parent it is
            "subtasks" to parents.filter { (child, parent) -> parent == issue && child.type.hierarchyLevel < 0 }.keys.sortedBy { it.id }.map {
                linkedMapOf("id" to it.id.toString(), "key" to it.key, "self" to "$site/rest/api/2/issue/${it.id}", "fields" to linkedMapOf(
                    "summary" to it.summary, "issuetype" to restIssueType(it.type, site), "status" to restStatus(it.status, site),
                    "priority" to it.priority?.let { p -> linkedMapOf("id" to p.id, "name" to p.name, "iconUrl" to p.iconUrl) }))
            },
        )
        fields.putAll(this.fields.associate { it.id to issue.values[it.id] })
        (epicLinkFieldOrNull()?.let { issue.values[it.id] })?.let { key -> issues.find { it.key == key } }?.let {
            fields["epic"] = linkedMapOf("id" to it.id, "key" to it.key, "self" to "$site/rest/agile/1.0/epic/${it.id}", "name" to it.summary,
                "summary" to it.summary, "color" to mapOf("key" to "color_1"), "done" to (it.status.category == StatusCategory.DONE))
        }
        sprintFieldOrNull()?.let { f -> fields[f.id] = sprints.lastOrNull { issue in it.issues && it.state != "closed" }?.let { linkedMapOf("id" to it.id, "state" to it.state, "name" to it.name) }
            fields["sprint"] = fields[f.id] }
        val editable = issueFields.filterValues { it.third }.mapValues { (key, field) ->
            linkedMapOf(
                "required" to (key in requiredFields || this.fields.any { it.id == key && it.required }),
                "schema" to field.second,
                "name" to field.first,
                "operations" to listOf("set"),
                "allowedValues" to when (key) {
                    "priority" -> priorities.map { linkedMapOf("id" to it.id, "name" to it.name, "iconUrl" to it.iconUrl) }
                    "components" -> components.filter { it.project == project }.map { linkedMapOf("id" to it.id.toString(), "name" to it.name) }
                    "fixVersions" -> versions.filter { it.project == project && !it.archived }.map { linkedMapOf("id" to it.id.toString(), "name" to it.name) }
                    else -> null
                },
            )
        }
        return linkedMapOf(
            "expand" to "renderedFields,names,schema,editmeta,transitions",
            "id" to issue.id.toString(),
            "self" to "$site/rest/api/2/issue/${issue.id}",
            "key" to issue.key,
            "fields" to fields,
            "renderedFields" to linkedMapOf("description" to issue.description?.let(::html)),
            "names" to issueFields.mapValues { it.value.first },
            "schema" to issueFields.mapValues { it.value.second },
            "editmeta" to mapOf("fields" to editable),
            "transitions" to transitionsOf(issue).map { restTransition(it, site) },
        ).also { withTimeTracking(issue, it); withLinks(issue, site, it); withAttachments(issue, site, it) }
    }

    /** The project's avatars, or the site's default one in every size for a project without an avatar of its own. */
    private fun projectAvatarUrls(project: Project, site: String): Map<String, String> =
        project.avatarUrls.toMap().ifEmpty { listOf("16x16", "24x24", "32x32", "48x48").associateWith { "$site/images/project-avatar-default.png" } }

    private fun restProject(project: Project, site: String): Map<String, Any?> = linkedMapOf(
        "expand" to "description,lead,issueTypes",
        "self" to "$site/rest/api/2/project/${project.id}",
        "id" to project.id.toString(),
        "key" to project.key,
        "name" to project.name,
        "description" to "",
        "avatarUrls" to projectAvatarUrls(project, site),
        "projectTypeKey" to project.projectTypeKey,
        "simplified" to project.simplified,
        "components" to emptyList<Any>(),
        "versions" to emptyList<Any>(),
        "assigneeType" to "UNASSIGNED",
        "issueTypes" to issueTypes.map {
            linkedMapOf("self" to "$site/rest/api/2/issuetype/${it.id}", "id" to it.id, "name" to it.name,
                "description" to it.description.orEmpty(), "iconUrl" to it.iconUrl.orEmpty(),
                "subtask" to (it.hierarchyLevel < 0), "hierarchyLevel" to it.hierarchyLevel)
        },
    )

    private fun restComment(comment: Comment, site: String): Map<String, Any?> = linkedMapOf(
        "self" to "$site/rest/api/3/issue/${comment.issue.id}/comment/${comment.id}",
        "id" to comment.id.toString(),
        "author" to restUser(comment.author, site),
        "updateAuthor" to restUser(comment.author, site),
        "body" to adf(comment.body, comment.doc),
        "renderedBody" to html(comment.body),
        "created" to time(comment.created),
        "updated" to time(comment.created),
        "jsdPublic" to true,
        "properties" to emptyList<Any>(),
    )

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
                    "avatarUrls" to projectAvatarUrls(project, site),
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

    private companion object {
        /** The value that JQL's EMPTY stands for. */
        const val EMPTY = "\u0000empty"

        /** A plain placeholder picture. */
        val PLACEHOLDER_PNG: ByteArray = SiteServer::class.java.getResource("/placeholder.png")!!.readBytes()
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
     * One entry per asked group: what the user viewed of the group's types (`boards`, `projects`, `filters`,
     * `queues`), latest first, once each, up to the group's limit.
     */
    private fun recentList(user: User, body: Map<*, *>, url: HttpUrl): List<Map<String, Any?>> {
        val site = siteOf(url)
        val now = Instant.now()
        val mine = views.filter { it.user == user }.sortedByDescending { it.at }
        return (body["groups"] as? List<*>).orEmpty().map { group ->
            group as Map<*, *>
            val limit = (group["limit"] as? Number)?.toInt() ?: Int.MAX_VALUE
            val types = (group["types"] as? List<*>).orEmpty()
            val seen = mine.filter { typeOf(it.item) in types }.distinctBy { it.item }.take(limit)
            val name = types.joinToString(",")
            linkedMapOf(
                "id" to name,
                "name" to name,
                "viewAllTitle" to name,
                "items" to seen.map { item(it.item, user, site, now.toEpochMilli() - it.at.toEpochMilli()) },
            )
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

    // ---- an issue's development information and its apps' panels ----

    /** What the development tools linked to an issue hold, by name: its branches, commits and open pull requests. */
    class Development {
        val branches: MutableList<String> = CopyOnWriteArrayList()
        val commits: MutableList<String> = CopyOnWriteArrayList()
        val openPullRequests: MutableList<String> = CopyOnWriteArrayList()
    }

    /** The development information of the issues that have some. */
    val development: MutableMap<Issue, Development> = ConcurrentHashMap()

    /**
     * A glance that the app [addonKey] adds beside [issue]'s fields: its row shows [content] and [badge] (a count) when set;
     * its panel shows the app's [page] (HTML).
     */
    class Glance(val issue: Issue, val addonKey: String, val moduleKey: String, val name: String, val content: String, val badge: String?, val page: String = "")

    val glances: MutableList<Glance> = CopyOnWriteArrayList()

    private val extensionPath = Regex("internal/2/issue/([^/]+)/extension")

    /** The summary of [issue]'s development information: each kind counted, by the one tool that holds them. */
    private fun developmentSummary(issue: Issue): Map<String, Any?> {
        val held = development[issue] ?: Development()
        fun section(count: Int, vararg overall: Pair<String, Any?>) = linkedMapOf(
            "overall" to linkedMapOf("count" to count, "lastUpdated" to null, *overall),
            "byInstanceType" to if (count == 0) emptyMap() else mapOf("github" to mapOf("count" to count, "name" to "GitHub")))
        val pullRequests = held.openPullRequests.size
        return mapOf("summary" to linkedMapOf(
            "pullrequest" to section(pullRequests, "stateCount" to pullRequests, "state" to "OPEN", "isOpen" to true),
            "build" to section(0, "failedBuildCount" to 0, "successfulBuildCount" to 0, "unknownBuildCount" to 0),
            "review" to section(0, "stateCount" to 0, "state" to null, "dueDate" to null, "overDue" to false, "completed" to false),
            "deployment-environment" to section(0, "topEnvironments" to emptyList<Any>(), "showProjects" to false, "successfulCount" to 0),
            "repository" to section(held.commits.size),
            "branch" to section(held.branches.size),
        ))
    }

    /**
     * The details of [issue]'s development information (GraphQL `GetDevelopmentInformation`): the one service of its summary (GitHub)
     * with one repository, named after the project, that holds the issue's branches, commits and open pull requests, each
     * pull request on the branch of its place (or the first), all by the issue's reporter (or [user]) as of its last update.
     */
    private fun developmentDetails(issue: Issue, user: User): Map<String, Any?> {
        val held = development[issue] ?: Development()
        val repo = "https://github.com/${issue.project.key.lowercase()}"
        val author = (issue.reporter ?: user).let { linkedMapOf("name" to it.displayName, "avatarUrl" to it.avatarUrls["48x48"]) }
        val time = issue.updated.truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString()
        val pullRequests = held.openPullRequests.mapIndexed { i, name ->
            val branch = held.branches.getOrNull(i) ?: held.branches.firstOrNull() ?: name
            linkedMapOf("__typename" to "IssueDevOpsPullRequestDetails", "id" to "${i + 1}", "url" to "$repo/pull/${i + 1}", "name" to name,
                "branchName" to branch, "branchUrl" to "$repo/tree/$branch", "lastUpdate" to time, "status" to "OPEN", "commentCount" to 0,
                "author" to author, "reviewers" to emptyList<Any>())
        }
        val repository = linkedMapOf("name" to issue.project.key.lowercase(), "avatarUrl" to null, "description" to null, "url" to repo, "parent" to null,
            "branches" to held.branches.map { name ->
                linkedMapOf("name" to name, "url" to "$repo/tree/$name", "createReviewUrl" to null, "createPullRequestUrl" to "$repo/compare/$name",
                    "lastCommit" to null, "reviews" to emptyList<Any>(),
                    "pullRequests" to pullRequests.filter { it["branchName"] == name }.map {
                        linkedMapOf("name" to it["name"], "url" to it["url"], "status" to "OPEN", "lastUpdate" to time)
                    })
            },
            "commits" to held.commits.map { message ->
                val id = java.security.MessageDigest.getInstance("SHA-1").digest(message.toByteArray()).joinToString("") { "%02x".format(it) }
                linkedMapOf("id" to id, "displayId" to id.take(7), "url" to "$repo/commit/$id", "timestamp" to time, "isMerge" to false,
                    "message" to message, "createReviewUrl" to null, "author" to author, "files" to emptyList<Any>(), "reviews" to emptyList<Any>())
            },
            "pullRequests" to pullRequests)
        val none = held.branches.isEmpty() && held.commits.isEmpty() && held.openPullRequests.isEmpty()
        return mapOf("developmentInformation" to mapOf("details" to mapOf("instanceTypes" to if (none) emptyList() else listOf(linkedMapOf(
            "id" to "github", "name" to "GitHub", "type" to "github", "typeName" to "GitHub", "isSingleInstance" to true,
            "baseUrl" to "https://github.com", "devStatusErrorMessages" to emptyList<String>(), "devStatusErrorMessage" to null,
            "buildProviders" to emptyList<Any>(), "danglingPullRequests" to emptyList<Any>(), "repository" to listOf(repository))))))
    }

    /** [issue]'s app panels: its glances (no content panels), each framed from the site. */
    private fun issueExtensions(issue: Issue, site: String): Map<String, Any?> = linkedMapOf(
        "glances" to glances.filter { it.issue == issue }.map {
            linkedMapOf("name" to it.name,
                "iframe" to linkedMapOf("addonKey" to it.addonKey, "moduleKey" to it.moduleKey, "options" to gson.toJson(mapOf("origin" to site, "issueKey" to it.issue.key))),
                "icon" to linkedMapOf("url" to null, "alt" to null), "content" to it.content, "type" to "ISSUE_MODULE",
                "status" to it.badge?.let { badge -> linkedMapOf("type" to "badge", "value" to linkedMapOf("label" to badge, "type" to null)) },
                "dynamicContent" to null, "jiraNativeAppsEnabled" to true)
        },
        "contentPanels" to emptyList<Any>(),
        "contextPanels" to emptyList<Any>(),
        "hasBlockedAddons" to false,
    )

    /** An app's page of a glance (`plugins/servlet/ac/{addonKey}/{moduleKey}`), for the issue that its frame's options name. */
    private fun appPage(url: HttpUrl, path: String): MockResponse {
        val (addonKey, moduleKey) = path.split('/').let { it.getOrNull(0) to it.getOrNull(1) }
        val issueKey = url.queryParameter("iframeOptions")?.let { gson.fromJson(it, Map::class.java)?.get("issueKey") }
        val glance = glances.find { it.addonKey == addonKey && it.moduleKey == moduleKey && it.issue.key == issueKey } ?: return notFound()
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(glance.page)
    }

    // ---- an issue's history: the changes that edits made to its fields ----

    /** [actor] changed [issue]'s field [field] (named [fieldName]) from the value shown as [from] to [to]. */
    class Change(val id: Long, val issue: Issue, val actor: User, val field: String, val fieldName: String, val from: String?, val to: String?, val timestamp: Instant)

    /** Newest last. */
    val changes: MutableList<Change> = CopyOnWriteArrayList()

    /** The issue's fields as its history shows them, by field id: each with its name and its value as text. */
    private fun fieldsShown(issue: Issue): Map<String, Pair<String, String?>> = linkedMapOf(
        "summary" to ("Summary" to issue.summary),
        "description" to ("Description" to issue.description),
        "assignee" to ("Assignee" to issue.assignee?.displayName),
        "priority" to ("Priority" to issue.priority?.name),
        "labels" to ("Labels" to issue.labels.joinToString(" ").ifEmpty { null }),
        "status" to ("Status" to issue.status.name),
    ) + fields.associate { it.id to (it.name to issue.values[it.id]?.toString()) }

    /** Records a change for each field whose shown value an edit by [actor] changed since [before]. */
    private fun logChanges(issue: Issue, actor: User, before: Map<String, Pair<String, String?>>) {
        val now = Instant.now()
        fieldsShown(issue).forEach { (field, shown) ->
            val old = before[field]?.second
            if (old != shown.second) changes += Change(nextId(), issue, actor, field, shown.first, old, shown.second, now)
        }
    }

    /** [issue]'s status at [at], from the status changes in its history (its current status when none came later). */
    private fun statusAt(issue: Issue, at: Instant): Status? {
        val moves = changes.filter { it.issue == issue && it.field == "status" }.sortedBy { it.timestamp }
        val name = moves.lastOrNull { it.timestamp <= at }?.to ?: moves.firstOrNull()?.from ?: return issue.status
        return statuses.find { it.name == name }
    }

    /** A page of [issue]'s history, newest first, as the issue view's GraphQL gives it. */
    private fun historyPage(issue: Issue, start: Int, maxResults: Int): Map<String, Any?> {
        val all = changes.filter { it.issue == issue }.sortedByDescending { it.id }
        val page = all.drop(start).take(maxResults)
        fun value(change: Change, shown: String?): Map<String, Any?>? = shown?.let {
            when (change.field) {
                "status" -> linkedMapOf("__typename" to "StatusFieldValue", "categoryId" to statuses.find { s -> s.name == it }?.category?.id?.toLong(),
                    "formattedValue" to it, "value" to statuses.find { s -> s.name == it }?.id)
                "assignee" -> linkedMapOf("__typename" to "AssigneeFieldValue", "value" to users.values.find { u -> u.displayName == it }?.accountId,
                    "formattedValue" to it, "avatarUrl" to null)
                "priority" -> linkedMapOf("__typename" to "PriorityFieldValue", "absoluteIconUrl" to priorities.find { p -> p.name == it }?.iconUrl,
                    "formattedValue" to it, "value" to priorities.find { p -> p.name == it }?.id)
                else -> linkedMapOf("__typename" to "GenericFieldValue", "formattedValue" to it, "value" to it)
            }
        }
        return linkedMapOf("isLast" to (start + page.size >= all.size), "nodes" to page.map {
            linkedMapOf("id" to it.id.toString(),
                "actor" to linkedMapOf("__typename" to "JiraUser", "accountId" to it.actor.accountId, "displayName" to it.actor.displayName,
                    "avatarUrl" to it.actor.avatarUrls["48x48"]),
                "from" to value(it, it.from), "to" to value(it, it.to),
                "timestamp" to it.timestamp.toEpochMilli(), "i18nDescription" to "changed the ${it.fieldName}")
        })
    }

    // ---- GraphQL ----

    /** The issues [user] viewed, newest first, as the link dialog's recent views read them. */
    private fun recentViews(user: User, variables: Map<*, *>, site: String): List<Map<String, Any?>> =
        activities.filter { it.user == user && it.eventType == "viewed" }.sortedByDescending { it.timestamp }.distinctBy { it.issue }
            .take((variables["first"] as? Number)?.toInt() ?: Int.MAX_VALUE).map { viewed ->
                val issue = viewed.issue
                linkedMapOf("eventType" to "viewed", "timestamp" to viewed.timestamp.toString(), "object" to linkedMapOf(
                    "id" to "ari:cloud:jira:$cloudId:issue/${issue.id}", "type" to "issue", "data" to linkedMapOf(
                        "graphQLType" to "JiraIssue", "key" to issue.key, "webUrl" to "$site/browse/${issue.key}",
                        "fieldsById" to mapOf("edges" to listOf(
                            mapOf("node" to mapOf("text" to issue.summary)),
                            mapOf("node" to mapOf("issueType" to mapOf("avatar" to mapOf("medium" to issue.type.iconUrl.orEmpty())))),
                            mapOf("node" to mapOf("project" to mapOf("name" to issue.project.name))))))))
            }

    /** The link dialog's search: the issues whose summary or key holds the query; the site holds no pages. */
    private fun linkSearch(request: RecordedRequest, url: HttpUrl): MockResponse {
        val body = body(request)
        val query = (body["query"] as? String).orEmpty()
        val scopes = (body["scope"] as? String).orEmpty().split(',')
        val found = if ("jira.issue" !in scopes) emptyList() else issues
            .filter { it.summary.contains(query, ignoreCase = true) || it.key.contains(query, ignoreCase = true) }
            .take((body["limit"] as? Number)?.toInt() ?: Int.MAX_VALUE)
        return json(mapOf("results" to mapOf("items" to found.map { issue ->
            linkedMapOf("productId" to "jira", "index" to mapOf("id" to issue.id.toString(), "indexType" to "issue"), "content" to linkedMapOf(
                "id" to issue.id.toString(), "name" to issue.summary, "url" to "${siteOf(url)}/browse/${issue.key}", "attributes" to linkedMapOf(
                    "type" to "issue", "key" to issue.key, "updated" to issue.updated.toString(),
                    "avatar" to mapOf("url" to issue.type.iconUrl.orEmpty()), "container" to mapOf("title" to issue.project.name, "displayUrl" to null))))
        })))
    }

    /**
     * The smart links' resolver: for each link asked, in order, the site's issue that a `/browse/{key}` link on the
     * site names, with its key and summary, type icon and status; any other link is not found.
     */
    private fun resolveLinks(request: RecordedRequest, url: HttpUrl): MockResponse =
        json(gson.fromJson(request.body.readUtf8(), List::class.java).map { asked ->
            val link = (asked as Map<*, *>)["resourceUrl"].toString()
            val issue = link.takeIf { it.startsWith("${siteOf(url)}/browse/") }?.let { issueOf(it.substringAfterLast('/')) }
            if (issue == null) mapOf("status" to 404, "body" to mapOf("meta" to mapOf("visibility" to "not_found", "access" to "forbidden")))
            else mapOf("status" to 200, "body" to mapOf(
                "meta" to mapOf("visibility" to "restricted", "access" to "granted", "definitionId" to "jira-object-provider"),
                "data" to linkedMapOf("@type" to listOf("atlassian:Task", "Object"), "url" to link, "name" to "${issue.key}: ${issue.summary}",
                    "icon" to mapOf("@type" to "Image", "url" to issue.type.iconUrl), "tag" to mapOf("@type" to "Object", "name" to issue.status.name))))
        })

    private fun graphql(request: RecordedRequest, user: User): MockResponse {
        val body = body(request)
        val variables = body["variables"] as? Map<*, *> ?: emptyMap<String, Any>()
        return when (body["operationName"]) {
            "jira_MobileGetActivity" -> data(activity(user, variables))
            // an issue's development information in detail, the issue named by its ARI
            "GetDevelopmentInformation" -> issueOf(variables["issueId"].toString().substringAfterLast('/'))?.let { data(developmentDetails(it, user)) } ?: notFound()
            // the editor's link dialog: the issues the user viewed, newest first
            "jira_mobileeditor_getMostRecentViews", "confluence_mobileeditor_getMostRecentViews", "mobileeditor_getMostRecentViews" ->
                data(mapOf("activity" to mapOf("myActivity" to mapOf("all" to mapOf("nodes" to recentViews(user, variables, siteOf(request.requestUrl!!)))))))
            "AggJiraAndroidGetViewIssueByKey" -> data(mapOf("jira" to aggIssue(issueOf(variables["issueKey"].toString()), "ByKey")))
            "AggJiraAndroidGetViewIssueById" ->
                data(mapOf("jira" to aggIssue(issueOf(variables["issueARI"].toString().substringAfterLast('/')), "ById")))
            "ProjectCentricSearchRequest" -> data(projectCentricSearch(user, variables["queryString"] as? String ?: "", siteOf(request.requestUrl!!)))
            // the board picker: the boards whose name holds the query; with none, the boards the user viewed, latest first
            "RequestBoardSearch" -> {
                val query = variables["query"] as? String ?: ""
                val found = (projectCentricSearch(user, query, siteOf(request.requestUrl!!))["mobile"] as Map<*, *>)["personalBoards"] as List<*>
                val viewed = views.filter { it.user == user && it.item is Board }.sortedByDescending { it.at }.map { (it.item as Board).id }.distinct()
                val boards = if (query.isEmpty()) viewed.mapNotNull { id -> found.find { (it as Map<*, *>)["id"] == id } } else found
                data(mapOf("mobile" to mapOf("boards" to boards.take((variables["limit"] as? Number)?.toInt() ?: boards.size))))
            }
            // opening a project from its list or a link: the project with its boards, by id or key
            "ProjectCentricProjectRequest", "GetProjectByKeyRequest" -> {
                val wanted = projects.find { it.id == (variables["id"] as? Number)?.toLong() || it.key == variables["key"] }
                val found = wanted?.let { p -> (projectCentricSearch(user, p.key, siteOf(request.requestUrl!!))["mobile"] as Map<*, *>)["projects"] as List<*> }
                    ?.find { (it as Map<*, *>)["id"] == wanted.id.toString() }
                data(mapOf("mobile" to mapOf("project" to found)))
            }
            // the home screen's recent issues: the user's activity grouped by issue
            "jira_MobileGetActivities" -> data(activitiesByIssue(user, variables, siteOf(request.requestUrl!!)))
            // the board's card media: whether cards show their cover, and what the user may do on the board
            "GetBoardMedia" -> {
                val board = boards.find { it.id.toString() == variables["boardId"].toString().substringAfterLast('/') } ?: return notFound()
                val admin = user.accountId in board.project.administrators
                data(mapOf("boardScope" to linkedMapOf(
                    "currentUser" to mapOf("permissions" to listOfNotNull("CREATE_ISSUE", "EDIT_BOARD_CONFIG".takeIf { admin }, "MANAGE_SPRINT".takeIf { admin })),
                    "board" to linkedMapOf("id" to "ari:cloud:jira-software:$cloudId:board/${board.id}", "name" to board.name,
                        "cardMedia" to mapOf("enabled" to (board !in boardsWithoutCardMedia)), "cards" to emptyList<Any>()),
                )))
            }
            // the board's roadmap: its project's epics with their start and due dates, and the status categories of each epic's issues
            "GetRoadmapRequest" -> {
                val board = boards.find { it.id == (variables["boardId"] as? Number)?.toLong() } ?: return notFound()
                val epics = issues.filter { it.project == board.project && it.type.hierarchyLevel == 1 }
                fun millis(date: java.time.LocalDate?) = date?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
                data(mapOf("mobile" to mapOf("roadmap" to linkedMapOf(
                    "location" to linkedMapOf("id" to board.project.id, "key" to board.project.key, "type" to "PROJECT", "name" to board.project.name),
                    "issueTypes" to issueTypes.filter { it.hierarchyLevel == 1 }.map {
                        linkedMapOf("id" to it.id.toLong(), "name" to it.name, "description" to it.description, "iconUrl" to it.iconUrl.orEmpty(), "isSubtask" to false)
                    },
                    "issues" to epics.map {
                        linkedMapOf("id" to it.id, "key" to it.key, "summary" to it.summary, "color" to null, "issueTypeId" to it.type.id.toLong(),
                            "status" to linkedMapOf("id" to it.status.id.toLong(), "name" to it.status.name, "statusCategory" to
                                linkedMapOf("id" to it.status.category.id.toLong(), "key" to it.status.category.key, "name" to it.status.category.name)),
                            "startDate" to millis(it.startDate), "endDate" to millis(it.dueDate))
                    },
                    "roadmapItems" to epics.flatMap { epic -> issues.filter { i -> epicLinkFieldOrNull()?.let { i.values[it.id] } == epic.key }.map {
                        linkedMapOf("__typename" to "RoadmapItem", "parentId" to epic.id, "status" to mapOf("statusCategory" to mapOf("key" to it.status.category.key)))
                    } },
                ))))
            }
            // an issue's parent, its type and its child issues, for the issue screen's hierarchy panels
            "JiraMobileGetIssueHierarchyNAGA" -> data(mapOf("jira" to mapOf("issueById" to issueOf(variables["issueId"].toString().substringAfterLast('/'))?.let {
                @Suppress("UNCHECKED_CAST")
                val type = ((issue(it)["fieldsByIdOrAlias"] as List<Map<String, Any?>>).first { f -> f["__typename"] == "JiraIssueTypeField" }) - "id"
                linkedMapOf(
                    "issueId" to it.id.toString(), "key" to it.key,
                    "fieldsById" to mapOf("edges" to listOf(
                        mapOf("node" to linkedMapOf("__typename" to "JiraParentIssueField", "parentIssue" to parents[it]?.let { p -> issue(p) })),
                        mapOf("node" to type),
                    )),
                    "childIssues" to linkedMapOf("__typename" to "JiraChildIssuesWithinLimit",
                        "issues" to mapOf("edges" to parents.filterValues { p -> p == it }.keys.map { c -> mapOf("node" to issue(c)) })),
                )
            })))
            // a next-gen board as its screen reads it: its columns with their statuses and the transitions into them, and
            // the cards of the board's project (a scrum board's: its active sprints' issues) in one swimlane
            "MobileRequestNextgenUserBoard" -> {
                val board = boards.find { it.id.toString() == variables["boardId"].toString().substringAfterLast('/') } ?: return notFound()
                val admin = user.accountId in board.project.administrators
                val boardColumns = columns.filter { it.board == board }
                val cards = issues.filter { issue -> issue.project == board.project &&
                    (board.type != "scrum" || sprints.any { it.board == board && it.state == "active" && issue in it.issues }) }
                fun cardStatus(status: Status) = linkedMapOf("__typename" to "CardStatus", "id" to status.id, "name" to status.name, "category" to status.category.key)
                fun cardType(type: IssueType) = linkedMapOf("__typename" to "CardType", "id" to type.id, "name" to type.name,
                    "iconUrl" to type.iconUrl?.removePrefix("$address/").orEmpty(), "hierarchyLevelType" to if (type.hierarchyLevel < 0) "CHILD" else "BASE")
                fun person(user: User) = linkedMapOf("__typename" to "User", "accountId" to user.accountId, "name" to user.displayName, "picture" to user.avatarUrls["48x48"])
                data(mapOf("boardScope" to linkedMapOf(
                    "projectLocation" to linkedMapOf("__typename" to "SoftwareProject", "id" to "ari:cloud:jira:$cloudId:project/${board.project.id}",
                        "key" to board.project.key, "name" to board.project.name),
                    // the features the store holds for the board, then its backlog and sprints (a scrum board's) and reports
                    "features" to (boardFeatures.filter { it.board == board }.map { it.feature.substringAfterLast('.').uppercase().replace('-', '_') to (it.state == "ENABLED") } +
                        listOf("BACKLOG" to (board.type == "scrum"), "SPRINTS" to (board.type == "scrum"), "REPORTS" to true)).distinctBy { it.first }.map { (key, on) ->
                        val status = if (on) "ENABLED" else "DISABLED"
                        linkedMapOf("__typename" to "BoardFeature", "key" to key, "category" to "", "status" to status, "toggle" to status, "prerequisites" to emptyList<Any>())
                    },
                    "estimation" to null,
                    "sprints" to sprints.filter { it.board == board && it.state == "active" }.map {
                        linkedMapOf("__typename" to "Sprint", "id" to "ari:cloud:jira-software:$cloudId:sprint/${it.id}", "name" to it.name, "sprintState" to "ACTIVE",
                            "goal" to it.goal, "startDate" to it.startDate?.let(::time), "endDate" to it.endDate?.let(::time), "daysRemaining" to null)
                    },
                    "currentUser" to mapOf("permissions" to listOfNotNull("CREATE_ISSUE", "EDIT_BOARD_CONFIG".takeIf { admin }, "MANAGE_SPRINT".takeIf { admin })),
                    "cardParents" to emptyList<Any>(),
                    "userSwimlaneStrategy" to null,
                    "board" to linkedMapOf(
                        "id" to "ari:cloud:jira-software:$cloudId:board/${board.id}",
                        "hasClearedCards" to false,
                        "assignees" to cards.mapNotNull { it.assignee }.distinct().map(::person),
                        "labels" to cards.flatMap { it.labels }.distinct(),
                        "name" to board.name,
                        "rankCustomFieldId" to "10019",
                        "swimlaneStrategy" to "NONE",
                        "cardTypes" to issueTypes.map(::cardType),
                        "editConfig" to mapOf("inlineColumnEdit" to mapOf("enabled" to true)),
                        "columns" to boardColumns.mapIndexed { index, column ->
                            linkedMapOf("__typename" to "Column", "id" to column.id.toString(), "name" to column.name,
                                "isDone" to column.statuses.all { it.category == StatusCategory.DONE }, "isInitial" to (index == 0), "maxCardCount" to column.maxLimit,
                                "columnStatus" to column.statuses.map { status ->
                                    mapOf("transitions" to transitions.filter { it.to == status }.flatMap { t ->
                                        issueTypes.map { linkedMapOf("id" to t.id, "name" to t.name, "isGlobal" to true, "isInitial" to false,
                                            "originStatus" to null, "status" to mapOf("id" to status.id), "cardType" to mapOf("id" to it.id)) }
                                    }, "status" to cardStatus(status))
                                })
                        },
                        "swimlanes" to listOf(linkedMapOf("__typename" to "Swimlane", "id" to "0", "name" to board.name, "iconUrl" to null,
                            "columnsInSwimlane" to boardColumns.map { column ->
                                mapOf("columnDetails" to mapOf("id" to column.id.toString()), "cards" to cards.filter { it.status in column.statuses }.map {
                                    linkedMapOf("id" to "ari:cloud:jira:$cloudId:issue/${it.id}", "key" to it.key, "summary" to it.summary, "labels" to it.labels.toList(),
                                        "priority" to it.priority?.let { p -> mapOf("iconUrl" to p.iconUrl?.removePrefix(address.orEmpty()), "name" to p.name) },
                                        "assignee" to it.assignee?.let(::person), "status" to cardStatus(it.status), "type" to cardType(it.type),
                                        "parentId" to null, "childCardsMetadata" to null, "childrenIds" to null,
                                        "done" to (it.status.category == StatusCategory.DONE), "dueDate" to null, "devStatus" to null,
                                        "estimate" to null, "flagged" to false, "activeSprint" to null)
                                })
                            })),
                        "userSwimlanes" to emptyList<Any>(),
                    ),
                )))
            }
            // a next-gen board's columns: one added, renamed, given a limit (or none), moved to a place counted from 0, or deleted
            "MobileMutationCreateColumn", "MobileMutationRenameColumn", "MobileMutationSetColumnLimit", "MobileMutationRankColumn", "MobileMutationDeleteColumn" -> {
                val board = boards.find { it.id.toString() == variables["boardId"].toString().substringAfterLast('/') } ?: return notFound()
                val (field, type) = mapOf("MobileMutationCreateColumn" to ("createColumn" to "CreateColumnOutput"),
                    "MobileMutationRenameColumn" to ("setColumnName" to "SetColumnNameOutput"), "MobileMutationSetColumnLimit" to ("setColumnLimit" to "SetColumnLimitOutput"),
                    "MobileMutationRankColumn" to ("rankColumn" to "RankColumnOutput"), "MobileMutationDeleteColumn" to ("deleteColumn" to "DeleteColumnOutput")).getValue(body["operationName"].toString())
                fun answer(statusCode: Int) = data(mapOf(field to linkedMapOf("__typename" to type, "statusCode" to statusCode, "success" to (statusCode == 200))))
                val name = (variables["columnName"] as? String)?.takeIf { it.isNotBlank() }
                if (field == "createColumn") return answer(if (name == null) 400 else 200.also { addColumn(board, name) })
                val boardColumns = columns.filter { it.board == board }
                val column = boardColumns.find { it.id.toString() == variables["columnId"]?.toString() } ?: return answer(404)
                when (field) {
                    "setColumnName" -> column.name = name ?: return answer(400)
                    "setColumnLimit" -> column.maxLimit = (variables["limit"] as? Number)?.toInt()
                    "rankColumn" -> {
                        val position = (variables["position"] as? Number)?.toInt() ?: return answer(400)
                        val order = boardColumns.minus(column).toMutableList()
                        order.add(position.coerceIn(0, order.size), column)
                        columns.removeAll(order)
                        columns.addAll(order)
                    }
                    else -> {
                        columns.remove(column)
                        // its statuses go to the column before it (or after it, for the first), so no issue leaves the board
                        boardColumns.minus(column).getOrNull((boardColumns.indexOf(column) - 1).coerceAtLeast(0))?.statuses?.addAll(column.statuses)
                    }
                }
                answer(200)
            }
            // a next-gen board's reports: which of its charts apply, its sprints' burndown and its cumulative flow, from
            // the sprints' issues, their estimates and the status changes in the issues' history
            "GetReportsOverview" -> {
                val board = boards.find { it.id.toString() == variables["boardId"].toString().substringAfterLast('/') } ?: return notFound()
                val started = sprints.any { it.board == board && it.startDate != null }
                val scrum = board.type == "scrum"
                data(mapOf("boardScope" to mapOf("reports" to mapOf("overview" to mapOf("metadata" to listOf(
                    linkedMapOf("key" to "jsw.report.velocity", "isApplicable" to scrum, "imageUri" to "",
                        "inapplicableReason" to "No sprints".takeUnless { scrum }, "inapplicableDescription" to "This board has no sprints.".takeUnless { scrum }),
                    linkedMapOf("key" to "jsw.report.sprint-burndown", "isApplicable" to started, "imageUri" to "",
                        "inapplicableReason" to "No sprint".takeUnless { started }, "inapplicableDescription" to "Start a sprint to see its burndown.".takeUnless { started }),
                    linkedMapOf("key" to "jsw.report.cumulative.flow.diagram", "isApplicable" to true, "imageUri" to "",
                        "inapplicableReason" to null, "inapplicableDescription" to null),
                ))))))
            }
            "GetBurndownChartData" -> {
                val board = boards.find { it.id.toString() == variables["boardId"].toString().substringAfterLast('/') } ?: return notFound()
                val boardSprints = sprints.filter { it.board == board && it.startDate != null }
                val sprint = boardSprints.find { it.id.toString() == variables["sprintId"]?.toString()?.substringAfterLast('/') }
                    ?: boardSprints.find { it.state == "active" } ?: boardSprints.lastOrNull() ?: return notFound()
                val estimation = variables["estimation"]?.toString() ?: "STORY_POINTS"
                val points = fields.find { it.name == "Story point estimate" }
                fun estimate(issue: Issue): Double = when (estimation) {
                    "ISSUE_COUNT" -> 1.0
                    "ORIGINAL_ESTIMATE" -> (originalEstimates[issue] ?: 0L).toDouble()
                    else -> (points?.let { issue.values[it.id] } as? Number)?.toDouble() ?: 0.0
                }
                fun done(issue: Issue, at: Instant) = statusAt(issue, at)?.category == StatusCategory.DONE
                fun remaining(at: Instant) = sprint.issues.filterNot { done(it, at) }.sumOf(::estimate)
                fun issueList(issues: Collection<Issue>) = issues.map {
                    linkedMapOf("__typename" to "ScopeSprintIssue", "issueKey" to it.key, "issueSummary" to it.summary, "estimate" to estimate(it))
                }
                val start = sprint.startDate!!
                val end = sprint.completeDate
                val scope = sprint.issues.sumOf(::estimate)
                val events = changes.filter { it.field == "status" && it.issue in sprint.issues && it.timestamp > start && (end == null || it.timestamp <= end) }
                    .sortedBy { it.timestamp }
                    .mapNotNull { change ->
                        val wasDone = done(change.issue, change.timestamp.minusMillis(1))
                        val isDone = done(change.issue, change.timestamp)
                        if (wasDone == isDone) return@mapNotNull null
                        val before = remaining(change.timestamp.minusMillis(1))
                        val after = remaining(change.timestamp)
                        linkedMapOf("timestamp" to time(change.timestamp), "issueKey" to change.issue.key, "issueSummary" to change.issue.summary,
                            "eventType" to if (isDone) "TRANSITION_TO_DONE" else "TRANSITION_TO_NOT_DONE",
                            "scope" to scope, "completion" to scope - after, "remaining" to after,
                            "prevCompletion" to scope - before, "prevScope" to scope, "prevRemaining" to before)
                    }
                data(mapOf("boardScope" to mapOf("reports" to mapOf("burndownChart" to linkedMapOf(
                    "filters" to linkedMapOf(
                        "sprints" to boardSprints.map {
                            linkedMapOf("id" to "ari:cloud:jira-software:$cloudId:sprint/${it.id}", "name" to it.name, "goal" to it.goal,
                                "startDate" to it.startDate?.let(::time), "endDate" to it.endDate?.let(::time), "sprintState" to it.state.uppercase())
                        },
                        "estimationStatistic" to listOfNotNull("STORY_POINTS".takeIf { points != null }, "ISSUE_COUNT"),
                    ),
                    "chart" to linkedMapOf(
                        "startTime" to time(start), "endTime" to sprint.endDate?.let(::time),
                        "sprintStartEvent" to linkedMapOf("scopeEstimate" to remaining(start), "timestamp" to time(start),
                            "issueList" to issueList(sprint.issues.filterNot { done(it, start) })),
                        "sprintEndEvent" to end?.let {
                            linkedMapOf("remainingEstimate" to remaining(it), "timestamp" to time(it), "issueList" to issueList(sprint.issues.filterNot { i -> done(i, it) }))
                        },
                        "scopeChangeEvents" to events,
                    ),
                )))))
            }
            "GetCFDData" -> {
                val board = boards.find { it.id.toString() == variables["boardId"].toString().substringAfterLast('/') } ?: return notFound()
                val boardColumns = columns.filter { it.board == board }
                fun columnAt(issue: Issue, at: Instant) = statusAt(issue, at)?.let { s -> boardColumns.indexOfFirst { s in it.statuses } }?.takeIf { it >= 0 }
                val cards = issues.filter { it.project == board.project }
                // each card's entry into the board (its creation) and each status change that moves it to another column
                val moves = (cards.map { Triple(it, it.created, null as Int?) } + changes.filter { it.field == "status" && it.issue in cards }.map {
                    Triple(it.issue, it.timestamp, columnAt(it.issue, it.timestamp.minusMillis(1)))
                }).sortedBy { it.second }.filter { (issue, at, from) -> columnAt(issue, at) != null && columnAt(issue, at) != from }
                data(mapOf("boardScope" to mapOf("reports" to mapOf("cumulativeFlowDiagram" to mapOf("chart" to mapOf("edges" to
                    moves.mapIndexed { index, (issue, at, from) ->
                        val to = columnAt(issue, at)!!
                        val counts = boardColumns.indices.map { column -> linkedMapOf("columnIndex" to column, "count" to cards.count { it.created <= at && columnAt(it, at) == column }) }
                        mapOf("cursor" to index.toString(), "node" to linkedMapOf("timestamp" to time(at), "columnCounts" to counts,
                            "changes" to listOf(linkedMapOf("key" to issue.key, "timestamp" to time(at), "columnTo" to to, "columnFrom" to from,
                                "statusTo" to statusAt(issue, at)!!.id, "point" to linkedMapOf("id" to "$index", "x" to time(at), "y" to counts[to]["count"])))))
                    }))))))
            }
            // the global search: the site's issues, projects, boards and filters of the asked entities whose name (or key) holds the text
            "QuickAccessSearch" -> {
                val text = variables["query"].toString()
                val entities = (variables["filters"] as? List<*>).orEmpty().map { it.toString() }
                fun result(typename: String, ari: String, title: String, type: String, url: String, description: String = "") =
                    linkedMapOf<String, Any?>("__typename" to typename, "id" to ari, "title" to title, "iconUrl" to null, "url" to url, "type" to type,
                        "description" to description)
                val site = siteOf(request.requestUrl!!)
                val found = if (variables["cloudId"] != cloudId) emptyList() else listOfNotNull(
                    issues.filter { it.summary.contains(text, true) || it.key.equals(text, true) }.map {
                        result("SearchResultJiraIssue", "ari:cloud:jira:$cloudId:issue/${it.id}", it.summary, "issue", "$site/browse/${it.key}", it.key)
                    }.takeIf { "jira:issue" in entities },
                    projects.filter { it.name.contains(text, true) || it.key.equals(text, true) }.map {
                        result("SearchResultJiraProject", "ari:cloud:jira:$cloudId:project/${it.id}", it.name, "project", "$site/browse/${it.key}", it.key) +
                            ("projectType" to it.projectTypeKey)
                    }.takeIf { "jira:project" in entities },
                    boards.filter { it.name.contains(text, true) }.map {
                        result("SearchResultJiraBoard", "ari:cloud:jira-software:$cloudId:board/${it.id}", it.name, "board",
                            "$site/jira/software/projects/${it.project.key}/boards/${it.id}", it.project.name) +
                            ("container" to linkedMapOf("__typename" to "SearchResultJiraBoardProjectContainer", "projectKey" to it.project.key,
                                "projectName" to it.project.name, "projectId" to it.project.id.toString()))
                    }.takeIf { "jira:board" in entities },
                    filters.filter { it.name.contains(text, true) }.map {
                        result("SearchResultJiraFilter", "ari:cloud:jira:$cloudId:filter/${it.id}", it.name, "filter", "$site/issues/?filter=${it.id}")
                    }.takeIf { "jira:filter" in entities },
                ).flatten().take((variables["pageSize"] as? Number)?.toInt() ?: 20)
                data(mapOf("search" to mapOf("search" to mapOf("edges" to found.map { mapOf("node" to it) }))))
            }
            else -> notFound()
        }
    }

    /**
     * The issue as the aggregated view reads it (summary and rich-text description by field) with its layout:
     * the description in the content, the people and priority beside it.
     */
    private fun aggIssue(issue: Issue?, by: String): Map<String, Any?> {
        fun field(id: String, typename: String, name: String, vararg values: Pair<String, Any?>) = mapOf("node" to
            linkedMapOf<String, Any?>("__typename" to typename, "fieldId" to id, "type" to id, "name" to name).apply { putAll(values) })
        fun container(type: String, vararg ids: String) = linkedMapOf("containerType" to type, "items" to mapOf("edges" to
            ids.map { mapOf("node" to linkedMapOf("__typename" to "JiraIssueItemFieldItem", "fieldItemId" to it)) }))
        val fields = issue?.let {
            listOfNotNull(
                field("summary", "JiraSingleLineTextField", "Summary", "text" to it.summary),
                it.description?.let { text ->
                    field("description", "JiraRichTextField", "Description", "renderer" to "atlassian-wiki-renderer",
                        "richText" to mapOf("adfValue" to mapOf("json" to adf(text, it.descriptionDoc))))
                },
            )
        }
        return linkedMapOf(
            "issueContainersByType${if (by == "ByKey") "ByKey" else ""}" to issue?.let {
                linkedMapOf("__typename" to "JiraIssueItemContainers", "containers" to listOf(
                    container("CONTENT", "description"),
                    container("PRIMARY", "assignee", "priority", *listOfNotNull("timetracking".takeIf { _ -> tracked(it) }).toTypedArray()),
                    container("SECONDARY", "reporter", "labels", "components", "fixVersions", *this.fields.map { it.id }.toTypedArray()),
                ))
            },
            "issue$by" to issue?.let {
                linkedMapOf(
                    "__typename" to "JiraIssue",
                    "issueId" to it.id.toString(),
                    "key" to it.key,
                    "isArchived" to false,
                    "attachments" to mapOf("edges" to emptyList<Any>()),
                    "fields" to mapOf("edges" to fields),
                )
            },
            "globalTimeTrackingSettings" to mapOf("isJiraConfiguredTimeTrackingEnabled" to false),
        )
    }

    /** The issue view's GraphQL (by operation name): its comments, links, work log, creation and history. */
    private fun gira(request: RecordedRequest, user: User): MockResponse {
        val body = body(request)
        val variables = body["variables"] as? Map<*, *> ?: emptyMap<String, Any>()
        val issue = issueOf((variables["issueId"] as? Number)?.toLong()?.toString() ?: variables["issueKey"].toString())
        val maxResults = (variables["maxResults"] as? Number)?.toInt() ?: 50
        val start = (variables["start"] as? Number)?.toInt() ?: 0
        return when (body["operationName"]) {
            "GetDashboardsRequest" -> data(mapOf("dashboards" to dashboardPage(variables)))
            "GetIssueTableRequest" -> issueTable(user, variables)
            "JiraMobileGetActivitySortOrder" -> data(mapOf("activitySortOrder" to user.activitySortOrder))
            "JiraAndroidIssuePermissionsRequest" -> data(mapOf("permissions" to (variables["keys"] as? List<*>).orEmpty().map {
                linkedMapOf("key" to it, "havePermission" to (it !in user.deniedPermissions))
            }))
            "ViewIssuesWorklogsRequest" -> data(mapOf("viewIssue" to issue?.let {
                linkedMapOf("issueId" to it.id, "worklogs" to worklogPage(it, (variables["startAt"] as? Number)?.toInt() ?: 0, maxResults))
            }))
            "ViewIssuesCommentsRequest" ->
                data(mapOf("viewIssue" to issue?.let { linkedMapOf("issueId" to it.id, "comments" to comments(it, start, maxResults)) }))
            "ViewIssueGiraSecondaryContentRequest" -> data(linkedMapOf(
                "viewIssue" to issue?.let {
                    linkedMapOf(
                        "issueId" to it.id,
                        "__typename" to "ViewIssue",
                        "comments" to comments(it, 0, maxResults),
                        "remoteLinks" to linkedMapOf(
                            "__typename" to "RemoteLinks",
                            "isLinkingEnabled" to true,
                            "confluencePages" to linkedMapOf(
                                "__typename" to "ConfluencePages",
                                "linkedPages" to linkedMapOf("__typename" to "LinkedPages", "pageCount" to 0, "pages" to emptyList<Any>()),
                                "mentionedPages" to linkedMapOf("__typename" to "MentionedPages", "pageCount" to 0, "pages" to emptyList<Any>()),
                            ),
                            "webLinks" to webLinksOf(it).let { links -> linkedMapOf("__typename" to "WebLinks", "linkCount" to links.size, "links" to links.map { l ->
                                linkedMapOf("__typename" to "WebLink", "id" to l.id, "href" to l.url, "linkText" to l.title, "iconUrl" to "${siteOf(request.requestUrl!!)}/images/web-link.png") }) },
                        ),
                        "worklogs" to worklogPage(it, 0, maxResults),
                        "creationInfo" to linkedMapOf(
                            "creator" to it.reporter?.let { u -> linkedMapOf("accountId" to u.accountId, "displayName" to u.displayName, "avatarUrl" to u.avatarUrls["48x48"]) },
                            "i18nDescription" to "created the issue",
                            "timestamp" to it.created.toEpochMilli(),
                        ),
                        "history" to historyPage(it, 0, maxResults),
                    )
                },
                "myPreferences" to emptyMap<String, String>(),
            ))
            // a page of an issue's history
            "ViewIssuesHistoryRequest" -> data(mapOf("viewIssue" to issueOf(variables["issueID"].toString().substringBefore('.'))?.let {
                linkedMapOf("id" to it.id.toString(), "issueId" to it.id, "creationInfo" to linkedMapOf(
                    "creator" to it.reporter?.let { u -> linkedMapOf("accountId" to u.accountId, "displayName" to u.displayName, "avatarUrl" to u.avatarUrls["48x48"]) },
                    "i18nDescription" to "created the issue", "timestamp" to it.created.toEpochMilli()),
                    "history" to historyPage(it, (variables["startAt"] as? Number)?.toInt() ?: 0, maxResults))
            }))
            // the create screen's field layout, and a sub-task's or child issue's (under its parent, an issue of the site)
            "GetIssueCreateLayout", "GetIssueSubtaskCreateLayout" -> if (body["operationName"] == "GetIssueSubtaskCreateLayout" &&
                issueOf((variables["parentId"] as? Map<*, *>)?.get("parentId").toString()) == null) notFound() else
                data(mapOf((if (body["operationName"] == "GetIssueCreateLayout") "jiraIssueCreateLayout" else "jiraSubtaskCreationLayout") to linkedMapOf(
                "__typename" to "JiraIssueCreateLayout",
                "contentSection" to linkedMapOf("key" to "content", "items" to listOf(linkedMapOf(
                    "__typename" to "JiraTabLayout", "id" to "fields", "name" to "Fields",
                    "items" to createFields.map { linkedMapOf("__typename" to "JiraFieldLayoutItem", "fieldId" to it.first, "id" to it.first) },
                ))),
            )))
            // a project's issue types with their hierarchy levels, as the board reads them
            "MobileGetUnifiedProjectIssueTypes" -> data(mapOf("issueTypes" to mapOf("edges" to issueTypes.map {
                mapOf("node" to linkedMapOf("name" to it.name, "description" to it.description, "avatarId" to null,
                    "id" to "ari:cloud:jira:$cloudId:issue-type/${it.id}", "issueTypeId" to it.id,
                    "hierarchy" to mapOf("level" to it.hierarchyLevel, "name" to it.name)))
            })))
            // the issues that an issue may take as its parent: its project's issues one hierarchy level above its type, found by summary or key
            "JiraMobileGetParentCandidatesForExistingIssues" -> issueOf(variables["key"].toString())?.let { child ->
                val term = (variables["searchTerm"] as? String).orEmpty()
                val candidates = issues.filter { it.project == child.project && it.type.hierarchyLevel == child.type.hierarchyLevel + 1 &&
                    (variables["excludeDone"] != true || it.status.category != StatusCategory.DONE) &&
                    (it.summary.contains(term, ignoreCase = true) || it.key.equals(term, ignoreCase = true)) }
                @Suppress("UNCHECKED_CAST")
                fun node(p: Issue) = issue(p).let { it + ("fieldsByIdOrAlias" to (it["fieldsByIdOrAlias"] as List<Map<String, Any?>>)
                    .map { f -> if (f["__typename"] == "JiraSingleLineTextField") f + ("fieldId" to "summary") else f }) }
                data(mapOf("jira" to mapOf("parentCandidatesWithInfoForExistingIssue" to mapOf("parentCandidates" to linkedMapOf(
                    "pageInfo" to linkedMapOf("hasNextPage" to false, "hasPreviousPage" to false, "startCursor" to null, "endCursor" to null),
                    "edges" to candidates.map { mapOf("node" to node(it)) },
                )))))
            } ?: data(mapOf("jira" to null))
            // the user's choice of how an issue's activity is sorted
            "JiraMobileUpdateActivitySortOrder" -> {
                user.activitySortOrder = variables["orderBy"].toString()
                data(mapOf("setActivitySortOrder" to mapOf("success" to true)))
            }
            else -> notFound()
        }
    }

    /** A page of the site's dashboards after the cursor (a dashboard's place), each with its gadgets and their parameters. */
    private fun dashboardPage(variables: Map<*, *>): Map<String, Any?> {
        val start = (variables["endCursor"] as? String)?.toInt()?.plus(1) ?: 0
        val page = dashboards.drop(start).take((variables["pageSize"] as? Number)?.toInt() ?: 20)
        return linkedMapOf(
            "pageInfo" to linkedMapOf("hasNextPage" to (start + page.size < dashboards.size), "startCursor" to start.toString(),
                "endCursor" to (start + page.size - 1).toString()),
            "totalCount" to dashboards.size,
            "nodes" to page.map { dashboard ->
                linkedMapOf("dashboardId" to dashboard.id.toString(), "id" to dashboard.id.toString(), "title" to dashboard.title,
                    "gadgets" to dashboard.gadgets.mapIndexed { row, gadget ->
                        val typename = when (gadget.kind) {
                            "assigned-to-me" -> "AssignedToMeGadgetParameters"
                            "in-progress" -> "InProgressGadgetParameters"
                            "watched" -> "WatchedGadgetParameters"
                            else -> "VotedGadgetParameters"
                        }
                        linkedMapOf(
                            "id" to gadget.id.toString(),
                            "title" to gadget.title,
                            "info" to linkedMapOf("column" to 0, "row" to row, "dashboardItemType" to "OPEN_SOCIAL_GADGET",
                                "moduleIdentifier" to "rest/gadgets/1.0/g/com.atlassian.jira.gadgets:${gadget.kind}-gadget/gadgets/${gadget.kind}-gadget.xml"),
                            "parameters" to linkedMapOf(
                                "__typename" to typename,
                                "jql" to gadget.jql,
                                "showTotalWatches" to false, "showTotalVotes" to false, "showResolved" to false,
                                "fields" to gadget.fields.map { linkedMapOf("key" to it, "name" to (issueFields[it]?.first ?: "Key")) },
                                "sortBy" to null,
                                "pageSize" to 10,
                            ),
                        )
                    })
            },
        )
    }

    /** The issue table of a gadget: the issues its JQL selects for [user], with the fields it asks for, a page after the cursor. */
    private fun issueTable(user: User, variables: Map<*, *>): MockResponse {
        val params = variables["params"] as? Map<*, *> ?: emptyMap<String, Any>()
        val gadget = dashboards.flatMap { it.gadgets }.find { it.id.toString() == variables["moduleId"] }
        val jql = params["jql"] as? String ?: gadget?.jql ?: return data(mapOf("issueTable" to null))
        val found = try {
            Jql(jql, user).select(issues)
        } catch (fault: Jql.Fault) {
            return json(mapOf("data" to mapOf("issueTable" to null), "errors" to listOf(mapOf("message" to fault.message))))
        }
        val start = (variables["endCursor"] as? String)?.toInt()?.plus(1) ?: 0
        val page = found.drop(start).take((variables["pageSize"] as? Number)?.toInt() ?: 10)
        val keys = (params["fieldKeys"] as? List<*>)?.map { it.toString() } ?: gadget?.fields.orEmpty()
        fun user(u: User?) = u?.let { linkedMapOf("id" to it.accountId, "accountId" to it.accountId, "emailAddress" to it.email,
            "avatarUrl" to it.avatarUrls["48x48"], "displayName" to it.displayName, "active" to true) }
        return data(mapOf("issueTable" to linkedMapOf(
            "totalCount" to found.size,
            "pageInfo" to linkedMapOf("hasNextPage" to (start + page.size < found.size), "endCursor" to (start + page.size - 1).toString()),
            "nodes" to page.map { issue ->
                linkedMapOf("id" to issue.id.toString(), "issueId" to issue.id.toString(), "fields" to keys.mapNotNull { key ->
                    val title = issueFields[key]?.first ?: "Key"
                    when (key) {
                        "issuekey" -> linkedMapOf("__typename" to "IssueKeyField", "fieldKey" to key, "stringValue" to issue.key, "title" to title)
                        "summary" -> linkedMapOf("__typename" to "TextField", "fieldKey" to key, "textValue" to issue.summary, "adf" to null,
                            "renderer" to null, "title" to title)
                        "status" -> linkedMapOf("__typename" to "StatusField", "fieldKey" to key, "statusId" to issue.status.id,
                            "name" to issue.status.name, "title" to title, "category" to linkedMapOf("id" to issue.status.category.id,
                                "statusCategoryId" to issue.status.category.id, "key" to issue.status.category.key,
                                "name" to issue.status.category.name, "colorName" to issue.status.category.colorName.lowercase()))
                        "issuetype" -> linkedMapOf("__typename" to "IssueTypeField", "fieldKey" to key, "iconUrl" to issue.type.iconUrl,
                            "name" to issue.type.name, "id" to issue.type.id, "description" to issue.type.description,
                            "isSubtask" to (issue.type.hierarchyLevel < 0), "title" to title)
                        "assignee", "reporter" -> linkedMapOf("__typename" to "UserField", "fieldKey" to key,
                            "userValue" to user(if (key == "assignee") issue.assignee else issue.reporter), "title" to title)
                        "priority" -> linkedMapOf("__typename" to "PriorityField", "fieldKey" to key, "iconUrl" to issue.priority?.iconUrl,
                            "name" to issue.priority?.name, "id" to issue.priority?.id, "title" to title)
                        else -> null
                    }
                })
            },
        )))
    }

    /** The issue's comments, newest first, a page from [start]. */
    private fun comments(issue: Issue, start: Int, maxResults: Int): Map<String, Any?> {
        val all = comments.filter { it.issue == issue }.sortedByDescending { it.created }
        return linkedMapOf(
            "__typename" to "Comments",
            "totalCount" to all.size,
            "nodes" to all.drop(start).take(maxResults).map {
                linkedMapOf(
                    "__typename" to "Comment",
                    "id" to it.id.toString(),
                    "bodyAdf" to gson.toJson(adf(it.body, it.doc)),
                    "renderedBody" to html(it.body),
                    "jsdPublic" to true,
                    "created" to it.created.toEpochMilli(),
                    "updated" to it.created.toEpochMilli(),
                    "author" to linkedMapOf("__typename" to "User", "accountId" to it.author.accountId,
                        "displayName" to it.author.displayName, "avatarUrl" to it.author.avatarUrls["48x48"]),
                    "visibility" to null,
                )
            },
        )
    }

    /**
     * The projects and boards whose name or key holds [query]: with an empty query, the projects the user viewed,
     * latest first (the site's projects, none accessed, when the user viewed none); the user's favourite projects;
     * the boards of the site's projects.
     */
    private fun projectCentricSearch(user: User, query: String, site: String): Map<String, Any?> {
        fun Project.matches() = name.contains(query, ignoreCase = true) || key.contains(query, ignoreCase = true)
        fun lastAccessed(item: Any) = views.filter { it.user == user && it.item == item }.maxOfOrNull { it.at.toEpochMilli() }
        fun board(board: Board) = linkedMapOf(
            "__typename" to "Board",
            "id" to board.id,
            "type" to board.type,
            "name" to board.name,
            "selfLink" to "$site/rest/agile/1.0/board/${board.id}",
            "moduleKey" to "agile-mobile-board-service",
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
            "avatarUrl" to project.avatarUrls["48x48"].orEmpty(),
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
            projects.filter { lastAccessed(it) != null }.sortedByDescending { lastAccessed(it) }.ifEmpty { projects }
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

    /**
     * The user's issues on this site, the one acted on last first, one page after the cursor (an issue's id), each with
     * the kinds of what the user did with it, latest first.
     */
    private fun activitiesByIssue(user: User, variables: Map<*, *>, site: String): Map<String, Any?> {
        val pageSize = (variables["pageSize"] as? Number)?.toInt() ?: 0
        val mine = if (variables["cloudId"] == cloudId) {
            activities.filter { it.user == user }.sortedByDescending { it.timestamp }.groupBy { it.issue }.entries.toList()
        } else {
            emptyList()
        }
        val start = mine.indexOfFirst { it.key.id.toString() == variables["endCursor"] } + 1
        val page = mine.drop(start).take(pageSize)
        val edges = page.map { (issue, done) ->
            linkedMapOf(
                "cursor" to issue.id.toString(),
                "node" to linkedMapOf(
                    "timestamp" to done.first().timestamp.toString(),
                    "issue" to linkedMapOf(
                        "id" to "ari:cloud:jira:$cloudId:issue/${issue.id}",
                        "issueId" to issue.id.toString(),
                        "summary" to issue.summary,
                        "iconUrl" to (issue.type.iconUrl ?: "$site/images/icons/issuetypes/${issue.type.id}.svg"),
                        "events" to done.map { mapOf("eventType" to it.eventType.uppercase()) }.distinct(),
                        "extension" to linkedMapOf("__typename" to "ActivitiesJiraIssue", "issueKey" to issue.key),
                    ),
                ),
            )
        }
        return mapOf("activities" to mapOf("myActivities" to mapOf("all" to linkedMapOf(
            "pageInfo" to mapOf("hasNextPage" to (start + page.size < mine.size)),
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

    // ---- service requests ----

    /** A request type of a service [project]: a service request of the project has one, and is an issue of [issueType]. */
    class RequestType(val id: Long, val project: Project, val name: String, val description: String?, val issueType: IssueType, val practice: String)

    val requestTypes: MutableList<RequestType> = CopyOnWriteArrayList()

    fun addRequestType(project: Project, name: String, issueType: IssueType, description: String? = null, practice: String = "service-request"): RequestType =
        RequestType(nextId(), project, name, description, issueType, practice).also { requestTypes += it }

    /** The field that holds a service request's type; the site has it once a request has a type. */
    fun requestTypeField(): Field = fields.find { it.schema["type"] == "sd-customerrequesttype" } ?: nextId().let { id ->
        Field("customfield_$id", "Request Type", mapOf("type" to "sd-customerrequesttype", "custom" to "com.atlassian.servicedesk:vp-origin", "customId" to id), false)
            .also { fields += it }
    }

    /** [issue] becomes a service request of [type]. */
    fun setRequestType(issue: Issue, type: RequestType) {
        issue.values[requestTypeField().id] = mapOf("requestType" to linkedMapOf("id" to type.id, "name" to type.name, "description" to type.description,
            "issueTypeId" to type.issueType.id.toLong(), "practice" to type.practice,
            "icon" to linkedMapOf("id" to type.id, "_links" to mapOf("iconUrls" to mapOf("48x48" to "/images/request-type-${type.id}.png")))))
    }

    /** The request type of [issue], if it is a service request. */
    fun requestTypeOf(issue: Issue): RequestType? =
        ((issue.values[requestTypeField().id] as? Map<*, *>)?.get("requestType") as? Map<*, *>)?.get("id").let { id -> requestTypes.find { it.id == id } }

    /** The request types that the issue may take (those of its project), or a change to one of them (`rtId`). */
    private fun requestTypes(request: RecordedRequest, issueId: String, site: String): MockResponse {
        val issue = issueOf(issueId) ?: return error(404, "Issue does not exist or you do not have permission to see it.")
        val valid = requestTypes.filter { it.project == issue.project }
        return when (request.method) {
            "GET" -> json(mapOf("validRequestTypes" to valid.map {
                linkedMapOf("id" to it.id, "name" to it.name, "description" to it.description, "issueTypeId" to it.issueType.id.toLong(),
                    "practice" to it.practice, "iconUrl" to "$site/images/request-type-${it.id}.png")
            }))
            "POST" -> {
                val id = idOf(body(request)["rtId"])?.toLongOrNull()
                val type = valid.find { it.id == id } ?: return error(400, "The request type is not valid for this request.")
                setRequestType(issue, type)
                issue.updated = Instant.now()
                MockResponse().setResponseCode(204)
            }
            else -> notFound()
        }
    }

    /** An organization of customers of a service [project]. */
    class Organisation(val id: Long, val project: Project, val name: String)

    val organisations: MutableList<Organisation> = CopyOnWriteArrayList()

    fun addOrganisation(project: Project, name: String): Organisation = Organisation(nextId(), project, name).also { organisations += it }

    private fun organisationFieldOrNull(): Field? = fields.find { it.schema["items"] == "sd-customerorganization" }

    /** The field that holds a service request's organizations; the site has it once a request has one. */
    fun organisationField(): Field = organisationFieldOrNull() ?: nextId().let { id ->
        Field("customfield_$id", "Organizations", mapOf("type" to "array", "items" to "sd-customerorganization",
            "custom" to "com.atlassian.servicedesk:sd-customer-organizations", "customId" to id), false).also { fields += it }
    }

    /** [issue] is shared with [chosen]. */
    fun setOrganisations(issue: Issue, vararg chosen: Organisation) {
        issue.values[organisationField().id] = chosen.map { linkedMapOf("id" to it.id.toString(), "name" to it.name) }
    }

    fun organisationsOf(issue: Issue): List<Organisation> =
        (issue.values[organisationField().id] as? List<*>).orEmpty().mapNotNull { v -> organisations.find { it.id.toString() == (v as Map<*, *>)["id"] } }

    /** The organizations field of an issue is searched within the issue's project. */
    private fun withOrganisationSearch(issue: Issue, site: String, rest: Map<String, *>) {
        val field = organisationFieldOrNull() ?: return
        @Suppress("UNCHECKED_CAST")
        val meta = ((rest["editmeta"] as Map<*, *>)["fields"] as Map<*, *>)[field.id] as? MutableMap<String, Any?> ?: return
        meta["autoCompleteUrl"] = "$site/rest/servicedesk/1/servicedesk/project/${issue.project.id}/organisations/search?query="
    }

    /** A web link of [issue], to [url], shown as [title]. */
    class WebLink(val id: Long, val issue: Issue, val url: String, val title: String)

    val webLinks: MutableList<WebLink> = CopyOnWriteArrayList()

    fun addWebLink(issue: Issue, url: String, title: String): WebLink = WebLink(nextId(), issue, url, title).also { webLinks += it }

    fun webLinksOf(issue: Issue): List<WebLink> = webLinks.filter { it.issue == issue }

    private val webLinkPath = Regex("api/[23]/issue/([^/]+)/remotelink/(\\d+)")

    private val webLinksPath = Regex("api/[23]/issue/([^/]+)/remotelink")

    /** A service of the site that a service request may affect. */
    class Service(val id: String, val name: String)

    val services: MutableList<Service> = CopyOnWriteArrayList()

    fun addService(name: String): Service = Service("service-${nextId()}", name).also { services += it }

    private fun affectedServicesFieldOrNull(): Field? = fields.find { it.schema["items"] == "service-entity-field-cftype" }

    /** The field that holds the services a service request affects; the site has it once a request has one. */
    fun affectedServicesField(): Field = affectedServicesFieldOrNull() ?: nextId().let { id ->
        Field("customfield_$id", "Affected services", mapOf("type" to "array", "items" to "service-entity-field-cftype",
            "custom" to "com.atlassian.jira.plugins.service-entity:service-entity-field-cftype", "customId" to id), false).also { fields += it }
    }

    /** [issue] affects [chosen]. */
    fun setAffectedServices(issue: Issue, vararg chosen: Service) {
        issue.values[affectedServicesField().id] = chosen.map { linkedMapOf("id" to it.id, "name" to it.name) }
    }

    fun affectedServicesOf(issue: Issue): List<Service> =
        (issue.values[affectedServicesField().id] as? List<*>).orEmpty().mapNotNull { v -> services.find { it.id == (v as Map<*, *>)["id"] } }

    /** The affected services of an issue as its rendered field gives them, searched among the site's services. */
    private fun withAffectedServices(issue: Issue, site: String, rest: Map<String, *>) {
        val field = affectedServicesFieldOrNull() ?: return
        @Suppress("UNCHECKED_CAST")
        (rest["renderedFields"] as MutableMap<String, Any?>)[field.id] = affectedServicesOf(issue).map { linkedMapOf("id" to it.id, "name" to it.name) }
        @Suppress("UNCHECKED_CAST")
        val meta = ((rest["editmeta"] as Map<*, *>)["fields"] as Map<*, *>)[field.id] as? MutableMap<String, Any?> ?: return
        meta["autoCompleteUrl"] = "$site/rest/servicedesk/1/services/search?query="
    }

    /** An approval of [issue] that [needed] of its approvers must give; each approver's decision is `PENDING`, `APPROVED` or `DECLINED`. */
    class Approval(val id: Long, val issue: Issue, val needed: Int, approvers: List<User>) {
        val decisions: MutableMap<User, String> = java.util.Collections.synchronizedMap(LinkedHashMap(approvers.associateWith { "PENDING" }))
        val approved get() = decisions.values.count { it == "APPROVED" }
        val finished get() = approved >= needed || "DECLINED" in decisions.values
    }

    val approvals: MutableList<Approval> = CopyOnWriteArrayList()

    /** The field that holds a service request's approval; the site has it once a request has one. */
    fun approvalField(): Field = fields.find { it.schema["type"] == "servicedesk-approvals" } ?: nextId().let { id ->
        Field("customfield_$id", "Approvals", mapOf("type" to "servicedesk-approvals", "system" to "servicedesk-approvals",
            "custom" to "com.atlassian.servicedesk.approvals-plugin:sd-approvals", "customId" to id), false).also { fields += it }
    }

    fun addApproval(issue: Issue, needed: Int, vararg approvers: User): Approval =
        Approval(nextId(), issue, needed, approvers.toList()).also { approvalField(); approvals += it }

    /**
     * The issue's open approval as [user] sees it (whether they may answer it, the approvers' decisions, what it still needs);
     * once none is open, its last finished one: its approvers' final decisions, nothing to answer and nothing pending.
     */
    private fun withApproval(issue: Issue, user: User, site: String, rest: Map<String, *>) {
        val approval = approvals.firstOrNull { it.issue == issue && !it.finished } ?: approvals.lastOrNull { it.issue == issue } ?: return
        val field = approvalField()
        @Suppress("UNCHECKED_CAST")
        (rest["fields"] as MutableMap<String, Any?>)[field.id] = linkedMapOf(
            "id" to approval.id.toString(),
            "canAnswer" to (!approval.finished && approval.decisions[user] == "PENDING"),
            "canEditApproversList" to false,
            "approvers" to approval.decisions.map { (approver, decision) -> linkedMapOf("user" to restUser(approver, site), "approvalDecision" to decision) },
            "groupApprovers" to emptyList<Any>(),
            "condition" to linkedMapOf("type" to "number", "minNumberOfUserToPassApproval" to approval.needed),
            "customFieldInfo" to linkedMapOf("customFieldId" to field.id, "customFieldName" to field.name, "customFieldType" to "MULTI_USER"),
            "pendingApprovalCount" to if (approval.finished) 0 else approval.needed - approval.approved,
        )
    }

    /** [user] approves (`approve`) or declines (`reject`) the approval, once, if they are one of its approvers. */
    private fun answerApproval(id: String, decision: String?, user: User): MockResponse {
        val approval = approvals.find { it.id.toString() == id } ?: return error(404, "The approval does not exist.")
        if (approval.finished || approval.decisions[user] != "PENDING") return error(403, "You cannot answer this approval.")
        approval.decisions[user] = when (decision) {
            "approve" -> "APPROVED"
            "reject" -> "DECLINED"
            else -> return error(400, "The decision '$decision' is not valid.")
        }
        approval.issue.updated = Instant.now()
        return MockResponse().setResponseCode(204)
    }

    // ---- time tracking ----

    private fun tracked(issue: Issue) = issue in originalEstimates || worklogs.any { it.issue == issue }

    /** A time as the site writes it: weeks of 5 days of 8 hours, e.g. "1d 2h"; nothing for none. */
    private fun duration(seconds: Long): String? = listOf("w" to 144000L, "d" to 28800L, "h" to 3600L, "m" to 60L)
        .fold(seconds to listOf<String>()) { (left, parts), (unit, size) ->
            (left % size) to (if (left / size > 0) parts + "${left / size}$unit" else parts)
        }.second.joinToString(" ").ifEmpty { null }

    /** The seconds of a time such as "1w 2d 3h 30m"; null when it is none. */
    private fun secondsOf(text: String): Long? {
        val sizes = mapOf('w' to 144000L, 'd' to 28800L, 'h' to 3600L, 'm' to 60L)
        val parts = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (parts.isEmpty()) return null
        return parts.sumOf { part -> (part.dropLast(1).toLongOrNull() ?: return null) * (sizes[part.last()] ?: return null) }
    }

    /** The issue's time tracking (estimates and time spent) in its REST form, with its name and kind, on a tracked issue. */
    private fun withTimeTracking(issue: Issue, rest: MutableMap<String, in Map<*, *>>) {
        if (!tracked(issue)) return
        val spent = worklogs.filter { it.issue == issue }.sumOf { it.timeSpentSeconds }
        val original = originalEstimates[issue]
        val remaining = original?.let { maxOf(0L, it - spent) }
        @Suppress("UNCHECKED_CAST")
        (rest["fields"] as MutableMap<String, Any?>)["timetracking"] = linkedMapOf<String, Any?>(
            "originalEstimate" to original?.let(::duration), "remainingEstimate" to remaining?.let { duration(it) ?: "0m" },
            "timeSpent" to duration(spent), "originalEstimateSeconds" to original, "remainingEstimateSeconds" to remaining,
            "timeSpentSeconds" to spent.takeIf { it > 0 },
        )
        val schema = mapOf("type" to "timetracking", "system" to "timetracking")
        rest["names"] = (rest["names"] as Map<*, *>) + ("timetracking" to "Time tracking")
        rest["schema"] = (rest["schema"] as Map<*, *>) + ("timetracking" to schema)
        rest["editmeta"] = mapOf("fields" to ((rest["editmeta"] as Map<*, *>)["fields"] as Map<*, *>) + ("timetracking" to
            linkedMapOf("required" to false, "schema" to schema, "name" to "Time tracking", "operations" to listOf("set", "edit"))))
    }

    private fun restWorklog(worklog: Worklog, site: String): Map<String, Any?> = linkedMapOf(
        "self" to "$site/rest/api/2/issue/${worklog.issue.id}/worklog/${worklog.id}",
        "id" to worklog.id.toString(),
        "issueId" to worklog.issue.id.toString(),
        "author" to restUser(worklog.author, site),
        "updateAuthor" to restUser(worklog.author, site),
        "comment" to worklog.comment,
        "created" to time(worklog.started),
        "updated" to time(worklog.started),
        "started" to time(worklog.started),
        "timeSpent" to duration(worklog.timeSpentSeconds),
        "timeSpentSeconds" to worklog.timeSpentSeconds,
    )

    /** The issue's work log, latest started first, a page from [start]. */
    private fun worklogPage(issue: Issue, start: Int, maxResults: Int): Map<String, Any?> {
        val all = worklogs.filter { it.issue == issue }.sortedByDescending { it.started }
        return linkedMapOf("__typename" to "Worklogs", "totalCount" to all.size, "nodes" to all.drop(start).take(maxResults).map {
            linkedMapOf("__typename" to "Worklog", "id" to it.id.toString(), "issueId" to issue.id, "timeSpent" to duration(it.timeSpentSeconds),
                "timeSpentSeconds" to it.timeSpentSeconds, "created" to it.started.toEpochMilli(), "started" to it.started.toEpochMilli(),
                "updated" to it.started.toEpochMilli(), "author" to linkedMapOf("__typename" to "User", "emailAddress" to it.author.email,
                    "accountId" to it.author.accountId, "displayName" to it.author.displayName, "avatarUrl" to it.author.avatarUrls["48x48"]),
                "comment" to it.comment)
        })
    }

    // ---- the notification log ----

    /** The user's notifications on this site, newest first: a page, the unseen count, and marks of their state. */
    private fun notificationLog(request: RecordedRequest, url: HttpUrl, path: String, user: User): MockResponse {
        fun InAppNotification.inScope() = this.user == user && state != "CLEARED" &&
            (url.queryParameter("cloudId") ?: cloudId) == cloudId
        val mine = notifications.filter { it.inScope() }.sortedByDescending { it.timestamp }
        return when {
            request.method == "GET" && path == "notifications" -> {
                val after = url.queryParameter("after")
                val start = if (after == null) 0 else mine.indexOfFirst { it.id == after } + 1
                val page = mine.drop(start).take(url.queryParameter("limit")?.toIntOrNull() ?: mine.size)
                json(linkedMapOf(
                    "pageInfo" to mapOf("firstId" to page.firstOrNull()?.id, "lastId" to page.lastOrNull()?.id),
                    "data" to page.map(::notification),
                    "hasUnread" to mine.any { it.state == "UNREAD" },
                ))
            }
            request.method == "GET" && path == "notifications/count/unseen" -> json(mapOf("count" to mine.count { !it.seen }))
            request.method == "POST" && path == "notifications/mark/seen" -> MockResponse().setResponseCode(204).also { mine.forEach { it.seen = true } }
            request.method == "POST" && path == "notifications/mark/bulk" -> {
                val body = body(request)
                val ids = (body["ids"] as? List<*>).orEmpty().map { it.toString() }
                mine.filter { it.id in ids }.forEach { it.state = body["toState"].toString() }
                MockResponse().setResponseCode(204)
            }
            request.method == "POST" && path == "notifications/mark" -> {
                // From the given notification on, to older ones, those in the given state.
                val toState = body(request)["toState"].toString()
                val from = mine.indexOfFirst { it.id == url.queryParameter("afterInclusive") }
                if (from >= 0) mine.drop(from).filter { n -> url.queryParameter("fromState").let { it == null || it == n.state } }
                    .forEach { it.state = toState }
                MockResponse().setResponseCode(204)
            }
            else -> notFound()
        }
    }

    // ---- invitations ----

    /** An invitation that [inviter] sent to [email] for the products whose site ARIs are [resources]. */
    class Invitation(val inviter: User, val email: String, val resources: List<String>, val continueUrl: String?)

    val invitations: MutableList<Invitation> = CopyOnWriteArrayList()

    /** The users that may invite people to a product of the site (by its key) directly. */
    private val inviters = ConcurrentHashMap<String, MutableSet<User>>()

    fun allowInvites(user: User, product: String) {
        inviters.getOrPut(product) { ConcurrentHashMap.newKeySet() } += user
    }

    /**
     * The invitations service: what the caller may invite people to on this site (each product of the site's users,
     * as `ari:cloud:{product}::site/{cloudId}`), and invitations by email, each answered per product: `USER_EXISTS`
     * for a user of the site, `INVITED` where the caller may invite, else `NOT_INVITED`.
     */
    private fun invitations(request: RecordedRequest, url: HttpUrl, path: String, user: User): MockResponse {
        fun ari(product: String) = "ari:cloud:$product::site/$cloudId"
        val products = users.values.flatMap { it.applicationRoles }.distinct()
        return when {
            request.method == "GET" && path == "/v3/invitations/capabilities" -> {
                if (url.queryParameter("resource") != "ari:cloud:platform::site/$cloudId") return json(emptyList<Any>())
                json(products.map { product ->
                    val mode = if (user in inviters[product].orEmpty()) "ANYONE" else "NONE"
                    linkedMapOf("directInvite" to mapOf("mode" to mode, "domains" to null), "invitePendingApproval" to mapOf("mode" to "NONE"),
                        "resourceARI" to ari(product), "role" to "product/member")
                })
            }
            request.method == "POST" && path == "/invitations/invite" -> {
                val body = body(request)
                val resources = (body["resources"] as? List<*>).orEmpty().map { it.toString() }
                json((body["users"] as? List<*>).orEmpty().map { invitee ->
                    val email = (invitee as Map<*, *>)["email"].toString()
                    val existing = users.values.find { it.email.equals(email, ignoreCase = true) }
                    val results = resources.associateWith { resource ->
                        val product = products.find { ari(it) == resource }
                        when {
                            existing != null -> "USER_EXISTS"
                            product != null && user in inviters[product].orEmpty() -> "INVITED"
                            else -> "NOT_INVITED"
                        }
                    }
                    val invited = results.filterValues { it == "INVITED" }.keys.toList()
                    if (invited.isNotEmpty()) invitations += Invitation(user, email, invited, body["continueUrl"] as? String)
                    linkedMapOf("id" to existing?.accountId, "email" to email, "results" to results)
                })
            }
            else -> notFound()
        }
    }

    private fun notification(n: InAppNotification): Map<String, Any?> = linkedMapOf(
        "id" to n.id,
        "title" to n.title,
        // its text, the actor's name a placeholder that the metadata's entry of the same key fills with its name
        "template" to (n.actor?.let { n.title.replace(it.displayName, "{actor}") } ?: n.title),
        "objectId" to "ari:cloud:jira:$cloudId:issue/${n.issue.id}",
        "eventType" to n.eventType,
        "readState" to n.state.lowercase(),
        "timestamp" to DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(n.timestamp),
        "direct" to true,
        "grouping" to null,
        "metadata" to mapOf(
            "content" to mapOf("id" to n.issue.id.toString(), "title" to n.issue.summary, "url" to "/browse/${n.issue.key}"),
            "issue" to mapOf("issueKey" to n.issue.key, "summary" to n.issue.summary),
        ) + listOfNotNull(n.actor?.let { "actor" to mapOf("name" to it.displayName, "accountId" to it.accountId) }),
        "images" to emptyList<Any>(),
    )

    // ---- operations: an incident's responders and their alerts (the escalator API under the private API host) ----

    /** A team or user of the operations service that an incident's responders are picked from. */
    class Responder(val ari: String, val name: String, val type: String)

    val responders: MutableList<Responder> = CopyOnWriteArrayList()

    fun addResponder(name: String, type: String = "team"): Responder = Responder("ari:cloud:ops::$type/${nextId()}", name, type).also { responders += it }

    /** An alert that the operations service raised for [responder] on [issue]; it is acknowledged once a user says so. */
    class Alert(val id: String, val issue: Issue, val responder: Responder, val message: String) {
        @Volatile var acknowledgedBy: User? = null
    }

    val alerts: MutableList<Alert> = CopyOnWriteArrayList()

    fun addAlert(issue: Issue, responder: Responder, message: String): Alert = Alert("alert-${nextId()}", issue, responder, message).also { alerts += it }

    /** Whether the operations service raises alerts for the responders of an issue (`unsuppress_alert_creation`) or not (`suppress_alert_creation`). */
    @Volatile var alertCreation: String = "suppress_alert_creation"

    /** The acknowledge requests that the service took, by their ids: the alert each acknowledges. */
    private val acknowledgeRequests = ConcurrentHashMap<String, Alert>()

    private fun respondersFieldOrNull(): Field? = fields.find { it.schema["items"] == "responders-entity-field-cftype" }

    /** The field that holds an incident's responders; the site has it once an incident has one. */
    fun respondersField(): Field = respondersFieldOrNull() ?: nextId().let { id ->
        Field("customfield_$id", "Responders", mapOf("type" to "array", "items" to "responders-entity-field-cftype",
            "custom" to "com.atlassian.jira.modules.servicemanagement.responders-entity:responders-entity-field-cftype", "customId" to id), false).also { fields += it }
    }

    private fun restResponder(it: Responder) = linkedMapOf("ari" to it.ari, "avatarUrl" to null, "name" to it.name, "type" to it.type)

    /** [issue] is responded to by [chosen]. */
    fun setResponders(issue: Issue, vararg chosen: Responder) {
        issue.values[respondersField().id] = chosen.map { restResponder(it) }
    }

    fun respondersOf(issue: Issue): List<Responder> =
        (issue.values[respondersField().id] as? List<*>).orEmpty().mapNotNull { v -> responders.find { it.ari == (v as Map<*, *>)["ari"] } }

    /** The responders field of an issue is searched among the operations service's responders. */
    private fun withResponderSearch(issue: Issue, site: String, rest: Map<String, *>) {
        val field = respondersFieldOrNull() ?: return
        @Suppress("UNCHECKED_CAST")
        val meta = ((rest["editmeta"] as Map<*, *>)["fields"] as Map<*, *>)[field.id] as? MutableMap<String, Any?> ?: return
        meta["autoCompleteUrl"] = "$site/jsd/escalator/$cloudId/api/responders/search?query="
    }

    /** An edit of an issue's responders: each operation adds or removes responders. */
    private fun updateResponders(issue: Issue, operations: Any?): MockResponse? {
        val now = respondersOf(issue).toMutableList()
        (operations as? List<*>).orEmpty().forEach { op ->
            val chosen = ((op as? Map<*, *>)?.get("value") as? List<*>).orEmpty().map { v ->
                responders.find { it.ari == (v as? Map<*, *>)?.get("ari") } ?: return error(400, "A responder is not valid.")
            }
            when ((op as? Map<*, *>)?.get("operation")) {
                "add" -> now += chosen.filter { it !in now }
                "remove" -> now -= chosen.toSet()
                else -> return error(400, "Operation must be add or remove.")
            }
        }
        setResponders(issue, *now.toTypedArray())
        return null
    }

    private fun escalator(request: RecordedRequest, url: HttpUrl, path: String, user: User): MockResponse {
        fun restAlert(alert: Alert) = linkedMapOf("canUserAck" to true, "id" to alert.id, "isAware" to (alert.acknowledgedBy != null),
            "link" to "${siteOf(url)}/alerts/${alert.id}", "message" to alert.message, "originalOwnerAri" to alert.responder.ari,
            "owner" to alert.responder.name, "ownerId" to null, "ownerTeamId" to alert.responder.ari,
            "responders" to listOf(restResponder(alert.responder)), "status" to if (alert.acknowledgedBy != null) "acknowledged" else "open")
        val method = request.method
        return when {
            method == "GET" && path == "responders/search" -> json(mapOf("responders" to responders
                .filter { it.name.contains(url.queryParameter("query").orEmpty(), ignoreCase = true) }.map { restResponder(it) }))
            method == "GET" && Regex("issue/\\d+/incident/provision").matches(path) ->
                issueOf(path.split('/')[1])?.let { json(mapOf("alertCreationState" to alertCreation, "incidentProvisionState" to incidentProvision)) } ?: notFound()
            method == "GET" && Regex("issue/\\d+/incident/responder-alerts").matches(path) ->
                issueOf(path.split('/')[1])?.let { issue -> json(mapOf("data" to alerts.filter { it.issue == issue }.map { restAlert(it) })) } ?: notFound()
            method == "POST" && Regex("alerts/[^/]+/acknowledge").matches(path) -> {
                val alert = alerts.find { it.id == path.split('/')[1] } ?: return notFound()
                alert.acknowledgedBy = user
                val requestId = "request-${nextId()}"
                acknowledgeRequests[requestId] = alert
                json(mapOf("requestId" to requestId, "result" to "Request will be processed"))
            }
            method == "GET" && path.startsWith("alerts/requests/") -> acknowledgeRequests[path.removePrefix("alerts/requests/")]
                ?.let { json(mapOf("alertId" to it.id, "status" to "Acknowledged", "success" to true)) } ?: notFound()
            // an incident's stakeholders, the chat channels and the user's access to the operations service
            method == "GET" && Regex("user/[^/]+/opsgenie-access").matches(path) -> json(mapOf("hasAccess" to opsgenieUsers.any { it.accountId == path.split('/')[1] }))
            method == "GET" && Regex("chat/channel/\\d+").matches(path) -> issueOf(path.split('/')[2])?.let { issue ->
                json(mapOf("channels" to chatChannels[issue].orEmpty().map { linkedMapOf("connectionId" to it.id, "workspaceId" to cloudId, "issuerId" to issue.id.toString(),
                    "externalChannelId" to it.id, "name" to it.name, "active" to true, "chatType" to "slack", "description" to "", "channelLink" to it.link) })) } ?: notFound()
            Regex("issue/\\d+/stakeholders(/search)?").matches(path) -> {
                val issue = issueOf(path.split('/')[1]) ?: return notFound()
                fun restStakeholder(it: User) = linkedMapOf("ari" to stakeholderAri(it), "fullName" to it.displayName,
                    "avatarUrl" to (it.avatarUrls["48x48"] ?: "${siteOf(url)}/images/avatar-default.png"), "id" to it.accountId)
                when {
                    method == "GET" && path.endsWith("/search") -> json(mapOf("stakeholders" to users.values.sortedBy { it.displayName }
                        .filter { it.displayName.contains(url.queryParameter("query").orEmpty(), ignoreCase = true) }.map(::restStakeholder)))
                    method == "GET" -> json(mapOf("stakeholders" to stakeholdersOf(issue).map(::restStakeholder)))
                    method == "PUT" -> {
                        val chosen = (body(request)["aris"] as? List<*>).orEmpty().map { ari ->
                            users.values.find { stakeholderAri(it) == ari } ?: return error(400, "A stakeholder is not valid.")
                        }
                        setStakeholders(issue, *(stakeholdersOf(issue) + chosen.filter { it !in stakeholdersOf(issue) }).toTypedArray())
                        MockResponse().setResponseCode(204)
                    }
                    method == "DELETE" -> {
                        val aris = (body(request)["aris"] as? List<*>).orEmpty()
                        setStakeholders(issue, *stakeholdersOf(issue).filter { stakeholderAri(it) !in aris }.toTypedArray())
                        MockResponse().setResponseCode(204)
                    }
                    else -> notFound()
                }
            }
            else -> notFound()
        }
    }

    // ---- incidents: the practices of a service project, an incident's stakeholders, chat channels and the operations service's users ----

    private fun practicesFieldOrNull(): Field? = fields.find { it.schema["custom"] == "servicedesk-practices" }

    /** The field that names the practices of an issue's service project (`incident-management`, `change-management`, ...). */
    fun practicesField(): Field = practicesFieldOrNull() ?: nextId().let { id ->
        Field("customfield_$id", "Practices", mapOf("type" to "servicedesk-practices", "custom" to "servicedesk-practices", "customId" to id), false).also { fields += it }
    }

    /** [issue]'s project follows [practices]; an issue of `incident-management` is an incident. */
    fun setPractices(issue: Issue, vararg practices: String) {
        issue.values[practicesField().id] = mapOf("serviceDeskPractices" to practices.toList())
    }

    /** Whether incident management is set up for the site's incidents (`DONE`) or not (`NOT_PROVISIONED`). */
    @Volatile var incidentProvision: String = "NOT_PROVISIONED"

    /** The users who may use the operations service from this site. */
    val opsgenieUsers: MutableSet<User> = ConcurrentHashMap.newKeySet()

    /** A chat channel opened for an incident. */
    class ChatChannel(val id: String, val name: String, val link: String)

    /** The chat channels of each incident. */
    val chatChannels: MutableMap<Issue, List<ChatChannel>> = ConcurrentHashMap()

    private val stakeholders: MutableMap<Issue, List<User>> = ConcurrentHashMap()

    private fun stakeholderAri(user: User) = "ari:cloud:identity::user/${user.accountId}"

    /** [issue]'s stakeholders are [chosen], the site's users kept informed of it. */
    fun setStakeholders(issue: Issue, vararg chosen: User) {
        stakeholders[issue] = chosen.toList()
    }

    fun stakeholdersOf(issue: Issue): List<User> = stakeholders[issue].orEmpty()

    // ---- incidents: the major incident flag ----

    private fun majorIncidentFieldOrNull(): Field? = fields.find { it.schema["custom"] == MAJOR_INCIDENT_CUSTOM }

    /** The field that marks an incident as major (`MAJOR_INCIDENT`) or not (empty); the site has it once an incident has one. */
    fun majorIncidentField(): Field = majorIncidentFieldOrNull() ?: nextId().let { id ->
        Field("customfield_$id", "Major incident", mapOf("type" to "string", "custom" to MAJOR_INCIDENT_CUSTOM, "customId" to id), false).also { fields += it }
    }

    fun isMajorIncident(issue: Issue): Boolean = issue.values[majorIncidentField().id] == "MAJOR_INCIDENT"

    /** The site's licensed applications and the plan of each (`FREE`, `STANDARD`, ...), as its licence lists them. */
    val applicationPlans: MutableMap<String, String> = ConcurrentHashMap()

    private val MAJOR_INCIDENT_CUSTOM = "com.atlassian.jira.modules.servicemanagement.major-incident-entity:major-incident-entity-field-cftype"

    // ---- helpers ----

    /** The site's address as the caller reached it (scheme, host and port). */
    private fun siteOf(url: HttpUrl): String = url.newBuilder().encodedPath("/").query(null).build().toString().removeSuffix("/")

    private fun body(request: RecordedRequest): Map<*, *> =
        gson.fromJson(request.body.readUtf8(), Map::class.java) ?: emptyMap<String, Any>()

    private fun json(value: Any) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    private fun data(value: Any) = json(mapOf("data" to value))

    private fun notFound() = MockResponse().setResponseCode(404)

    /** The icon at [url] of one of the site's issue types or priorities: a plain 16x16 picture. */
    private fun icon(url: HttpUrl): MockResponse =
        if ((issueTypes.map { it.iconUrl } + priorities.map { it.iconUrl }).none { it?.endsWith(url.encodedPath) == true }) notFound()
        else MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(SiteServer::class.java.getResource("/site-icon.png")!!.readBytes()))

    private fun error(code: Int, message: String) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(mapOf("errorMessages" to listOf(message), "errors" to emptyMap<String, String>())))

    private fun badRequest(message: String) =
        MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(mapOf("errorMessages" to listOf(message))))
}
