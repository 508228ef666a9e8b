/*
 * Builds a SQLDelight database over one SqlDriver and defines its SQLite schema. The class creates
 * one query object per table group on that shared driver, hands each the column adapters its
 * generated rows need, and inherits transaction handling from TransacterImpl. Its Schema object
 * has two paths: create() writes the whole current schema into an empty database in one pass,
 * while migrate() upgrades an existing one by replaying the numbered steps of migrateInternal,
 * where step N takes the schema from N to N+1. migrate() splits that replay around any
 * AfterVersion callbacks so each callback runs just after its step.
 */
package com.atlassian.android.jira.core.data.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissionsQueries
import com.atlassian.android.jira.core.common.keyvalue.KeyValueQueries
import com.atlassian.android.jira.core.features.dashboard.DbGadget
import com.atlassian.android.jira.core.features.dashboard.DbParameter
import com.atlassian.android.jira.core.data.AuthenticatedDelightDatabase
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueQueries
import com.atlassian.android.jira.core.features.issue.common.data.project.local.DbProjectQueries
import com.atlassian.android.jira.core.features.issue.common.field.allactivity.data.local.DbAllActivity
import com.atlassian.android.jira.core.features.issue.common.field.allactivity.data.local.DbAllActivityQueries
import com.atlassian.android.jira.core.features.issue.common.field.devinfo.DbDevInfoQueries
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.DbCommentQueries
import com.atlassian.android.jira.core.features.notifications.DbNotificationQueries
import com.atlassian.android.jira.core.features.notifications.DbNotifications
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchQueries
import com.atlassian.jira.feature.backlog.impl.data.local.db.BacklogQueries
import com.atlassian.jira.feature.backlog.impl.data.local.db.DbBacklogIssue
import com.atlassian.jira.feature.board.impl.cardcovers.data.local.db.DbBoardCardCoverQueries
import com.atlassian.jira.feature.board.impl.cardcovers.data.local.db.DbIssueCardCoverQueries
import com.atlassian.jira.feature.board.impl.data.local.db.DbBoard
import com.atlassian.jira.feature.board.impl.data.local.db.DbBoardColumn
import com.atlassian.jira.feature.board.impl.data.local.db.DbBoardColumnQueries
import com.atlassian.jira.feature.board.impl.data.local.db.DbBoardIssue
import com.atlassian.jira.feature.board.impl.data.local.db.DbBoardIssueQueries
import com.atlassian.jira.feature.board.impl.data.local.db.DbBoardQueries
import com.atlassian.jira.feature.dashboards.DbDashboard2DStatsQueries
import com.atlassian.jira.feature.dashboards.DbDashboardActivtyStreamQueries
import com.atlassian.jira.feature.dashboards.DbDashboardIssueTable
import com.atlassian.jira.feature.dashboards.DbDashboardIssueTableNode
import com.atlassian.jira.feature.dashboards.DbDashboardIssueTableQueries
import com.atlassian.jira.feature.dashboards.DbDashboardPieChartQueries
import com.atlassian.jira.feature.dashboards.DbDashboardQueries
import com.atlassian.jira.feature.filter.impl.data.local.db.DbFavouriteFilterQueries
import com.atlassian.jira.feature.home.impl.DbRecentItemContainerQueries
import com.atlassian.jira.feature.home.impl.DbRecentItemQueries
import com.atlassian.jira.feature.home.impl.DbRecentSuggestionQueries
import com.atlassian.jira.feature.project.impl.data.local.db.DbUserProjectQueries
import com.atlassian.jira.feature.releases.impl.data.local.db.VersionsQueries
import com.atlassian.jira.feature.reports.DbBurndownChart
import com.atlassian.jira.feature.reports.DbBurndownQueries
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.local.DbIssueStakeholderQueries
import com.atlassian.jira.jsm.ops.alert.data.local.DbAlertFilterQueries
import com.atlassian.jira.jwm.summarytab.impl.data.local.db.DbJwmSummaryDetails
import com.atlassian.jira.jwm.summarytab.impl.data.local.db.DbJwmSummaryDetailsQueries
import com.atlassian.jira.jwm.theme.impl.data.local.db.DbJwmProjectDetailsQueries

/**
 * Takes the driver plus one generated Adapter per table whose rows have columns with custom Kotlin
 * types. The adapters are only passed on to the query classes that read and write those tables.
 * Tables without custom columns get a query class built from the driver alone. Adding a table
 * whose rows need an adapter therefore means a new constructor parameter here, a matching argument
 * wherever this class is constructed, and passing it to the query class that owns the table.
 */
internal class AuthenticatedDelightDatabaseImpl(
    driver: SqlDriver,
    dbAllActivityAdapter: DbAllActivity.Adapter,
    dbBacklogIssueAdapter: DbBacklogIssue.Adapter,
    dbBoardAdapter: DbBoard.Adapter,
    dbBoardColumnAdapter: DbBoardColumn.Adapter,
    dbBoardIssueAdapter: DbBoardIssue.Adapter,
    dbBurndownChartAdapter: DbBurndownChart.Adapter,
    dbDashboardIssueTableAdapter: DbDashboardIssueTable.Adapter,
    dbDashboardIssueTableNodeAdapter: DbDashboardIssueTableNode.Adapter,
    dbGadgetAdapter: DbGadget.Adapter,
    dbIssueAdapter: DbIssue.Adapter,
    dbIssueFieldAdapter: DbIssueField.Adapter,
    dbJwmSummaryDetailsAdapter: DbJwmSummaryDetails.Adapter,
    dbNotificationsAdapter: DbNotifications.Adapter,
    dbParameterAdapter: DbParameter.Adapter,
    dbPermissionsAdapter: DbPermissions.Adapter
) : TransacterImpl(driver), AuthenticatedDelightDatabase {
    /**
     * Each query property is a plain val, so all of them are built once, during construction, from
     * the same driver. Queries and transactions started through TransacterImpl therefore all go
     * through that one driver. The order of these properties has no effect, because none of them
     * reads another.
     */
    override val backlogQueries: BacklogQueries = BacklogQueries(driver, dbBacklogIssueAdapter)

    override val dbAlertFilterQueries: DbAlertFilterQueries = DbAlertFilterQueries(driver)

    /**
     * dbAllActivity rows carry custom-typed columns, so their query class gets the adapter.
     * Without it, the generated row mapping would have nothing to convert those columns with.
     */
    override val dbAllActivityQueries: DbAllActivityQueries = DbAllActivityQueries(driver, dbAllActivityAdapter)

    override val dbBoardQueries: DbBoardQueries = DbBoardQueries(driver, dbBoardAdapter)

    override val dbBoardCardCoverQueries: DbBoardCardCoverQueries = DbBoardCardCoverQueries(driver)

    override val dbBoardColumnQueries: DbBoardColumnQueries = DbBoardColumnQueries(driver, dbBoardColumnAdapter)

    override val dbBoardIssueQueries: DbBoardIssueQueries = DbBoardIssueQueries(driver, dbBoardIssueAdapter)

    override val dbBurndownQueries: DbBurndownQueries = DbBurndownQueries(driver, dbBurndownChartAdapter)

    override val dbCommentQueries: DbCommentQueries = DbCommentQueries(driver)

    /**
     * The dashboard queries read and write gadget and parameter rows, so they receive both the
     * gadget and the parameter adapters. No adapter is passed for dbDashboard or dbNode rows.
     */
    override val dbDashboardQueries: DbDashboardQueries = DbDashboardQueries(driver, dbGadgetAdapter, dbParameterAdapter)

    override val dbDashboard2DStatsQueries: DbDashboard2DStatsQueries = DbDashboard2DStatsQueries(driver)

    override val dbDashboardActivtyStreamQueries: DbDashboardActivtyStreamQueries = DbDashboardActivtyStreamQueries(driver)

    /**
     * The issue-table queries span two tables, the table row and its nodes, so both adapters are
     * handed in, in the order the generated constructor declares them.
     */
    override val dbDashboardIssueTableQueries: DbDashboardIssueTableQueries = DbDashboardIssueTableQueries(driver, dbDashboardIssueTableAdapter,
        dbDashboardIssueTableNodeAdapter)

    override val dbDashboardPieChartQueries: DbDashboardPieChartQueries = DbDashboardPieChartQueries(driver)

    override val dbDevInfoQueries: DbDevInfoQueries = DbDevInfoQueries(driver)

    override val dbFavouriteFilterQueries: DbFavouriteFilterQueries = DbFavouriteFilterQueries(driver)

    /**
     * Issue queries cover both dbIssue and dbIssueField rows, which is why the issue and
     * issue-field adapters arrive together here.
     */
    override val dbIssueQueries: DbIssueQueries = DbIssueQueries(driver, dbIssueAdapter, dbIssueFieldAdapter)

    override val dbIssueCardCoverQueries: DbIssueCardCoverQueries = DbIssueCardCoverQueries(driver)

    override val dbIssueSearchQueries: DbIssueSearchQueries = DbIssueSearchQueries(driver)

    override val dbIssueStakeholderQueries: DbIssueStakeholderQueries = DbIssueStakeholderQueries(driver)

    override val dbJwmProjectDetailsQueries: DbJwmProjectDetailsQueries = DbJwmProjectDetailsQueries(driver)

    override val dbJwmSummaryDetailsQueries: DbJwmSummaryDetailsQueries = DbJwmSummaryDetailsQueries(driver, dbJwmSummaryDetailsAdapter)

    override val dbNotificationQueries: DbNotificationQueries = DbNotificationQueries(driver, dbNotificationsAdapter)

    override val dbPermissionsQueries: DbPermissionsQueries = DbPermissionsQueries(driver, dbPermissionsAdapter)

    override val dbProjectQueries: DbProjectQueries = DbProjectQueries(driver)

    override val dbRecentItemQueries: DbRecentItemQueries = DbRecentItemQueries(driver)

    override val dbRecentItemContainerQueries: DbRecentItemContainerQueries = DbRecentItemContainerQueries(driver)

    override val dbRecentSuggestionQueries: DbRecentSuggestionQueries = DbRecentSuggestionQueries(driver)

    override val dbUserProjectQueries: DbUserProjectQueries = DbUserProjectQueries(driver)

    /**
     * The key-value queries take only the driver: keyValue holds two TEXT columns and needs no
     * column conversion.
     */
    override val keyValueQueries: KeyValueQueries = KeyValueQueries(driver)

    override val versionsQueries: VersionsQueries = VersionsQueries(driver)

    /**
     * Implements SqlSchema with QueryResult.Value results, so every statement runs synchronously
     * through driver.execute and each method returns a ready value. Whatever opens the driver
     * decides whether create() or migrate() is called and records the schema number. Neither
     * method here reads or writes that stored number; they only run SQL.
     */
    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        // This is one more than the last step in migrateInternal, since step 65 produces version
        // 66. create() builds this version directly, so a schema change needs both an edit in
        // create() and a new migration step that reaches the same shape.
        override val version: Long = 66

        // Builds the version-66 schema for a new database in one pass. No migration step runs for
        // such a database, so each table here must match what the steps produce on an upgraded
        // one. Statements without IF NOT EXISTS fail if the table already exists, so this expects
        // a database that has none of these tables.
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // The backlog tables come first because dbBacklog, dbBacklogIssue and dbSprint are the
            // targets of the cross-reference tables that follow. This group matches what step 49
            // builds on an upgraded database. Every execute call in this method passes a null
            // identifier and 0 parameters, so the text runs as literal SQL with nothing bound to
            // it.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbBacklog (
            |    boardId INTEGER NOT NULL PRIMARY KEY,
            |    receivedDate TEXT NOT NULL,
            |    estimationFieldId TEXT
            |)
            """.trimMargin(), 0)
            // Issue type, project, epic, status and assignee data are flattened into columns of
            // the backlog issue row itself. The NOT NULL columns here have no defaults, so every
            // insert must supply issueTypeName, projectKey, statusCategory, labels and the other
            // required values, or it fails.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbBacklogIssue (
            |    id INTEGER NOT NULL PRIMARY KEY,
            |    key TEXT NOT NULL,
            |    summary TEXT,
            |    priorityIconUrl TEXT,
            |    issueTypeId INTEGER NOT NULL,
            |    issueTypeName TEXT NOT NULL,
            |    issueTypeIsSubtask INTEGER NOT NULL,
            |    issueTypeIcon TEXT,
            |    projectId INTEGER NOT NULL,
            |    projectName TEXT NOT NULL,
            |    projectKey TEXT NOT NULL,
            |    projectAvatar TEXT,
            |    projectProjectType TEXT NOT NULL,
            |    epicId INTEGER,
            |    epicKey TEXT,
            |    epicName TEXT,
            |    epicColor TEXT,
            |    statusId INTEGER NOT NULL,
            |    statusName TEXT NOT NULL,
            |    statusCategory TEXT NOT NULL,
            |    assigneeAccountId TEXT,
            |    assigneeName TEXT,
            |    assigneeProfilePicture TEXT,
            |    estimation REAL,
            |    labels TEXT NOT NULL
            |)
            """.trimMargin(), 0)
            // originBoardId is a plain column with no foreign key, so deleting a board does not
            // delete its sprints. Only the link rows in dbBoardSprintsCrossRef cascade.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbSprint (
            |    id INTEGER NOT NULL PRIMARY KEY,
            |    state TEXT NOT NULL,
            |    name TEXT NOT NULL,
            |    receivedDate TEXT NOT NULL,
            |    startDate TEXT,
            |    endDate TEXT,
            |    originBoardId INTEGER NOT NULL,
            |    goal TEXT,
            |    canUpdateSprint INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
            // The composite primary key lets a given issue appear once per board. Inserting the
            // pair (boardId 3, issueId 42) twice fails unless the statement resolves the conflict.
            // _order defaults to 0, so rows written without it all tie, and SQL returns tied rows
            // under ORDER BY _order in no fixed order.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbBoardIssuesCrossRef (
            |    boardId INTEGER NOT NULL,
            |    issueId INTEGER NOT NULL,
            |    _order INTEGER NOT NULL DEFAULT 0,
            |    PRIMARY KEY (boardId, issueId),
            |    FOREIGN KEY (boardId) REFERENCES dbBacklog(boardId) ON DELETE CASCADE,
            |    FOREIGN KEY (issueId) REFERENCES dbBacklogIssue(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
            // This has the same shape as dbBoardIssuesCrossRef, with both foreign keys set to ON
            // DELETE CASCADE. When foreign-key enforcement is on for the connection, deleting a
            // dbBacklog row removes its link rows but leaves the dbBacklogIssue rows themselves in
            // place.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbBacklogIssuesCrossRef (
            |    boardId INTEGER NOT NULL,
            |    issueId INTEGER NOT NULL,
            |    _order INTEGER NOT NULL DEFAULT 0,
            |    PRIMARY KEY (boardId, issueId),
            |    FOREIGN KEY (boardId) REFERENCES dbBacklog(boardId) ON DELETE CASCADE,
            |    FOREIGN KEY (issueId) REFERENCES dbBacklogIssue(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
            // Links boards to sprints in order. Deleting either the board's dbBacklog row or the
            // dbSprint row removes the link when foreign-key enforcement is on.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbBoardSprintsCrossRef (
            |    boardId INTEGER NOT NULL,
            |    sprintId INTEGER NOT NULL,
            |    _order INTEGER NOT NULL DEFAULT 0,
            |    PRIMARY KEY (boardId, sprintId),
            |    FOREIGN KEY (boardId) REFERENCES dbBacklog(boardId) ON DELETE CASCADE,
            |    FOREIGN KEY (sprintId) REFERENCES dbSprint(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
            // Keyed by sprint rather than board, so one issue can be linked to several sprints,
            // but only once to each sprint.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbSprintIssuesCrossRef (
            |    sprintId INTEGER NOT NULL,
            |    issueId INTEGER NOT NULL,
            |    _order INTEGER NOT NULL DEFAULT 0,
            |    PRIMARY KEY (sprintId, issueId),
            |    FOREIGN KEY (sprintId) REFERENCES dbSprint(id) ON DELETE CASCADE,
            |    FOREIGN KEY (issueId) REFERENCES dbBacklogIssue(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
            // Built without IF NOT EXISTS, like the other plain CREATE statements here. It uses
            // the id column that step 33 rebuilt the table with, not the alertFilterId of step 32.
            driver.execute(null, """
            |CREATE TABLE dbAlertFilter (
            |      id TEXT NOT NULL PRIMARY KEY,
            |      name TEXT NOT NULL,
            |      query TEXT NOT NULL,
            |      createdByMe INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
            // id is INTEGER here, matching the table that step 26 rebuilt to replace step 22's
            // TEXT id. An upgraded database and a new one therefore agree on the key type.
            driver.execute(null, """
            |CREATE TABLE dbAllActivity(
            |    id INTEGER NOT NULL PRIMARY KEY,
            |    issueId INTEGER NOT NULL,
            |    allActivityItem TEXT NOT NULL,
            |    endCursor TEXT NOT NULL,
            |    creationDate TEXT NOT NULL,
            |    timestamp TEXT NOT NULL
            |)
            """.trimMargin(), 0)
            // Matches step 60's rebuild, which has no issueChildren column, unlike the table that
            // step 41 created. Many values such as people, swimlanes and capabilities are single
            // TEXT NOT NULL columns. SQL sees no structure inside them, and every insert must
            // supply each one.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbBoard (
            |    id INTEGER NOT NULL PRIMARY KEY,
            |    timestamp INTEGER NOT NULL, -- Saving the millis from a DateTime
            |    type TEXT NOT NULL,
            |    name TEXT NOT NULL,
            |    moduleKey TEXT NOT NULL,
            |    isRankable INTEGER NOT NULL,
            |    rankingCustomField TEXT,
            |    sprintCustomField TEXT,
            |    people TEXT NOT NULL,
            |    projects TEXT NOT NULL,
            |    boardSprints TEXT NOT NULL,
            |    quickFilterInfoList TEXT NOT NULL,
            |    activeSprintFilters TEXT NOT NULL,
            |    activeQuickFilters TEXT NOT NULL,
            |    issueTypes TEXT NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    capabilities TEXT NOT NULL,
            |    features TEXT NOT NULL,
            |    swimlaneInfo TEXT NOT NULL,
            |    swimlanes TEXT NOT NULL,
            |    issueParents TEXT NOT NULL,
            |    subTaskParents TEXT NOT NULL,
            |    epicIssues TEXT NOT NULL,
            |    labels TEXT NOT NULL,
            |    inlineColumnEdit INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
            // Holds one media row per board and is the parent of the colour, gradient and
            // attachment tables below, which cascade-delete with it. boardId has no foreign key to
            // dbBoard, so removing a board row leaves these rows untouched at SQL level.
            driver.execute(null, """
            |CREATE TABLE dbBoardCardMedia(
            |    boardId INTEGER NOT NULL PRIMARY KEY,
            |    mediaClientId TEXT,
            |    mediaExternalEndpointUrl TEXT
            |)
            """.trimMargin(), 0)
            // The key (boardId, issueId) allows at most one colour row per issue on a board.
            // Writing the colour for board 7, issue 42 a second time conflicts unless the insert
            // replaces the row.
            driver.execute(null, """
            |CREATE TABLE dbBoardCardColour(
            |    boardId INTEGER NOT NULL,
            |    value TEXT,
            |    issueId INTEGER NOT NULL,
            |    PRIMARY KEY (boardId, issueId),
            |    FOREIGN KEY (boardId) REFERENCES dbBoardCardMedia(boardId) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
            // Gradients use the same key shape as colours, so a given issue can have one colour
            // row and one gradient row on the same board at once. Nothing in SQL prevents both
            // from existing.
            driver.execute(null, """
            |CREATE TABLE dbBoardCardGradient(
            |    boardId INTEGER NOT NULL,
            |    value TEXT,
            |    issueId INTEGER NOT NULL,
            |    PRIMARY KEY (boardId, issueId),
            |    FOREIGN KEY (boardId) REFERENCES dbBoardCardMedia(boardId) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
            // Attachment covers follow the same per-board, per-issue key, and they also cascade
            // away when the board's dbBoardCardMedia row is deleted.
            driver.execute(null, """
            |CREATE TABLE dbBoardCardAttachment(
            |    boardId INTEGER NOT NULL,
            |    issueId INTEGER  NOT NULL,
            |    mediaApiFileId TEXT,
            |    mediaReadToken TEXT,
            |    PRIMARY KEY (boardId, issueId),
            |    FOREIGN KEY (boardId) REFERENCES dbBoardCardMedia(boardId) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
            // id is a TEXT primary key, separate from the numeric columnId, which may be NULL.
            // boardId is an ordinary column with no foreign key, indexed further down for
            // per-board lookups.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbBoardColumn (
            |    id TEXT NOT NULL PRIMARY KEY,
            |    boardId INTEGER NOT NULL,
            |    columnOrder INTEGER NOT NULL,
            |    columnId INTEGER,
            |    name TEXT NOT NULL,
            |    statusIds TEXT NOT NULL,
            |    statuses TEXT NOT NULL,
            |    maxLimit INTEGER,
            |    minLimit INTEGER,
            |    isInitial INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
            // columnId refers to dbBoardColumn.id by value only, with no foreign key, so deleting
            // a column leaves its issues behind. The dbBoardIssueColumnIndex created later serves
            // lookups by column. issueOrder and isNextGen are NOT NULL with no default, so each
            // insert must supply them.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbBoardIssue (
            |    id TEXT NOT NULL PRIMARY KEY,
            |    columnId TEXT NOT NULL,
            |    issueOrder INTEGER NOT NULL,
            |    issueId INTEGER NOT NULL,
            |    key TEXT NOT NULL,
            |    summary TEXT NOT NULL,
            |    issueType TEXT NOT NULL,
            |    projectId TEXT NOT NULL,
            |    statusId TEXT NOT NULL,
            |    flagged INTEGER NOT NULL,
            |    assignee TEXT,
            |    epic TEXT,
            |    storyPoints REAL,
            |    estimation TEXT,
            |    parent TEXT,
            |    childMetadata TEXT,
            |    subTaskParent TEXT,
            |    labels TEXT NOT NULL,
            |    cardColor INTEGER,
            |    priority TEXT,
            |    dueDate TEXT,
            |    daysInColumn INTEGER,
            |    isDone INTEGER,
            |    devStatus TEXT,
            |    extraFields TEXT,
            |    sprintId TEXT,
            |    isNextGen INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
            // Includes timeSpent, which step 14 added to upgraded databases with the same NOT NULL
            // default. SQLite type names are case-insensitive, so the Text columns get the same
            // text affinity as TEXT.
            driver.execute(null, """
            |CREATE TABLE dbBurndownChart(
            |    id TEXT NOT NULL PRIMARY KEY,
            |    startTime INTEGER,
            |    endTime INTEGER,
            |    lastUpdated INTEGER NOT NULL,
            |    sprintStartIssues TEXT NOT NULL,
            |    sprintStartEvent TEXT NOT NULL,
            |    sprintEndIssues TEXT,
            |    sprintEndEvent TEXT,
            |    scopeChangeEvents TEXT,
            |    sprints Text NOT NULL,
            |    estimationTypes Text NOT NULL,
            |    estimationIds Text NOT NULL,
            |    timezone Text NOT NULL,
            |    daysPerWeek REAL,
            |    hoursPerDay REAL,
            |    timeSpent TEXT NOT NULL DEFAULT ""
            |)
            """.trimMargin(), 0)
            // The comment table uses snake_case column names, unlike most tables here.
            // is_jsd_public falls back to 0 when an insert omits it; every other column must be
            // given.
            driver.execute(null, """
            |CREATE TABLE dbComment (
            | comment_id INTEGER NOT NULL PRIMARY KEY,
            | issue_id INTEGER NOT NULL,
            | body TEXT NOT NULL,
            | is_jsd_public INTEGER NOT NULL DEFAULT 0,
            | author_display_name TEXT NOT NULL,
            | author_account_id TEXT NOT NULL,
            | avatar_url TEXT NOT NULL,
            | creation_date TEXT NOT NULL,
            | update_date TEXT NOT NULL,
            | received_date TEXT NOT NULL
            |)
            """.trimMargin(), 0)
            // Keeps one metadata row per issue. count is a stored value, and nothing in the schema
            // ties it to the number of dbComment rows for that issue.
            driver.execute(null, """
            |CREATE TABLE dbCommentMetadata (
            | issue_id INTEGER NOT NULL PRIMARY KEY,
            | count INTEGER NOT NULL,
            | metadata_received_date TEXT NOT NULL
            |)
            """.trimMargin(), 0)
            // Matches the dbDashboard shape that step 65 restores. It heads a chain of three
            // cascades: with enforcement on, deleting a dashboard removes its dbNode rows, which
            // removes their dbGadget rows, which removes those gadgets' dbParameter rows.
            driver.execute(null, """
            |CREATE TABLE dbDashboard (
            |    dashboardId TEXT NOT NULL PRIMARY KEY,
            |    totalCount INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
            driver.execute(null, """
            |CREATE TABLE dbNode(
            |    nodeId TEXT NOT NULL PRIMARY KEY,
            |    title TEXT NOT NULL,
            |    dashboardId TEXT NOT NULL,
            |    FOREIGN KEY (dashboardId) REFERENCES dbDashboard(dashboardId) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
            driver.execute(null, """
            |CREATE TABLE dbGadget(
            |    gadgetId TEXT NOT NULL PRIMARY KEY,
            |    title TEXT NOT NULL,
            |    nodeId TEXT NOT NULL,
            |    info TEXT NOT NULL,
            |    FOREIGN KEY (nodeId) REFERENCES dbNode(nodeId) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
            // This is the flat parameter shape that step 65 creates, not the split into
            // per-gadget-type tables made in step 19. jql and fields are NOT NULL, and the three
            // show flags become 0 when omitted.
            driver.execute(null, """
            |CREATE TABLE dbParameter(
            |    parameterId TEXT NOT NULL PRIMARY KEY,
            |    jql TEXT NOT NULL,
            |    fields TEXT NOT NULL,
            |    gadgetId TEXT NOT NULL,
            |    sortBy TEXT,
            |    parameterType TEXT,
            |    showTotalWatches INTEGER DEFAULT 0,
            |    showTotalVotes INTEGER DEFAULT 0,
            |    showResolved INTEGER DEFAULT 0,
            |    FOREIGN KEY (gadgetId) REFERENCES dbGadget(gadgetId) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
            // The 2D stats shape includes the lastUpdated and totalCount columns that step 25
            // introduced when it rebuilt the table.
            driver.execute(null, """
            |CREATE TABLE dbDashboard2DStats(
            |    id TEXT NOT NULL PRIMARY KEY,
            |    title TEXT NOT NULL,
            |    cells TEXT NOT NULL,
            |    lastUpdated INTEGER NOT NULL,
            |    totalCount INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
            // Each activity stream is stored as one JSON text column per id, so a change inside
            // the JSON needs no schema step.
            driver.execute(null, """
            |CREATE TABLE dbDashboardActivityStreamTable(
            |    id TEXT NOT NULL PRIMARY KEY,
            |    dashboardActivityStreamJson TEXT NOT NULL
            |)
            """.trimMargin(), 0)
            // pageInfo (step 10) and filterName (step 17) are both present, and both nullable, in
            // a new database.
            driver.execute(null, """
            |CREATE TABLE dbDashboardIssueTable(
            |    id TEXT NOT NULL PRIMARY KEY,
            |    totalCount INTEGER NOT NULL,
            |    lastUpdated INTEGER NOT NULL,
            |    pageInfo TEXT,
            |    filterName TEXT DEFAULT NULL
            |)
            """.trimMargin(), 0)
            // Each node belongs to one issue table through issueTableId and cascades away with it.
            // The key is the node's own TEXT id, so the schema allows the same issueId to appear
            // in many tables.
            driver.execute(null, """
            |CREATE TABLE dbDashboardIssueTableNode(
            |    id TEXT NOT NULL PRIMARY KEY,
            |    issueId INTEGER NOT NULL,
            |    issueTableId TEXT NOT NULL,
            |    fields TEXT NOT NULL ,
            |    FOREIGN KEY (issueTableId) REFERENCES dbDashboardIssueTable(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
            // Like the activity stream table, a pie chart is held as a single JSON column keyed by
            // id.
            driver.execute(null, """
            |CREATE TABLE dbDashboardPieChartTable(
            |    id TEXT NOT NULL PRIMARY KEY,
            |    dashboardPieChartJson TEXT NOT NULL
            |)
            """.trimMargin(), 0)
            // Holds one row per issue, keyed directly by issueId, with both instance lists stored
            // as JSON text.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbDevInfo (
            |    issueId INTEGER NOT NULL PRIMARY KEY,
            |    authorizedInstancesJson TEXT NOT NULL,
            |    unauthorizedInstancesJson TEXT NOT NULL,
            |    timestamp TEXT NOT NULL
            |)
            """.trimMargin(), 0)
            // The owner column comes from step 7, and ownerId, ownerAvatarUrl and jql come from
            // step 37. All of them are nullable, so filters cached before those steps stay valid.
            driver.execute(null, """
            |CREATE TABLE dbFavouriteFilter (
            |    id TEXT NOT NULL PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    owner TEXT,
            |    ownerId TEXT DEFAULT NULL,
            |    ownerAvatarUrl TEXT DEFAULT NULL,
            |    jql TEXT DEFAULT NULL
            |)
            """.trimMargin(), 0)
            // The issue key is UNIQUE as well as the numeric id being the primary key, so two rows
            // cannot share a key even with different ids. fieldOrder comes from step 27 and
            // isArchived from step 35.
            driver.execute(null, """
            |CREATE TABLE dbIssue (
            |  id INTEGER NOT NULL PRIMARY KEY,
            |  hasFullDetails INTEGER NOT NULL DEFAULT 0,
            |  key TEXT NOT NULL UNIQUE,
            |  receivedDate TEXT NOT NULL,
            |  parentIssueId INTEGER,
            |  fieldOrder TEXT,
            |  isArchived INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
            // AUTOINCREMENT keeps SQLite from reusing an id after rows are deleted. Deleting an
            // issue cascades to its attachments when foreign-key enforcement is on.
            driver.execute(null, """
            |CREATE TABLE dbAttachment (
            |  id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
            |  issueId INTEGER NOT NULL,
            |  contentUri TEXT NOT NULL,
            |  filename TEXT NOT NULL,
            |  author TEXT, -- author can be null if the user uploading is anonymous which may occur during migration from server to cloud
            |  creationDate TEXT NOT NULL,
            |  FOREIGN KEY (issueId) REFERENCES dbIssue(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
            // Has no foreign key to dbIssue, matching step 62's rebuild, so deleting an issue
            // leaves its transitions in place. fieldOrder is -1 when an insert omits it.
            driver.execute(null, """
            |CREATE TABLE dbTransition(
            |  issueId INTEGER NOT NULL,
            |  receivedDate TEXT NOT NULL,
            |  id INTEGER NOT NULL,
            |  name TEXT NOT NULL,
            |  hasScreen INTEGER NOT NULL DEFAULT 0,
            |  isGlobal INTEGER NOT NULL DEFAULT 0,
            |  isInitial INTEGER NOT NULL DEFAULT 0,
            |  statusId TEXT NOT NULL,
            |  statusName TEXT NOT NULL,
            |  statusDescription TEXT NOT NULL,
            |  statusIconUrl TEXT,
            |  statusCategoryKey TEXT NOT NULL,
            |  statusCategoryColorName TEXT NOT NULL,
            |  statusCategoryName TEXT,
            |  fieldOrder INTEGER NOT NULL DEFAULT -1,
            |  PRIMARY KEY (issueId, id)
            |)
            """.trimMargin(), 0)
            // groupOrder is part of the key and defaults to -1. Two groups for issue 5 and
            // transition 11 that both omit groupOrder both become (5, 11, -1), so the second
            // insert conflicts.
            driver.execute(null, """
            |CREATE TABLE dbTransitionGroup(
            |    issueId INTEGER NOT NULL,
            |    transitionId INTEGER NOT NULL,
            |    name TEXT NOT NULL,
            |    groupOrder INTEGER NOT NULL DEFAULT -1,
            |    PRIMARY KEY (issueId, transitionId, groupOrder)
            |)
            """.trimMargin(), 0)
            // Each field is unique per issue, transition and field key. fieldOrder and groupOrder
            // both default to -1, matching the columns that steps 11 and 59 added.
            driver.execute(null, """
            |CREATE TABLE dbTransitionField(
            |  issueId INTEGER NOT NULL,
            |  transitionId INTEGER NOT NULL,
            |  key TEXT NOT NULL,
            |  name TEXT NOT NULL,
            |  isRequired INTEGER NOT NULL DEFAULT 0,
            |  allowedValues TEXT,
            |  fieldTypeId INTEGER NOT NULL,
            |  autocompleteUrl TEXT,
            |  schemaJson TEXT,
            |  fieldOrder INTEGER NOT NULL DEFAULT -1,
            |  groupOrder INTEGER NOT NULL DEFAULT -1,
            |  PRIMARY KEY (issueId, transitionId, key)
            |)
            """.trimMargin(), 0)
            // issueId, projectId and issueTypeId are all nullable, so a row need not name an
            // issue. configuration and fieldOrder are the columns that steps 9 and 12 added to
            // upgraded databases.
            driver.execute(null, """
            |CREATE TABLE dbIssueField (
            |  id TEXT NOT NULL PRIMARY KEY,
            |  issueId INTEGER,
            |  key TEXT NOT NULL,
            |  actionType TEXT NOT NULL,
            |  isRequired INTEGER NOT NULL DEFAULT 0,
            |  hasDefault INTEGER NOT NULL DEFAULT 0,
            |  isEditable INTEGER NOT NULL DEFAULT 0,
            |  title TEXT,
            |  operations TEXT NOT NULL,
            |  fieldType INTEGER NOT NULL,
            |  originalSchema TEXT,
            |  autocompleteUrl TEXT,
            |  allowedValues TEXT,
            |  rawContent TEXT,
            |  rawRenderedContent TEXT,
            |  rawDefaultValue TEXT,
            |  projectId INTEGER,
            |  issueTypeId INTEGER,
            |  receivedDate TEXT NOT NULL,
            |  metaDataReceived INTEGER NOT NULL DEFAULT 0,
            |  configuration TEXT,
            |  fieldOrder INTEGER NOT NULL DEFAULT -1
            |)
            """.trimMargin(), 0)
            // Keyed by issueId alone, so an issue has one cover row however many boards show it.
            driver.execute(null, """
            |CREATE TABLE dbIssueCardCover (
            |    issueId INTEGER NOT NULL PRIMARY KEY,
            |    value TEXT,
            |    type TEXT
            |)
            """.trimMargin(), 0)
            // _id is the only key, so many rows can share a searchId. The schema does not stop the
            // same issueId from being listed twice for one search.
            driver.execute(null, """
            |CREATE TABLE dbIssueSearch (
            | _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
            | searchId TEXT NOT NULL,
            | issueId INTEGER NOT NULL,
            | receivedDate TEXT NOT NULL
            |)
            """.trimMargin(), 0)
            // The key (issueId, ari) allows each stakeholder once per issue. The nullable id
            // column comes from step 63.
            driver.execute(null, """
            |CREATE TABLE dbIssueStakeholder (
            |    issueId INTEGER NOT NULL,
            |    fullName TEXT NOT NULL,
            |    ari TEXT NOT NULL,
            |    avatarUrl TEXT NOT NULL,
            |    timestamp TEXT NOT NULL,
            |    id TEXT DEFAULT NULL,
            |    PRIMARY KEY(issueId, ari)
            |)
            """.trimMargin(), 0)
            // imageUrl and imageId arrive on upgraded databases through steps 46 and 64. Both are
            // nullable like projectTheme.
            driver.execute(null, """
            |CREATE TABLE dbJwmProjectDetails (
            |    id INTEGER NOT NULL PRIMARY KEY,
            |    projectTheme TEXT,
            |    imageUrl TEXT,
            |    imageId TEXT
            |)
            """.trimMargin(), 0)
            // The two issuesBy columns are NOT NULL with a default, as step 36 added them. Their
            // default matters only when an insert leaves them out.
            driver.execute(null, """
            |CREATE TABLE dbJwmSummaryDetails (
            |    id INTEGER NOT NULL PRIMARY KEY,
            |    done INTEGER NOT NULL,
            |    updated INTEGER NOT NULL,
            |    created INTEGER NOT NULL,
            |    due INTEGER NOT NULL,
            |    issuesByStatus TEXT NOT NULL DEFAULT "",
            |    issuesByPriority TEXT NOT NULL DEFAULT ""
            |)
            """.trimMargin(), 0)
            // Matches step 55's rebuild, including notificationIconUrl. category is NOT NULL with
            // no default, so every insert must supply it.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbNotifications (
            |  id TEXT NOT NULL PRIMARY KEY,
            |  type TEXT NOT NULL,
            |  objectId TEXT NOT NULL,
            |  objectType TEXT,
            |  objectAriString TEXT,
            |  issueKey TEXT,
            |  issueId TEXT,
            |  title TEXT NOT NULL,
            |  subtitle TEXT,
            |  description TEXT,
            |  icon TEXT,
            |  url TEXT,
            |  groupId TEXT,
            |  unread INTEGER NOT NULL,
            |  isRead INTEGER NOT NULL,
            |  timestamp TEXT NOT NULL,
            |  eventType TEXT NOT NULL,
            |  user TEXT, -- serialised value
            |  canAnyActionBeTaken INTEGER NOT NULL,
            |  groupSize INTEGER NOT NULL,
            |  workspaceAri TEXT,
            |  category TEXT NOT NULL,
            |  notificationIconUrl TEXT
            |)
            """.trimMargin(), 0)
            // Both key columns default to -1. An insert that gives only projectId 10 is stored
            // under the key (-1, 10), while one that gives issueId 5 and projectId 10 is stored
            // under (5, 10).
            driver.execute(null, """
            |CREATE TABLE dbPermissions (
            | issueId INTEGER DEFAULT -1,
            | projectId INTEGER DEFAULT -1,
            | permissions TEXT NOT NULL,
            | receivedDate TEXT NOT NULL,
            | PRIMARY KEY(issueId, projectId)
            |)
            """.trimMargin(), 0)
            // isRecent and isSimplified become 0 when an insert leaves them out. receivedDate must
            // always be given.
            driver.execute(null, """
            |CREATE TABLE dbProject (
            | id INTEGER NOT NULL PRIMARY KEY,
            | key TEXT NOT NULL,
            | name TEXT NOT NULL,
            | description TEXT,
            | avatar TEXT NOT NULL,
            | projectTypeKey TEXT NOT NULL,
            | isRecent INTEGER DEFAULT 0,
            | isSimplified INTEGER DEFAULT 0,
            | receivedDate TEXT NOT NULL
            |)
            """.trimMargin(), 0)
            // hierarchyLevel, from step 39, defaults to NULL. A new database and an upgraded one
            // therefore both read issue types without a level as NULL.
            driver.execute(null, """
            |CREATE TABLE dbIssueType (
            | id INTEGER NOT NULL PRIMARY KEY,
            | name TEXT NOT NULL,
            | isSubtask INTEGER DEFAULT 0,
            | description TEXT NOT NULL,
            | icon TEXT,
            | hierarchyLevel INTEGER DEFAULT NULL
            |)
            """.trimMargin(), 0)
            // These foreign keys have no ON DELETE clause, so the default NO ACTION applies. With
            // enforcement on, deleting a project or issue type that a row here still references
            // fails.
            driver.execute(null, """
            |CREATE TABLE dbProjectIssueType (
            | projectId INTEGER NOT NULL,
            | issueTypeId INTEGER NOT NULL,
            | PRIMARY KEY (projectId, issueTypeId),
            | FOREIGN KEY (projectId) REFERENCES dbProject(id),
            | FOREIGN KEY (issueTypeId) REFERENCES dbIssueType(id)
            |)
            """.trimMargin(), 0)
            // Matches the recent-item shape that step 42 creates, with one column for each
            // attribute field rather than a JSON blob.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbRecentItem (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    recentItemId TEXT NOT NULL,
            |    avatarUrl TEXT,
            |    favourite INTEGER NOT NULL,
            |    metadata TEXT,
            |    viewTimeAgo INTEGER NOT NULL,
            |    title TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    url TEXT NOT NULL,
            |    attributeContainerId TEXT,
            |    attributeContainerName TEXT,
            |    attributeNextgen TEXT,
            |    attributeParentType TEXT,
            |    attributeProjectKey TEXT,
            |    attributeProjectType TEXT,
            |    attributeProjectId TEXT,
            |    attributeQueuesLabel TEXT,
            |    attributeQueuesCategory TEXT
            |)
            """.trimMargin(), 0)
            // Recent-item containers are keyed by TEXT id. No foreign key links them to
            // dbRecentItem.attributeContainerId.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbRecentItemContainer(
            |    id TEXT NOT NULL PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    viewAllTitle TEXT NOT NULL
            |)
            """.trimMargin(), 0)
            // Matches step 54's table, including timeStamp. The dbRecentSearch table it replaced
            // is not created here.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbRecentGlobalSearch(
            |    id INTEGER PRIMARY KEY AUTOINCREMENT,
            |    searchText TEXT NOT NULL,
            |    filterAti TEXT NOT NULL,
            |    timeStamp INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
            // The project key is the primary key and id is a separate TEXT column, so lookups by
            // id are not served by the key.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbUserProject (
            |    key TEXT PRIMARY KEY NOT NULL,
            |    id TEXT NOT NULL,
            |    isPrivate INTEGER NOT NULL,
            |    name TEXT NOT NULL,
            |    projectTypeKey TEXT NOT NULL,
            |    simplified INTEGER NOT NULL,
            |    favourite INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    avatarx16 TEXT,
            |    avatarx24 TEXT,
            |    avatarx32 TEXT,
            |    avatarx48 TEXT
            |)
            """.trimMargin(), 0)
            // Has a single id column and no other table or query here refers to it. It exists so
            // the schema matches what step 43 creates.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS DummyTable (
            |    id INTEGER NOT NULL PRIMARY KEY
            |)
            """.trimMargin(), 0)
            // key is unique and value is NOT NULL, so a missing setting can only be shown by a
            // missing row, never by a stored NULL.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS keyValue (
            |    key TEXT NOT NULL PRIMARY KEY,
            |    value TEXT NOT NULL
            |)
            """.trimMargin(), 0)
            // versionId is a TEXT primary key. projectId is an ordinary column with no index and
            // no foreign key.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbVersion (
            |    versionId TEXT NOT NULL PRIMARY KEY,
            |    statusDone INTEGER NOT NULL,
            |    statusInProgress INTEGER NOT NULL,
            |    statusToDo INTEGER NOT NULL,
            |    statusUnmapped INTEGER NOT NULL,
            |    archived INTEGER NOT NULL,
            |    description TEXT,
            |    expand TEXT,
            |    name TEXT NOT NULL,
            |    overdue INTEGER,
            |    projectId INTEGER NOT NULL,
            |    releaseDate TEXT,
            |    released INTEGER NOT NULL,
            |    self TEXT NOT NULL,
            |    startDate TEXT,
            |    userReleaseDate TEXT,
            |    userStartDate TEXT,
            |    lastUpdated INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
            // versionFilterId is generated through AUTOINCREMENT, so ids of deleted filters are
            // never handed out again.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbVersionFilter (
            |    versionFilterId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT ,
            |    projectId INTEGER NOT NULL,
            |    filters TEXT NOT NULL
            |)
            """.trimMargin(), 0)
            // The table has no primary key and no foreign keys, so SQL accepts repeated
            // (versionId, versionFilterId) pairs, and deleting a version or filter leaves these
            // rows in place.
            driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS versionFilterCrossRef (
            |    versionId TEXT NOT NULL,
            |    versionFilterId INTEGER NOT NULL,
            |    sequence INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
            // Each cross-reference table gets an index on both of its columns. The composite
            // primary key already serves lookups led by its first column; the index on the second
            // column, here issueId, serves lookups by issue. These match the indexes that step 49
            // creates.
            driver.execute(null,
                "CREATE INDEX IF NOT EXISTS dbBacklogIssuesCrossRefIndexBoardId ON dbBacklogIssuesCrossRef(boardId)",
                0)
            driver.execute(null,
                "CREATE INDEX IF NOT EXISTS dbBacklogIssuesCrossRefIndexIssueId ON dbBacklogIssuesCrossRef(issueId)",
                0)
            driver.execute(null,
                "CREATE INDEX IF NOT EXISTS dbBoardIssuesCrossRefIndexBoardId ON dbBoardIssuesCrossRef(boardId)",
                0)
            driver.execute(null,
                "CREATE INDEX IF NOT EXISTS dbBoardIssuesCrossRefIndexIssueId ON dbBoardIssuesCrossRef(issueId)",
                0)
            driver.execute(null,
                "CREATE INDEX IF NOT EXISTS dbBoardSprintsCrossRefIndexBoardId ON dbBoardSprintsCrossRef(boardId)",
                0)
            driver.execute(null,
                "CREATE INDEX IF NOT EXISTS dbBoardSprintsCrossRefIndexSprintId ON dbBoardSprintsCrossRef(sprintId)",
                0)
            driver.execute(null,
                "CREATE INDEX IF NOT EXISTS dbSprintIssuesCrossRefIndexSprintId ON dbSprintIssuesCrossRef(sprintId)",
                0)
            driver.execute(null,
                "CREATE INDEX IF NOT EXISTS dbSprintIssuesCrossRefIndexIssueId ON dbSprintIssuesCrossRef(issueId)",
                0)
            // Created without IF NOT EXISTS, so this line fails if the index is already there.
            // That is consistent with create() expecting an empty database.
            driver.execute(null, """
            |CREATE INDEX all_activity_item_index ON dbAllActivity(issueId)
            """.trimMargin(), 0)
            // Board columns are looked up by boardId, which is not a key of dbBoardColumn. Without
            // this index those lookups scan the table.
            driver.execute(null,
                "CREATE INDEX IF NOT EXISTS dbBoardColumnIndex ON dbBoardColumn(boardId)",
                0)
            driver.execute(null,
                "CREATE INDEX IF NOT EXISTS dbBoardIssueColumnIndex ON dbBoardIssue(columnId)",
                0)
            // The index leads with issue_id and then creation_date, so it serves both fetching one
            // issue's comments and ordering them by date.
            driver.execute(null,
                "CREATE INDEX IF NOT EXISTS comment_index ON dbComment(issue_id, creation_date)",
                0)
            driver.execute(null, """
            |CREATE INDEX dbAttachmentIndex ON dbAttachment(issueId, filename)
            """.trimMargin(), 0)
            // Column order matters: the index can seek on issueId alone or issueId plus the
            // following columns. A query filtering only on projectId cannot use it to seek.
            driver.execute(null, """
            |CREATE INDEX dbIssueFieldsIndex ON dbIssueField(issueId, projectId, issueTypeId, actionType)
            """.trimMargin(), 0)
            // Searches are read by searchId, which dbIssueSearch does not key on, so this index
            // keeps those reads from scanning every stored search row.
            driver.execute(null, """
            |CREATE INDEX dbIssueSearchIndex ON dbIssueSearch(searchId)
            """.trimMargin(), 0)
            driver.execute(null, """
            |CREATE INDEX stakeholder_index ON dbIssueStakeholder(issueId)
            """.trimMargin(), 0)
            // Indexes the first column of the join table's key for lookups by project. It has the
            // same name and column as the index that step 6 creates.
            driver.execute(null, """
            |CREATE INDEX dbProjectIssueTypeIndex
            |  ON dbProjectIssueType(projectId)
            """.trimMargin(), 0)
            // Signals completion as an immediate value. Any failing statement above has already
            // thrown, so reaching this line means every table and index was created.
            return QueryResult.Unit
        }

        // Step N runs when oldVersion <= N and newVersion > N, so it takes the schema from N to
        // N+1. For example, oldVersion 63 and newVersion 66 run steps 63, 64 and 65 and nothing
        // else. When oldVersion >= newVersion, no test passes and nothing runs. Steps assume the
        // database is exactly at their starting number, so many DROP and ALTER statements fail if
        // a table is missing. A new step goes at the end with the next number, and version must
        // rise past it.
        private fun migrateInternal(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long
        ): QueryResult.Value<Unit> {
            // Step 1 first creates dbPermissions without column defaults. An oldVersion of 0 also
            // passes this test, so the table is created from any earlier state.
            if (oldVersion <= 1 && newVersion > 1) {
                driver.execute(null, """
                |CREATE TABLE dbPermissions (
                | issueId INTEGER,
                | projectId INTEGER,
                | permissions TEXT NOT NULL,
                | receivedDate TEXT NOT NULL,
                | PRIMARY KEY(issueId, projectId)
                |)
                """.trimMargin(), 0)
            }
            // Step 2 creates the favourite filter table with only id and name. Later steps add
            // owner and three more columns with ALTER TABLE.
            if (oldVersion <= 2 && newVersion > 2) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbFavouriteFilter (
                | id TEXT NOT NULL PRIMARY KEY,
                | name TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // Step 3 creates the dashboard tree and the issue-table cache. Because IF NOT EXISTS
            // is used, a database that already has any of these tables keeps its own columns.
            if (oldVersion <= 3 && newVersion > 3) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbDashboard (
                |    dashboardId TEXT NOT NULL PRIMARY KEY,
                |    totalCount INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbNode(
                |    nodeId TEXT NOT NULL PRIMARY KEY,
                |    title TEXT NOT NULL,
                |    dashboardId TEXT NOT NULL,
                |    FOREIGN KEY (dashboardId) REFERENCES dbDashboard(dashboardId) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbGadget(
                |    gadgetId TEXT NOT NULL PRIMARY KEY,
                |    title TEXT NOT NULL,
                |    nodeId TEXT NOT NULL,
                |    info TEXT NOT NULL,
                |    FOREIGN KEY (nodeId) REFERENCES dbNode(nodeId) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbParameter(
                |    parameterId TEXT NOT NULL PRIMARY KEY,
                |    jql TEXT NOT NULL,
                |    fields TEXT NOT NULL,
                |    gadgetId TEXT NOT NULL,
                |    sortBy Text,
                |    parameterType TEXT,
                |    showTotalWatches INTEGER DEFAULT 0,
                |    showTotalVotes INTEGER DEFAULT 0,
                |    showResolved INTEGER DEFAULT 0,
                |    FOREIGN KEY (gadgetId) REFERENCES dbGadget(gadgetId) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbDashboardIssueTable(
                |    id TEXT NOT NULL PRIMARY KEY,
                |    totalCount INTEGER NOT NULL,
                |    lastUpdated INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbDashboardIssueTableNode(
                |    id TEXT NOT NULL PRIMARY KEY,
                |    issueId INTEGER NOT NULL,
                |    issueTableId TEXT NOT NULL,
                |    fields TEXT NOT NULL ,
                |    FOREIGN KEY (issueTableId) REFERENCES dbDashboardIssueTable(id) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                // Clears both issue-table caches so no rows from before step 3 survive. The node
                // table is cleared after its parent, which removes any node rows that a cascade
                // did not already remove.
                driver.execute(null, "DELETE FROM dbDashboardIssueTable", 0)
                driver.execute(null, "DELETE FROM dbDashboardIssueTableNode", 0)
            }
            // Step 4 rebuilds dbPermissions with -1 defaults on both key columns. Dropping the
            // table discards every cached permission row. DROP TABLE without IF EXISTS relies on
            // step 1 having created the table.
            if (oldVersion <= 4 && newVersion > 4) {
                driver.execute(null, "DROP TABLE  dbPermissions", 0)
                driver.execute(null, """
                |CREATE TABLE dbPermissions (
                | issueId INTEGER DEFAULT -1,
                | projectId INTEGER DEFAULT -1,
                | permissions TEXT NOT NULL,
                | receivedDate TEXT NOT NULL,
                | PRIMARY KEY(issueId, projectId)
                |)
                """.trimMargin(), 0)
            }
            // Step 5 adds the issue search table together with its searchId index, the same pair
            // that create() builds.
            if (oldVersion <= 5 && newVersion > 5) {
                driver.execute(null, """
                |CREATE TABLE dbIssueSearch (
                | _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
                | searchId TEXT NOT NULL,
                | issueId INTEGER NOT NULL,
                | receivedDate TEXT NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE INDEX dbIssueSearchIndex ON dbIssueSearch(searchId)
                """.trimMargin(), 0)
            }
            // Step 6 adds projects, issue types and their join table. dbIssueType starts without
            // hierarchyLevel, which step 39 adds.
            if (oldVersion <= 6 && newVersion > 6) {
                driver.execute(null, """
                |CREATE TABLE dbProject (
                | id INTEGER NOT NULL PRIMARY KEY,
                | key TEXT NOT NULL,
                | name TEXT NOT NULL,
                | description TEXT,
                | avatar TEXT NOT NULL,
                | projectTypeKey TEXT NOT NULL,
                | isRecent INTEGER DEFAULT 0,
                | isSimplified INTEGER DEFAULT 0,
                | receivedDate TEXT NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE dbIssueType (
                | id INTEGER NOT NULL PRIMARY KEY,
                | name TEXT NOT NULL,
                | isSubtask INTEGER DEFAULT 0,
                | description TEXT NOT NULL,
                | icon TEXT
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE dbProjectIssueType (
                | projectId INTEGER NOT NULL,
                | issueTypeId INTEGER NOT NULL,
                | PRIMARY KEY (projectId, issueTypeId),
                | FOREIGN KEY (projectId) REFERENCES dbProject(id),
                | FOREIGN KEY (issueTypeId) REFERENCES dbIssueType(id)
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE INDEX dbProjectIssueTypeIndex
                |  ON dbProjectIssueType(projectId)
                """.trimMargin(), 0)
            }
            // ALTER TABLE needs dbFavouriteFilter from step 2. The new owner column is nullable,
            // so existing rows simply read NULL.
            if (oldVersion <= 7 && newVersion > 7) {
                driver.execute(null, "ALTER TABLE dbFavouriteFilter ADD COLUMN owner TEXT", 0)
            }
            // Step 8 creates the issue tables. Unlike create(), dbTransition and dbTransitionField
            // here have foreign keys to dbIssue with ON DELETE CASCADE; step 62 later rebuilds
            // both tables without them.
            if (oldVersion <= 8 && newVersion > 8) {
                driver.execute(null, """
                |CREATE TABLE dbIssue (
                |  id INTEGER NOT NULL PRIMARY KEY,
                |  hasFullDetails INTEGER NOT NULL DEFAULT 0,
                |  key TEXT NOT NULL UNIQUE,
                |  receivedDate TEXT NOT NULL,
                |  parentIssueId INTEGER
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE dbAttachment (
                |  id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
                |  issueId INTEGER NOT NULL,
                |  contentUri TEXT NOT NULL,
                |  filename TEXT NOT NULL,
                |  author TEXT, -- author can be null if the user uploading is anonymous which may occur during migration from server to cloud
                |  creationDate TEXT NOT NULL,
                |  FOREIGN KEY (issueId) REFERENCES dbIssue(id) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                // IF NOT EXISTS makes re-creating the attachment index harmless. create() uses a
                // plain CREATE INDEX for the same index.
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS dbAttachmentIndex ON dbAttachment(issueId, filename)",
                    0)
                driver.execute(null, """
                |CREATE TABLE dbTransition(
                |  issueId INTEGER NOT NULL,
                |  receivedDate TEXT NOT NULL,
                |  id INTEGER NOT NULL,
                |  name TEXT NOT NULL,
                |  hasScreen INTEGER NOT NULL DEFAULT 0,
                |  isGlobal INTEGER NOT NULL DEFAULT 0,
                |  isInitial INTEGER NOT NULL DEFAULT 0,
                |  statusId TEXT NOT NULL,
                |  statusName TEXT NOT NULL,
                |  statusDescription TEXT NOT NULL,
                |  statusIconUrl TEXT,
                |  statusCategoryKey TEXT NOT NULL,
                |  statusCategoryColorName TEXT NOT NULL,
                |  statusCategoryName TEXT,
                |  PRIMARY KEY (issueId, id),
                |  FOREIGN KEY (issueId) REFERENCES dbIssue(id) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE dbTransitionField(
                |  issueId INTEGER NOT NULL,
                |  transitionId INTEGER NOT NULL,
                |  key TEXT NOT NULL,
                |  name TEXT NOT NULL,
                |  isRequired INTEGER NOT NULL DEFAULT 0,
                |  allowedValues TEXT,
                |  fieldTypeId INTEGER NOT NULL,
                |  autocompleteUrl TEXT,
                |  schemaJson TEXT,
                |  PRIMARY KEY (issueId, transitionId, key),
                |  FOREIGN KEY (issueId) REFERENCES dbIssue(id) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE dbIssueField (
                |  id TEXT NOT NULL PRIMARY KEY,
                |  issueId INTEGER,
                |  key TEXT NOT NULL,
                |  actionType TEXT NOT NULL,
                |  isRequired INTEGER NOT NULL DEFAULT 0,
                |  hasDefault INTEGER NOT NULL DEFAULT 0,
                |  isEditable INTEGER NOT NULL DEFAULT 0,
                |  title TEXT,
                |  operations TEXT NOT NULL,
                |  fieldType INTEGER NOT NULL,
                |  originalSchema TEXT,
                |  autocompleteUrl TEXT,
                |  allowedValues TEXT,
                |  rawContent TEXT,
                |  rawRenderedContent TEXT,
                |  rawDefaultValue TEXT,
                |  projectId INTEGER,
                |  issueTypeId INTEGER,
                |  receivedDate TEXT NOT NULL,
                |  metaDataReceived INTEGER NOT NULL DEFAULT 0
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE INDEX dbIssueFieldsIndex ON dbIssueField(issueId, projectId, issueTypeId, actionType)
                """.trimMargin(), 0)
            }
            // Step 9 adds the nullable configuration column. Because it has no NOT NULL
            // constraint, ALTER TABLE needs no default for it.
            if (oldVersion <= 9 && newVersion > 9) {
                driver.execute(null,
                    "ALTER TABLE dbIssueField ADD COLUMN configuration TEXT", 0)
            }
            // Step 10 adds pageInfo to the issue-table cache from step 3. Existing cached tables
            // read NULL for it.
            if (oldVersion <= 10 && newVersion > 10) {
                driver.execute(null,
                    "ALTER TABLE dbDashboardIssueTable ADD COLUMN pageInfo TEXT", 0)
            }
            // SQLite only accepts ADD COLUMN for a NOT NULL column when a non-null default is
            // given, which is why -1 is here. Existing transition fields all read -1 afterwards.
            if (oldVersion <= 11 && newVersion > 11) {
                driver.execute(null,
                    "ALTER TABLE dbTransitionField ADD COLUMN fieldOrder INTEGER NOT NULL DEFAULT -1",
                    0)
            }
            // Step 12 uses the same -1 default rule for dbIssueField, so every cached field reads
            // -1 until it is written again.
            if (oldVersion <= 12 && newVersion > 12) {
                driver.execute(null,
                    "ALTER TABLE dbIssueField ADD COLUMN fieldOrder INTEGER NOT NULL DEFAULT -1", 0)
            }
            // Step 13 creates the burndown cache without timeSpent. Step 14 adds that column, and
            // create() includes it directly.
            if (oldVersion <= 13 && newVersion > 13) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBurndownChart(
                |    id TEXT NOT NULL PRIMARY KEY,
                |    startTime INTEGER,
                |    endTime INTEGER,
                |    lastUpdated INTEGER NOT NULL,
                |    sprintStartIssues TEXT NOT NULL,
                |    sprintStartEvent TEXT NOT NULL,
                |    sprintEndIssues TEXT,
                |    sprintEndEvent TEXT,
                |    scopeChangeEvents TEXT,
                |    sprints Text NOT NULL,
                |    estimationTypes Text NOT NULL,
                |    estimationIds Text NOT NULL,
                |    timezone Text NOT NULL,
                |    daysPerWeek REAL,
                |    hoursPerDay REAL
                |)
                """.trimMargin(), 0)
            }
            // The NOT NULL column needs a default for ALTER TABLE to accept it. The escaped quotes
            // inside the Kotlin string become the SQL default text.
            if (oldVersion <= 14 && newVersion > 14) {
                driver.execute(null,
                    "ALTER TABLE dbBurndownChart ADD COLUMN timeSpent TEXT NOT NULL DEFAULT \"\"", 0)
            }
            // Step 15 adds hasUnsupportedGadgets with default 0 so existing rows satisfy NOT NULL.
            // The column disappears when step 24 drops dbDashboard.
            if (oldVersion <= 15 && newVersion > 15) {
                driver.execute(null,
                    "ALTER TABLE dbDashboard ADD COLUMN hasUnsupportedGadgets INTEGER NOT NULL DEFAULT 0",
                    0)
            }
            // Step 16 adds stakeholders and their per-issue index. The id column is not part of
            // this shape; step 63 adds it.
            if (oldVersion <= 16 && newVersion > 16) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbIssueStakeholder (
                |    issueId INTEGER NOT NULL,
                |    fullName TEXT NOT NULL,
                |    ari TEXT NOT NULL,
                |    avatarUrl TEXT NOT NULL,
                |    timestamp TEXT NOT NULL,
                |    PRIMARY KEY(issueId, ari)
                |)
                """.trimMargin(), 0)
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS stakeholder_index ON dbIssueStakeholder(issueId)",
                    0)
            }
            // Step 17 adds two nullable columns to two tables. filterName survives into create();
            // filterId goes away when step 19 splits dbParameter.
            if (oldVersion <= 17 && newVersion > 17) {
                driver.execute(null,
                    "ALTER TABLE dbParameter ADD COLUMN filterId TEXT DEFAULT NULL", 0)
                driver.execute(null,
                    "ALTER TABLE dbDashboardIssueTable ADD COLUMN filterName TEXT DEFAULT NULL", 0)
            }
            // Unlike the other steps, this statement is one string with explicit \n breaks instead
            // of a trimmed raw string. SQLite treats the two forms the same way.
            if (oldVersion <= 18 && newVersion > 18) {
                driver.execute(null,
                    "CREATE TABLE IF NOT EXISTS dbDashboard2DStats(\n    id TEXT NOT NULL PRIMARY KEY,\n    title TEXT NOT NULL,\n    cells TEXT NOT NULL\n)",
                    0)
            }
            // Step 19 splits dbParameter by gadget type. The old table is renamed first so the new
            // table can take its name while the old rows stay readable for copying.
            if (oldVersion <= 19 && newVersion > 19) {
                driver.execute(null, """
                |ALTER TABLE dbParameter
                |RENAME TO dbParameter_backup
                """.trimMargin(), 0)
                // The new dbParameter keeps only the columns shared by every gadget type.
                // Type-specific values move to the tables created next, which point back at this
                // one.
                driver.execute(null, """
                |CREATE TABLE dbParameter(
                |    parameterId TEXT NOT NULL PRIMARY KEY,
                |    gadgetId TEXT NOT NULL,
                |    parameterType TEXT DEFAULT NULL,
                |    filterId TEXT DEFAULT NULL,
                |    FOREIGN KEY (gadgetId) REFERENCES dbGadget(gadgetId) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                // Issue-table parameters live in a table keyed by the same parameterId. They
                // cascade away when their dbParameter row is deleted, if enforcement is on.
                driver.execute(null, """
                |CREATE TABLE dbIssueTableParameters(
                |    parameterId TEXT NOT NULL PRIMARY KEY,
                |    jql TEXT DEFAULT NULL,
                |    fields TEXT DEFAULT NULL,
                |    sortBy Text DEFAULT NULL,
                |    showTotalWatches INTEGER DEFAULT NULL,
                |    showTotalVotes INTEGER DEFAULT NULL,
                |    showResolved INTEGER DEFAULT NULL,
                |    FOREIGN KEY (parameterId) REFERENCES dbParameter(parameterId) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                // 2D stats parameters get their own table as well. The copy statements below write
                // no rows into it, so it starts empty.
                driver.execute(null, """
                |CREATE TABLE db2dStatsParameters(
                |    parameterId TEXT NOT NULL PRIMARY KEY,
                |    xStatType TEXT DEFAULT NULL,
                |    yStatType TEXT DEFAULT NULL,
                |    numberToShow INTEGER DEFAULT NULL,
                |    statsSortBy TEXT DEFAULT NULL,
                |    orderDirection TEXT DEFAULT NULL,
                |    FOREIGN KEY (parameterId) REFERENCES dbParameter(parameterId) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                // The shared columns are copied first. The child tables reference dbParameter, so
                // parent rows must exist before child rows are inserted when enforcement is on.
                driver.execute(null, """
                |INSERT INTO dbParameter(
                |    parameterId,
                |    gadgetId,
                |    parameterType,
                |    filterId
                |) SELECT
                |    parameterId,
                |    gadgetId,
                |    parameterType,
                |    filterId
                |FROM dbParameter_backup
                """.trimMargin(), 0)
                // Every backup row gets an issue-table parameter row, whatever its parameterType,
                // because this SELECT has no WHERE clause.
                driver.execute(null, """
                |INSERT INTO dbIssueTableParameters(
                |    parameterId,
                |    jql,
                |    fields,
                |    sortBy,
                |    showTotalWatches,
                |    showTotalVotes,
                |    showResolved
                |) SELECT
                |    parameterId,
                |    jql,
                |    fields,
                |    sortBy,
                |    showTotalWatches,
                |    showTotalVotes,
                |    showResolved
                |FROM dbParameter_backup
                """.trimMargin(), 0)
                // The backup is dropped only after both copies have run; dropping it earlier would
                // lose the rows being moved.
                driver.execute(null, "DROP TABLE dbParameter_backup", 0)
            }
            // Step 20 empties all three parameter tables. The child tables are cleared before
            // dbParameter, so no delete removes a parent that child rows still reference.
            if (oldVersion <= 20 && newVersion > 20) {
                driver.execute(null, "DELETE FROM dbIssueTableParameters", 0)
                driver.execute(null, "DELETE FROM db2dStatsParameters", 0)
                driver.execute(null, "DELETE FROM dbParameter", 0)
            }
            // Step 21 adds fieldOrder to transitions with the -1 default that NOT NULL needs under
            // ALTER TABLE.
            if (oldVersion <= 21 && newVersion > 21) {
                driver.execute(null,
                    "ALTER TABLE dbTransition ADD COLUMN fieldOrder INTEGER NOT NULL DEFAULT -1", 0)
            }
            // Step 22 creates dbAllActivity with a TEXT id. Step 26 replaces it with an INTEGER
            // id.
            if (oldVersion <= 22 && newVersion > 22) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbAllActivity(
                |    id TEXT NOT NULL PRIMARY KEY,
                |    issueId INTEGER NOT NULL,
                |    allActivityItem TEXT NOT NULL,
                |    endCursor TEXT NOT NULL,
                |    creationDate TEXT NOT NULL,
                |    timestamp TEXT NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS all_activity_item_index ON dbAllActivity(issueId)",
                    0)
            }
            // Step 23 adds activity stream parameters under dbParameter, plus a separate JSON
            // cache table that create() still builds.
            if (oldVersion <= 23 && newVersion > 23) {
                driver.execute(null, """
                |CREATE TABLE dbActivityStreamParameters(
                |    parameterId TEXT NOT NULL PRIMARY KEY,
                |    maxResults INTEGER DEFAULT NULL,
                |    feedProviders TEXT DEFAULT NULL,
                |    FOREIGN KEY (parameterId) REFERENCES dbParameter(parameterId) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE dbDashboardActivityStreamTable(
                |    id TEXT NOT NULL PRIMARY KEY,
                |    dashboardActivityStreamJson TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // Step 24 drops the whole dashboard tree and stores each dashboard as one JSON row
            // instead. None of the drops uses IF EXISTS, so each table must exist, which steps 3,
            // 19 and 23 ensure.
            if (oldVersion <= 24 && newVersion > 24) {
                driver.execute(null, "DROP TABLE dbDashboard", 0)
                driver.execute(null, "DROP TABLE dbNode", 0)
                driver.execute(null, "DROP TABLE dbGadget", 0)
                driver.execute(null, "DROP TABLE dbParameter", 0)
                driver.execute(null, "DROP TABLE dbIssueTableParameters", 0)
                driver.execute(null, "DROP TABLE db2dStatsParameters", 0)
                driver.execute(null, "DROP TABLE dbActivityStreamParameters", 0)
                driver.execute(null, """
                |CREATE TABLE dbDashboard(
                |    dashboardId TEXT NOT NULL PRIMARY KEY,
                |    dashboardJson TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // Step 25 rebuilds the 2D stats table to add lastUpdated and totalCount. It drops
            // rather than alters because both are NOT NULL without defaults, which ALTER TABLE
            // would reject.
            if (oldVersion <= 25 && newVersion > 25) {
                driver.execute(null, "DROP TABLE dbDashboard2DStats", 0)
                driver.execute(null, """
                |CREATE TABLE dbDashboard2DStats(
                |    id TEXT NOT NULL PRIMARY KEY,
                |    title TEXT NOT NULL,
                |    cells TEXT NOT NULL,
                |    lastUpdated INTEGER NOT NULL,
                |    totalCount INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // Step 26 rebuilds dbAllActivity to change the type of id. DROP TABLE already removes
            // the table's indexes, so the index is created again afterwards.
            if (oldVersion <= 26 && newVersion > 26) {
                driver.execute(null, "DROP TABLE IF EXISTS dbAllActivity", 0)
                driver.execute(null, "DROP INDEX IF EXISTS all_activity_item_index", 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbAllActivity(
                |    id INTEGER NOT NULL PRIMARY KEY,
                |    issueId INTEGER NOT NULL,
                |    allActivityItem TEXT NOT NULL,
                |    endCursor TEXT NOT NULL,
                |    creationDate TEXT NOT NULL,
                |    timestamp TEXT NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS all_activity_item_index ON dbAllActivity(issueId)",
                    0)
            }
            // Step 27 adds a nullable fieldOrder to dbIssue. Unlike the integer fieldOrder columns
            // elsewhere, this one is TEXT.
            if (oldVersion <= 27 && newVersion > 27) {
                driver.execute(null, "ALTER TABLE dbIssue ADD COLUMN fieldOrder TEXT", 0)
            }
            // Step 28 empties the issue cache. With enforcement on, the cascade from dbIssue also
            // removes attachments and the step-8 transition rows.
            if (oldVersion <= 28 && newVersion > 28) {
                driver.execute(null, "DELETE FROM dbIssue", 0)
            }
            // Step 29 adds the pie chart JSON cache in the same shape create() uses.
            if (oldVersion <= 29 && newVersion > 29) {
                driver.execute(null, """
                |CREATE TABLE dbDashboardPieChartTable(
                |    id TEXT NOT NULL PRIMARY KEY,
                |    dashboardPieChartJson TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // Step 30 empties dbIssue again, with the same cascade effects as step 28.
            if (oldVersion <= 30 && newVersion > 30) {
                driver.execute(null, "DELETE FROM dbIssue", 0)
            }
            // Step 31 creates dbJwmProjectDetails with projectTheme only. Steps 46 and 64 add the
            // image columns.
            if (oldVersion <= 31 && newVersion > 31) {
                driver.execute(null, """
                |CREATE TABLE dbJwmProjectDetails (
                |    id INTEGER NOT NULL PRIMARY KEY,
                |    projectTheme TEXT
                |)
                """.trimMargin(), 0)
            }
            // Step 32 creates dbAlertFilter keyed by alertFilterId. Step 33 replaces it.
            if (oldVersion <= 32 && newVersion > 32) {
                driver.execute(null, """
                |CREATE TABLE dbAlertFilter (
                |      alertFilterId TEXT NOT NULL PRIMARY KEY,
                |      name TEXT NOT NULL,
                |      query TEXT NOT NULL,
                |      createdByMe INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // Step 33 rebuilds dbAlertFilter with id as the key. Dropping the table discards any
            // filters cached under the step-32 shape.
            if (oldVersion <= 33 && newVersion > 33) {
                driver.execute(null, "DROP TABLE dbAlertFilter", 0)
                driver.execute(null, """
                |CREATE TABLE dbAlertFilter (
                |      id TEXT NOT NULL PRIMARY KEY,
                |      name TEXT NOT NULL,
                |      query TEXT NOT NULL,
                |      createdByMe INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // Step 34 creates dbJwmSummaryDetails with the four counters. Step 36 adds the two
            // grouping columns.
            if (oldVersion <= 34 && newVersion > 34) {
                driver.execute(null, """
                |CREATE TABLE dbJwmSummaryDetails (
                |    id INTEGER NOT NULL PRIMARY KEY,
                |    done INTEGER NOT NULL,
                |    updated INTEGER NOT NULL,
                |    created INTEGER NOT NULL,
                |    due INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // isArchived is NOT NULL, so the default 0 is what lets ALTER TABLE add it. Existing
            // issues all read 0.
            if (oldVersion <= 35 && newVersion > 35) {
                driver.execute(null,
                    "ALTER TABLE dbIssue ADD COLUMN isArchived INTEGER NOT NULL DEFAULT 0",
                    0)
            }
            // Both new columns are NOT NULL and receive the same default, which fills them in for
            // rows already stored.
            if (oldVersion <= 36 && newVersion > 36) {
                driver.execute(null,
                    "ALTER TABLE dbJwmSummaryDetails ADD COLUMN issuesByStatus TEXT NOT NULL DEFAULT \"\"",
                    0)
                driver.execute(null,
                    "ALTER TABLE dbJwmSummaryDetails ADD COLUMN issuesByPriority TEXT NOT NULL DEFAULT \"\"",
                    0)
            }
            // Step 37 adds three nullable owner and query columns. Cached filters read NULL in
            // each until written again.
            if (oldVersion <= 37 && newVersion > 37) {
                driver.execute(null,
                    "ALTER TABLE dbFavouriteFilter ADD COLUMN ownerId TEXT DEFAULT NULL", 0)
                driver.execute(null,
                    "ALTER TABLE dbFavouriteFilter ADD COLUMN ownerAvatarUrl TEXT DEFAULT NULL", 0)
                driver.execute(null,
                    "ALTER TABLE dbFavouriteFilter ADD COLUMN jql TEXT DEFAULT NULL", 0)
            }
            // Step 38 clears cached issues and issue fields together. dbIssueField has no foreign
            // key to dbIssue, so it must be emptied explicitly.
            if (oldVersion <= 38 && newVersion > 38) {
                driver.execute(null, "DELETE FROM dbIssue", 0)
                driver.execute(null, "DELETE FROM dbIssueField", 0)
            }
            // Step 39 adds hierarchyLevel with a NULL default, so existing issue types read NULL.
            if (oldVersion <= 39 && newVersion > 39) {
                driver.execute(null,
                    "ALTER TABLE dbIssueType ADD COLUMN hierarchyLevel INTEGER DEFAULT NULL", 0)
            }
            // Step 40 adds the per-issue dev info cache with the same columns create() uses.
            if (oldVersion <= 40 && newVersion > 40) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbDevInfo (
                |    issueId INTEGER NOT NULL PRIMARY KEY,
                |    authorizedInstancesJson TEXT NOT NULL,
                |    unauthorizedInstancesJson TEXT NOT NULL,
                |    timestamp TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // Step 41 creates the board tables. This dbBoard has an issueChildren column that
            // create() lacks; step 60 drops and rebuilds the table without it.
            if (oldVersion <= 41 && newVersion > 41) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBoard (
                |    id INTEGER NOT NULL PRIMARY KEY,
                |    timestamp INTEGER NOT NULL, -- Saving the millis from a DateTime
                |    type TEXT NOT NULL,
                |    name TEXT NOT NULL,
                |    moduleKey TEXT NOT NULL,
                |    isRankable INTEGER NOT NULL,
                |    rankingCustomField TEXT,
                |    sprintCustomField TEXT,
                |    people TEXT NOT NULL,
                |    projects TEXT NOT NULL,
                |    boardSprints TEXT NOT NULL,
                |    quickFilterInfoList TEXT NOT NULL,
                |    activeSprintFilters TEXT NOT NULL,
                |    activeQuickFilters TEXT NOT NULL,
                |    issueTypes TEXT NOT NULL,
                |    canEdit INTEGER NOT NULL,
                |    capabilities TEXT NOT NULL,
                |    features TEXT NOT NULL,
                |    swimlaneInfo TEXT NOT NULL,
                |    swimlanes TEXT NOT NULL,
                |    issueParents TEXT NOT NULL,
                |    issueChildren TEXT NOT NULL,
                |    subTaskParents TEXT NOT NULL,
                |    epicIssues TEXT NOT NULL,
                |    labels TEXT NOT NULL,
                |    inlineColumnEdit INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBoardColumn (
                |    id TEXT NOT NULL PRIMARY KEY,
                |    boardId INTEGER NOT NULL,
                |    columnOrder INTEGER NOT NULL,
                |    columnId INTEGER,
                |    name TEXT NOT NULL,
                |    statusIds TEXT NOT NULL,
                |    statuses TEXT NOT NULL,
                |    maxLimit INTEGER,
                |    minLimit INTEGER,
                |    isInitial INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBoardIssue (
                |    id TEXT NOT NULL PRIMARY KEY,
                |    columnId TEXT NOT NULL,
                |    issueOrder INTEGER NOT NULL,
                |    issueId INTEGER NOT NULL,
                |    key TEXT NOT NULL,
                |    summary TEXT NOT NULL,
                |    issueType TEXT NOT NULL,
                |    projectId TEXT NOT NULL,
                |    statusId TEXT NOT NULL,
                |    flagged INTEGER NOT NULL,
                |    assignee TEXT,
                |    epic TEXT,
                |    storyPoints REAL,
                |    estimation TEXT,
                |    parent TEXT,
                |    childMetadata TEXT,
                |    subTaskParent TEXT,
                |    labels TEXT NOT NULL,
                |    cardColor INTEGER,
                |    priority TEXT,
                |    dueDate TEXT,
                |    daysInColumn INTEGER,
                |    isDone INTEGER,
                |    devStatus TEXT,
                |    extraFields TEXT,
                |    sprintId TEXT,
                |    isNextGen INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
                // Both board indexes use IF NOT EXISTS, so running them against tables that
                // already carry them does nothing.
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS dbBoardColumnIndex ON dbBoardColumn(boardId)", 0)
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS dbBoardIssueColumnIndex ON dbBoardIssue(columnId)", 0)
            }
            // Step 42 creates recent-item containers and dbRecentItem with one column per
            // attribute, the shape create() uses.
            if (oldVersion <= 42 && newVersion > 42) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbRecentItemContainer(
                |    id TEXT NOT NULL PRIMARY KEY,
                |    name TEXT NOT NULL,
                |    viewAllTitle TEXT NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbRecentItem (
                |    id INTEGER PRIMARY KEY NOT NULL,
                |    recentItemId TEXT NOT NULL,
                |    avatarUrl TEXT,
                |    favourite INTEGER NOT NULL,
                |    metadata TEXT,
                |    viewTimeAgo INTEGER NOT NULL,
                |    title TEXT NOT NULL,
                |    type TEXT NOT NULL,
                |    url TEXT NOT NULL,
                |    attributeContainerId TEXT,
                |    attributeContainerName TEXT,
                |    attributeNextgen TEXT,
                |    attributeParentType TEXT,
                |    attributeProjectKey TEXT,
                |    attributeProjectType TEXT,
                |    attributeProjectId TEXT,
                |    attributeQueuesLabel TEXT,
                |    attributeQueuesCategory TEXT
                |)
                """.trimMargin(), 0)
            }
            // Step 43 creates DummyTable and the user project table. Both use IF NOT EXISTS, like
            // create().
            if (oldVersion <= 43 && newVersion > 43) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS DummyTable(
                |    id INTEGER NOT NULL PRIMARY KEY
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbUserProject (
                |    key TEXT PRIMARY KEY NOT NULL,
                |    id TEXT NOT NULL,
                |    isPrivate INTEGER NOT NULL,
                |    name TEXT NOT NULL,
                |    projectTypeKey TEXT NOT NULL,
                |    simplified INTEGER NOT NULL,
                |    favourite INTEGER NOT NULL,
                |    canEdit INTEGER NOT NULL,
                |    avatarx16 TEXT,
                |    avatarx24 TEXT,
                |    avatarx32 TEXT,
                |    avatarx48 TEXT
                |)
                """.trimMargin(), 0)
            }
            // Step 44 creates dbNotifications without category. Step 45 rebuilds the table to add
            // that column.
            if (oldVersion <= 44 && newVersion > 44) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbNotifications (
                |  id TEXT NOT NULL PRIMARY KEY,
                |  type TEXT NOT NULL,
                |  objectId TEXT NOT NULL,
                |  objectType TEXT,
                |  objectAriString TEXT,
                |  issueKey TEXT,
                |  issueId TEXT,
                |  title TEXT NOT NULL,
                |  subtitle TEXT,
                |  description TEXT,
                |  icon TEXT,
                |  url TEXT,
                |  groupId TEXT,
                |  unread INTEGER NOT NULL,
                |  isRead INTEGER NOT NULL,
                |  timestamp TEXT NOT NULL,
                |  eventType TEXT NOT NULL,
                |  user TEXT, -- serialised value
                |  canAnyActionBeTaken INTEGER NOT NULL,
                |  groupSize INTEGER NOT NULL,
                |  workspaceAri TEXT
                |)
                """.trimMargin(), 0)
            }
            // category is NOT NULL with no default, which ALTER TABLE cannot add, so the table is
            // dropped and recreated. Every cached notification is discarded.
            if (oldVersion <= 45 && newVersion > 45) {
                driver.execute(null, "DROP TABLE dbNotifications", 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbNotifications (
                |  id TEXT NOT NULL PRIMARY KEY,
                |  type TEXT NOT NULL,
                |  objectId TEXT NOT NULL,
                |  objectType TEXT,
                |  objectAriString TEXT,
                |  issueKey TEXT,
                |  issueId TEXT,
                |  title TEXT NOT NULL,
                |  subtitle TEXT,
                |  description TEXT,
                |  icon TEXT,
                |  url TEXT,
                |  groupId TEXT,
                |  unread INTEGER NOT NULL,
                |  isRead INTEGER NOT NULL,
                |  timestamp TEXT NOT NULL,
                |  eventType TEXT NOT NULL,
                |  user TEXT, -- serialised value
                |  canAnyActionBeTaken INTEGER NOT NULL,
                |  groupSize INTEGER NOT NULL,
                |  workspaceAri TEXT,
                |  category TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // Step 46 adds the nullable imageUrl, so no default is needed.
            if (oldVersion <= 46 && newVersion > 46) {
                driver.execute(null,
                    "ALTER TABLE dbJwmProjectDetails ADD COLUMN imageUrl TEXT", 0)
            }
            // Step 47 empties the all-activity cache without changing its shape.
            if (oldVersion <= 47 && newVersion > 47) {
                driver.execute(null, "DELETE FROM dbAllActivity", 0)
            }
            // Step 48 creates the three release tables. versionFilterCrossRef gets no key, as in
            // create().
            if (oldVersion <= 48 && newVersion > 48) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbVersion (
                |    versionId TEXT NOT NULL PRIMARY KEY,
                |    statusDone INTEGER NOT NULL,
                |    statusInProgress INTEGER NOT NULL,
                |    statusToDo INTEGER NOT NULL,
                |    statusUnmapped INTEGER NOT NULL,
                |    archived INTEGER NOT NULL,
                |    description TEXT,
                |    expand TEXT,
                |    name TEXT NOT NULL,
                |    overdue INTEGER,
                |    projectId INTEGER NOT NULL,
                |    releaseDate TEXT,
                |    released INTEGER NOT NULL,
                |    self TEXT NOT NULL,
                |    startDate TEXT,
                |    userReleaseDate TEXT,
                |    userStartDate TEXT,
                |    lastUpdated INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbVersionFilter (
                |    versionFilterId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT ,
                |    projectId INTEGER NOT NULL,
                |    filters TEXT NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS versionFilterCrossRef (
                |    versionId TEXT NOT NULL,
                |    versionFilterId INTEGER NOT NULL,
                |    sequence INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // Step 49 builds the backlog tables, their cross references and their indexes, the
            // same set that create() makes. It also adds the ordered views below.
            if (oldVersion <= 49 && newVersion > 49) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBacklog (
                |    boardId INTEGER NOT NULL PRIMARY KEY,
                |    receivedDate TEXT NOT NULL,
                |    estimationFieldId TEXT
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBacklogIssue (
                |    id INTEGER NOT NULL PRIMARY KEY,
                |    key TEXT NOT NULL,
                |    summary TEXT,
                |    priorityIconUrl TEXT,
                |    issueTypeId INTEGER NOT NULL,
                |    issueTypeName TEXT NOT NULL,
                |    issueTypeIsSubtask INTEGER NOT NULL,
                |    issueTypeIcon TEXT,
                |    projectId INTEGER NOT NULL,
                |    projectName TEXT NOT NULL,
                |    projectKey TEXT NOT NULL,
                |    projectAvatar TEXT,
                |    projectProjectType TEXT NOT NULL,
                |    epicId INTEGER,
                |    epicKey TEXT,
                |    epicName TEXT,
                |    epicColor TEXT,
                |    statusId INTEGER NOT NULL,
                |    statusName TEXT NOT NULL,
                |    statusCategory TEXT NOT NULL,
                |    assigneeAccountId TEXT,
                |    assigneeName TEXT,
                |    assigneeProfilePicture TEXT,
                |    estimation REAL,
                |    labels TEXT NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbSprint (
                |    id INTEGER NOT NULL PRIMARY KEY,
                |    state TEXT NOT NULL,
                |    name TEXT NOT NULL,
                |    receivedDate TEXT NOT NULL,
                |    startDate TEXT,
                |    endDate TEXT,
                |    originBoardId INTEGER NOT NULL,
                |    goal TEXT,
                |    canUpdateSprint INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBacklogIssuesCrossRef (
                |    boardId INTEGER NOT NULL,
                |    issueId INTEGER NOT NULL,
                |    _order INTEGER NOT NULL DEFAULT 0,
                |    PRIMARY KEY (boardId, issueId),
                |    FOREIGN KEY (boardId) REFERENCES dbBacklog(boardId) ON DELETE CASCADE,
                |    FOREIGN KEY (issueId) REFERENCES dbBacklogIssue(id) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBoardIssuesCrossRef (
                |    boardId INTEGER NOT NULL,
                |    issueId INTEGER NOT NULL,
                |    _order INTEGER NOT NULL DEFAULT 0,
                |    PRIMARY KEY (boardId, issueId),
                |    FOREIGN KEY (boardId) REFERENCES dbBacklog(boardId) ON DELETE CASCADE,
                |    FOREIGN KEY (issueId) REFERENCES dbBacklogIssue(id) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBoardSprintsCrossRef (
                |    boardId INTEGER NOT NULL,
                |    sprintId INTEGER NOT NULL,
                |    _order INTEGER NOT NULL DEFAULT 0,
                |    PRIMARY KEY (boardId, sprintId),
                |    FOREIGN KEY (boardId) REFERENCES dbBacklog(boardId) ON DELETE CASCADE,
                |    FOREIGN KEY (sprintId) REFERENCES dbSprint(id) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbSprintIssuesCrossRef (
                |    sprintId INTEGER NOT NULL,
                |    issueId INTEGER NOT NULL,
                |    _order INTEGER NOT NULL DEFAULT 0,
                |    PRIMARY KEY (sprintId, issueId),
                |    FOREIGN KEY (sprintId) REFERENCES dbSprint(id) ON DELETE CASCADE,
                |    FOREIGN KEY (issueId) REFERENCES dbBacklogIssue(id) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS dbBacklogIssuesCrossRefIndexBoardId ON dbBacklogIssuesCrossRef(boardId)",
                    0)
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS dbBacklogIssuesCrossRefIndexIssueId ON dbBacklogIssuesCrossRef(issueId)",
                    0)
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS dbBoardIssuesCrossRefIndexBoardId ON dbBoardIssuesCrossRef(boardId)",
                    0)
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS dbBoardIssuesCrossRefIndexIssueId ON dbBoardIssuesCrossRef(issueId)",
                    0)
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS dbBoardSprintsCrossRefIndexBoardId ON dbBoardSprintsCrossRef(boardId)",
                    0)
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS dbBoardSprintsCrossRefIndexSprintId ON dbBoardSprintsCrossRef(sprintId)",
                    0)
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS dbSprintIssuesCrossRefIndexSprintId ON dbSprintIssuesCrossRef(sprintId)",
                    0)
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS dbSprintIssuesCrossRefIndexIssueId ON dbSprintIssuesCrossRef(issueId)",
                    0)
                // Each view returns link rows sorted by _order. Step 50 drops all four, so a
                // database at the current version has none of them.
                driver.execute(null,
                    "CREATE VIEW IF NOT EXISTS dbBacklogIssuesCrossRefOrdered AS SELECT boardId, issueId FROM dbBacklogIssuesCrossRef ORDER BY _order ASC",
                    0)
                driver.execute(null,
                    "CREATE VIEW IF NOT EXISTS dbBoardIssuesCrossRefOrdered AS SELECT boardId, issueId FROM dbBoardIssuesCrossRef ORDER BY _order ASC",
                    0)
                driver.execute(null,
                    "CREATE VIEW IF NOT EXISTS dbBoardSprintsCrossRefOrdered AS SELECT boardId, sprintId FROM dbBoardSprintsCrossRef ORDER BY _order ASC",
                    0)
                driver.execute(null,
                    "CREATE VIEW IF NOT EXISTS dbSprintIssuesCrossRefOrdered AS SELECT sprintId, issueId FROM dbSprintIssuesCrossRef ORDER BY _order ASC",
                    0)
            }
            // Step 50 drops the four ordered views. IF EXISTS keeps this from failing when a view
            // is absent.
            if (oldVersion <= 50 && newVersion > 50) {
                driver.execute(null,
                    "DROP VIEW IF EXISTS dbBacklogIssuesCrossRefOrdered", 0)
                driver.execute(null, "DROP VIEW IF EXISTS dbBoardIssuesCrossRefOrdered", 0)
                driver.execute(null, "DROP VIEW IF EXISTS dbBoardSprintsCrossRefOrdered", 0)
                driver.execute(null, "DROP VIEW IF EXISTS dbSprintIssuesCrossRefOrdered", 0)
            }
            // Step 51 rebuilds dbBoardIssue with the same columns, which discards every cached
            // board issue. The column index is recreated because DROP TABLE removed it.
            if (oldVersion <= 51 && newVersion > 51) {
                driver.execute(null, "DROP TABLE dbBoardIssue", 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBoardIssue (
                |    id TEXT NOT NULL PRIMARY KEY,
                |    columnId TEXT NOT NULL,
                |    issueOrder INTEGER NOT NULL,
                |    issueId INTEGER NOT NULL,
                |    key TEXT NOT NULL,
                |    summary TEXT NOT NULL,
                |    issueType TEXT NOT NULL,
                |    projectId TEXT NOT NULL,
                |    statusId TEXT NOT NULL,
                |    flagged INTEGER NOT NULL,
                |    assignee TEXT,
                |    epic TEXT,
                |    storyPoints REAL,
                |    estimation TEXT,
                |    parent TEXT,
                |    childMetadata TEXT,
                |    subTaskParent TEXT,
                |    labels TEXT NOT NULL,
                |    cardColor INTEGER,
                |    priority TEXT,
                |    dueDate TEXT,
                |    daysInColumn INTEGER,
                |    isDone INTEGER,
                |    devStatus TEXT,
                |    extraFields TEXT,
                |    sprintId TEXT,
                |    isNextGen INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null,
                    "CREATE INDEX IF NOT EXISTS dbBoardIssueColumnIndex ON dbBoardIssue(columnId)",
                    0)
            }
            // Step 52 adds the board card media table and its three child tables, which cascade
            // from it.
            if (oldVersion <= 52 && newVersion > 52) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBoardCardMedia(
                |    boardId INTEGER NOT NULL PRIMARY KEY,
                |    mediaClientId TEXT,
                |    mediaExternalEndpointUrl TEXT
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBoardCardColour(
                |    boardId INTEGER NOT NULL,
                |    value TEXT,
                |    issueId INTEGER NOT NULL,
                |    PRIMARY KEY (boardId, issueId),
                |    FOREIGN KEY (boardId) REFERENCES dbBoardCardMedia(boardId) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBoardCardGradient(
                |    boardId INTEGER NOT NULL,
                |    value TEXT,
                |    issueId INTEGER NOT NULL,
                |    PRIMARY KEY (boardId, issueId),
                |    FOREIGN KEY (boardId) REFERENCES dbBoardCardMedia(boardId) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBoardCardAttachment(
                |    boardId INTEGER NOT NULL,
                |    issueId INTEGER  NOT NULL,
                |    mediaApiFileId TEXT,
                |    mediaReadToken TEXT,
                |    PRIMARY KEY (boardId, issueId),
                |    FOREIGN KEY (boardId) REFERENCES dbBoardCardMedia(boardId) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
            }
            // Step 53 creates dbRecentSearch. On a database where step 42 already made
            // dbRecentItem, IF NOT EXISTS makes the second statement leave that table's columns as
            // they were.
            if (oldVersion <= 53 && newVersion > 53) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbRecentSearch(
                |    id INTEGER PRIMARY KEY AUTOINCREMENT,
                |    searchText TEXT NOT NULL,
                |    filterAti TEXT NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbRecentItem(
                |    id INTEGER PRIMARY KEY AUTOINCREMENT,
                |    recentItemJson TEXT NOT NULL,
                |    ati TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // Step 54 replaces dbRecentSearch with dbRecentGlobalSearch, which adds timeStamp, and
            // also creates dbGlobalSearchRecentItem.
            if (oldVersion <= 54 && newVersion > 54) {
                driver.execute(null, "DROP TABLE dbRecentSearch", 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbRecentGlobalSearch(
                |    id INTEGER PRIMARY KEY AUTOINCREMENT,
                |    searchText TEXT NOT NULL,
                |    filterAti TEXT NOT NULL,
                |    timeStamp INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbGlobalSearchRecentItem(
                |    id INTEGER PRIMARY KEY AUTOINCREMENT,
                |    recentItemJson TEXT NOT NULL,
                |    ati TEXT NOT NULL,
                |    timeStamp INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // Step 55 rebuilds dbNotifications to add notificationIconUrl. Like step 45, this
            // discards all cached notifications.
            if (oldVersion <= 55 && newVersion > 55) {
                driver.execute(null, "DROP TABLE dbNotifications", 0)
                driver.execute(null, """
                |CREATE TABLE dbNotifications (
                |  id TEXT NOT NULL PRIMARY KEY,
                |  type TEXT NOT NULL,
                |  objectId TEXT NOT NULL,
                |  objectType TEXT,
                |  objectAriString TEXT,
                |  issueKey TEXT,
                |  issueId TEXT,
                |  title TEXT NOT NULL,
                |  subtitle TEXT,
                |  description TEXT,
                |  icon TEXT,
                |  url TEXT,
                |  groupId TEXT,
                |  unread INTEGER NOT NULL,
                |  isRead INTEGER NOT NULL,
                |  timestamp TEXT NOT NULL,
                |  eventType TEXT NOT NULL,
                |  user TEXT, -- serialised value
                |  canAnyActionBeTaken INTEGER NOT NULL,
                |  groupSize INTEGER NOT NULL,
                |  workspaceAri TEXT,
                |  category TEXT NOT NULL,
                |  notificationIconUrl TEXT
                |)
                """.trimMargin(), 0)
            }
            // Step 56 adds the per-issue card cover table.
            if (oldVersion <= 56 && newVersion > 56) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbIssueCardCover (
                |    issueId INTEGER NOT NULL PRIMARY KEY,
                |    value TEXT,
                |    type TEXT
                |)
                """.trimMargin(), 0)
            }
            // Step 57 adds the keyValue store.
            if (oldVersion <= 57 && newVersion > 57) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS keyValue (
                |    key TEXT NOT NULL PRIMARY KEY,
                |    value TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // Step 58 drops the table created in step 54. There is no IF EXISTS, so the table must
            // still be present.
            if (oldVersion <= 58 && newVersion > 58) {
                driver.execute(null, "DROP TABLE dbGlobalSearchRecentItem", 0)
            }
            // Step 59 creates dbTransitionGroup with a cascade to dbIssue, and gives
            // dbTransitionField a groupOrder defaulting to -1.
            if (oldVersion <= 59 && newVersion > 59) {
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbTransitionGroup(
                |    issueId INTEGER NOT NULL,
                |    transitionId INTEGER NOT NULL,
                |    name TEXT NOT NULL,
                |    groupOrder INTEGER NOT NULL DEFAULT -1,
                |    PRIMARY KEY (issueId, transitionId, groupOrder),
                |    FOREIGN KEY (issueId) REFERENCES dbIssue(id) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null,
                    "ALTER TABLE dbTransitionField ADD COLUMN groupOrder INTEGER NOT NULL DEFAULT -1",
                    0)
            }
            // Step 60 rebuilds dbBoard without issueChildren, which brings the table in line with
            // create(). Cached boards are discarded.
            if (oldVersion <= 60 && newVersion > 60) {
                driver.execute(null, "DROP TABLE dbBoard", 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbBoard (
                |    id INTEGER NOT NULL PRIMARY KEY,
                |    timestamp INTEGER NOT NULL, -- Saving the millis from a DateTime
                |    type TEXT NOT NULL,
                |    name TEXT NOT NULL,
                |    moduleKey TEXT NOT NULL,
                |    isRankable INTEGER NOT NULL,
                |    rankingCustomField TEXT,
                |    sprintCustomField TEXT,
                |    people TEXT NOT NULL,
                |    projects TEXT NOT NULL,
                |    boardSprints TEXT NOT NULL,
                |    quickFilterInfoList TEXT NOT NULL,
                |    activeSprintFilters TEXT NOT NULL,
                |    activeQuickFilters TEXT NOT NULL,
                |    issueTypes TEXT NOT NULL,
                |    canEdit INTEGER NOT NULL,
                |    capabilities TEXT NOT NULL,
                |    features TEXT NOT NULL,
                |    swimlaneInfo TEXT NOT NULL,
                |    swimlanes TEXT NOT NULL,
                |    issueParents TEXT NOT NULL,
                |    subTaskParents TEXT NOT NULL,
                |    epicIssues TEXT NOT NULL,
                |    labels TEXT NOT NULL,
                |    inlineColumnEdit INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
            }
            // Step 61 empties every dashboard cache table and keeps their shapes. The node table
            // is cleared after its parent issue table, which removes any node rows left behind.
            if (oldVersion <= 61 && newVersion > 61) {
                driver.execute(null, "DELETE FROM dbDashboard", 0)
                driver.execute(null, "DELETE FROM dbDashboard2DStats", 0)
                driver.execute(null, "DELETE FROM dbDashboardIssueTable", 0)
                driver.execute(null, "DELETE FROM dbDashboardPieChartTable", 0)
                driver.execute(null, "DELETE FROM dbDashboardIssueTableNode", 0)
                driver.execute(null, "DELETE FROM dbDashboardActivityStreamTable", 0)
            }
            // Step 62 drops all three transition tables and recreates them without foreign keys to
            // dbIssue, so deleting an issue no longer removes its transitions. All cached
            // transitions are lost.
            if (oldVersion <= 62 && newVersion > 62) {
                driver.execute(null, "DROP TABLE dbTransition", 0)
                driver.execute(null, "DROP TABLE dbTransitionGroup", 0)
                driver.execute(null, "DROP TABLE dbTransitionField", 0)
                driver.execute(null, """
                |CREATE TABLE dbTransition(
                |  issueId INTEGER NOT NULL,
                |  receivedDate TEXT NOT NULL,
                |  id INTEGER NOT NULL,
                |  name TEXT NOT NULL,
                |  hasScreen INTEGER NOT NULL DEFAULT 0,
                |  isGlobal INTEGER NOT NULL DEFAULT 0,
                |  isInitial INTEGER NOT NULL DEFAULT 0,
                |  statusId TEXT NOT NULL,
                |  statusName TEXT NOT NULL,
                |  statusDescription TEXT NOT NULL,
                |  statusIconUrl TEXT,
                |  statusCategoryKey TEXT NOT NULL,
                |  statusCategoryColorName TEXT NOT NULL,
                |  statusCategoryName TEXT,
                |  fieldOrder INTEGER NOT NULL DEFAULT -1,
                |  PRIMARY KEY (issueId, id)
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE dbTransitionGroup(
                |    issueId INTEGER NOT NULL,
                |    transitionId INTEGER NOT NULL,
                |    name TEXT NOT NULL,
                |    groupOrder INTEGER NOT NULL DEFAULT -1,
                |    PRIMARY KEY (issueId, transitionId, groupOrder)
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE dbTransitionField(
                |  issueId INTEGER NOT NULL,
                |  transitionId INTEGER NOT NULL,
                |  key TEXT NOT NULL,
                |  name TEXT NOT NULL,
                |  isRequired INTEGER NOT NULL DEFAULT 0,
                |  allowedValues TEXT,
                |  fieldTypeId INTEGER NOT NULL,
                |  autocompleteUrl TEXT,
                |  schemaJson TEXT,
                |  fieldOrder INTEGER NOT NULL DEFAULT -1,
                |  groupOrder INTEGER NOT NULL DEFAULT -1,
                |  PRIMARY KEY (issueId, transitionId, key)
                |)
                """.trimMargin(), 0)
            }
            // Step 63 adds the nullable id column to stakeholders, so existing rows read NULL.
            if (oldVersion <= 63 && newVersion > 63) {
                driver.execute(null,
                    "ALTER TABLE dbIssueStakeholder ADD COLUMN id TEXT DEFAULT NULL", 0)
            }
            // Step 64 adds imageId. Together with steps 31 and 46, this gives the
            // dbJwmProjectDetails shape that create() uses.
            if (oldVersion <= 64 && newVersion > 64) {
                driver.execute(null,
                    "ALTER TABLE dbJwmProjectDetails ADD COLUMN imageId TEXT", 0)
            }
            if (oldVersion <= 65 && newVersion > 65) {
                // A dashboard is kept again as its own row with its nodes, gadgets and gadget
                // parameters in their tables, as the dashboards' store writes and reads it. The
                // single-column dashboards cached since step 24 are dropped.
                driver.execute(null, "DROP TABLE IF EXISTS dbDashboard", 0)
                // A plain CREATE is safe here because the line above removed any dbDashboard,
                // including the JSON shape left by step 24.
                driver.execute(null, """
                |CREATE TABLE dbDashboard (
                |    dashboardId TEXT NOT NULL PRIMARY KEY,
                |    totalCount INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
                // dbNode, dbGadget and dbParameter were dropped in step 24, so IF NOT EXISTS
                // creates them fresh with the shapes create() uses.
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbNode(
                |    nodeId TEXT NOT NULL PRIMARY KEY,
                |    title TEXT NOT NULL,
                |    dashboardId TEXT NOT NULL,
                |    FOREIGN KEY (dashboardId) REFERENCES dbDashboard(dashboardId) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbGadget(
                |    gadgetId TEXT NOT NULL PRIMARY KEY,
                |    title TEXT NOT NULL,
                |    nodeId TEXT NOT NULL,
                |    info TEXT NOT NULL,
                |    FOREIGN KEY (nodeId) REFERENCES dbNode(nodeId) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
                driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS dbParameter(
                |    parameterId TEXT NOT NULL PRIMARY KEY,
                |    jql TEXT NOT NULL,
                |    fields TEXT NOT NULL,
                |    gadgetId TEXT NOT NULL,
                |    sortBy TEXT,
                |    parameterType TEXT,
                |    showTotalWatches INTEGER DEFAULT 0,
                |    showTotalVotes INTEGER DEFAULT 0,
                |    showResolved INTEGER DEFAULT 0,
                |    FOREIGN KEY (gadgetId) REFERENCES dbGadget(gadgetId) ON DELETE CASCADE
                |)
                """.trimMargin(), 0)
            }
            // Reaching this line means every step in the window ran without throwing. The caller
            // gets an immediate value.
            return QueryResult.Unit
        }

        // Runs migrateInternal in slices so that each AfterVersion callback sees the schema
        // exactly at afterVersion + 1. For example, with oldVersion 60, newVersion 66 and
        // callbacks at 62 and 64: steps 60 to 62 run, then the first callback; steps 63 and 64
        // run, then the second; then step 65 runs. The method sets no transaction of its own.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> {
            // A callback counts only if afterVersion is in [oldVersion, newVersion). One at
            // afterVersion 66 during an upgrade from 60 to 66 is skipped, because its step never
            // runs. sortedBy is stable, so callbacks sharing an afterVersion keep the order they
            // were passed in.
            val callbacksInWindow = callbacks.filter {
                it.afterVersion in oldVersion until newVersion
            }.sortedBy { it.afterVersion }
            // lastVersion marks the first step not yet run. It begins at oldVersion because
            // migrateInternal runs step N when its old bound is at most N.
            var lastVersion = oldVersion
            for (callback in callbacksInWindow) {
                // This runs the steps from lastVersion up to and including afterVersion. With two
                // callbacks at 62, the second call here is migrateInternal(63, 63), which runs
                // nothing, so both callbacks follow step 62.
                migrateInternal(driver, lastVersion, callback.afterVersion + 1)
                // The callback gets the same driver, so any SQL it runs sees the tables that the
                // steps just made.
                callback.block(driver)
                // Advancing past the callback's step keeps the next slice from running any step
                // twice.
                lastVersion = callback.afterVersion + 1
            }
            // This runs whatever steps follow the last callback. It is skipped when the last
            // callback sat at newVersion - 1, or when there are no steps at all.
            if (lastVersion < newVersion) {
                migrateInternal(driver, lastVersion, newVersion)
            }
            // Returns an immediate value once every slice and callback has finished.
            return QueryResult.Unit
        }
    }
}
